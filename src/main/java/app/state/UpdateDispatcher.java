package app.state;

public abstract class UpdateDispatcher {

    /**
     * Updates arrive untyped; implementations decide which types they handle.
     */
    public abstract void dispatch(Object update);
}
