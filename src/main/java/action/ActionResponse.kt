package action

/**
 * What a blocker or error page shows for a required action: the user action, a job's error and
 * the app's own bank-status error all implement it.
 */
interface ActionResponse {
    val title: String
    val detail: String
    val link: String?
    val showReconnect: Boolean
    val showChatWithUs: Boolean
    val actionRequiredGuidelines: List<String>?

    /** The blocker page's names for the detail and the guidelines (its bullet points). */
    val description: String get() = detail
    val steps: List<String>? get() = actionRequiredGuidelines

    /** Nothing is left for the user to do. */
    fun isSuccess(): Boolean = false
}
