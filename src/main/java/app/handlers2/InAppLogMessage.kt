/*
 * Lazily builds an in-app log message from a type-chosen method label followed by the handler's c.
 */
package app.handlers2

class InAppLogMessage(val handler: TermsContinuation, val type: Int) : Function0<String> {
    /**
     * Types 0–1 and 2–3 share labels; any other type, negatives included, gets showTriggeredInApp.
     */
    override fun invoke() = when(type){
        0,1 -> " getSelfHandledInApp() : ${handler.c}"
        2,3 -> " showGeneralInApp() : ${handler.c}"
        else -> " showTriggeredInApp() : ${handler.c}"
    }
}
