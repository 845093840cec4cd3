package app.handlers2

import listener.ListenerData

class DataListenerTask(val data: ListenerData?) : Runnable {
    // The listener is always null here, so running this task fails with a NullPointerException.
    override fun run() {
        // Thrown whether or not data is null, so run never completes normally.
        throw NullPointerException()
    }
}
