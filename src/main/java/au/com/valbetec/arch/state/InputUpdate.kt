package au.com.valbetec.arch.state

/**
 * T is covariant, so InputUpdate<String> can be used as InputUpdate<Any>.
 */
data class InputUpdate<out T : Any>(
        val value: T, // can we make it optional ?
        val error: Exception? = null,
        val source: InputUpdateSource = InputUpdateSource.CODE
)
