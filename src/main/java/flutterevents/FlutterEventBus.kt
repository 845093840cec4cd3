package flutterevents

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** An event the Flutter module raises for the app, told apart by its kind. */
class FlutterEvent(val kind: Int)

/** The one bus of the Flutter module's events (FlutterUtilsImpl's observers filter them by kind). */
class FlutterEventBus private constructor() {
    private val flow = MutableSharedFlow<FlutterEvent>(0, 16, BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<FlutterEvent> get() = flow

    fun post(event: FlutterEvent) = flow.tryEmit(event)

    companion object {
        private val instance = FlutterEventBus()

        @JvmStatic fun getInstance() = instance
    }
}
