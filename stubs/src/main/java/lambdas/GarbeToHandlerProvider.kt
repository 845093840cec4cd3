// Stand-in for the engagement SDK's holder of the optional GarbeTo handler (MoEngage, not served by the
// registry): app/garbeto registers the handler it loads.
package lambdas

object GarbeToHandlerProvider {
    @Volatile
    var handler: Any? = null
        private set

    fun register(handler: Any) {
        this.handler = handler
    }
}
