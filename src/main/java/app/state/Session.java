package app.state;

/**
 * Abstract session that reports a LoadingTarget state and whether it is ready.
 */
public abstract class Session {

    public abstract LoadingTarget getState();

    public abstract boolean isReady();
}
