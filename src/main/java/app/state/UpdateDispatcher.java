package app.state;

/**
 * Generic sink whose subclasses handle one update of type T per dispatch call.
 */
public abstract class UpdateDispatcher<T> {

    public abstract void dispatch(T update);
}
