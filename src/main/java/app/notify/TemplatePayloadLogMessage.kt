/*
 * Lazily builds a log line from c, then a type-chosen label (0 for getTemplatePayload, else the
 * cursor one), then payload.
 */
package app.notify

class TemplatePayloadLogMessage(val storage: AuthManager, val payload: String?, val type: Int): Function0<String> {

    override fun invoke() = when(type){
        0 -> "${storage.c} getTemplatePayload() : $payload"
        else -> "${storage.c} getTemplatePayloadCursor() : $payload"
    }
}
