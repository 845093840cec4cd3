package app.callback;

import kotlin.coroutines.Continuation;
public interface ActionRunner {

    /**
     * Suspending call: returns its value, or the suspension marker if it suspends.
     */
    Object invoke(boolean value, long interval, Continuation completion);
}
