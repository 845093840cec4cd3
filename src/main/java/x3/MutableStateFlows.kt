package x3

import kotlinx.coroutines.flow.MutableStateFlow

/** The coroutine library's MutableStateFlow(value) under the name the pin-lock view imports. */
fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
