/*
 * When invoked, builds a log message whose format depends on kind: 0 for copyText, 1 for
 * setUserAttributeDate, and any other value for sms.
 */
package analytics2

class MessageLogLambda(
    val owner: EventDelayTargetingImpl,
    val text: String,
    val message: String,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> "${owner.tag} copyText() : text to copy: $text, message: $message"
        1 -> "${owner.tag} setUserAttributeDate() : name: $text, iso date: $message"
        else -> "${owner.tag} sms() : mobile number: $text, message: $message"
    }
}
