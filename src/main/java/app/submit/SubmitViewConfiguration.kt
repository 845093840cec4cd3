/*
 * Holds the back and submit button titles plus a forceCenter flag.
 */
package app.submit

data class SubmitViewConfiguration(
    val forceCenter: Boolean,
    val backButtonTitle: String,
    val submitButtonTitle: String
)
