package az

/** The coroutine library's MutableSharedFlow under the name the pin-lock view imports. */
typealias MutableEventFlow<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
