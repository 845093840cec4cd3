package device

/**
 * The values HeaderInterceptor computes lazily for its headers. USER_AGENT is the platform's HTTP
 * agent string (the http.agent property Android sets), empty where there is none.
 */
object UserAgentLambdas {
    @JvmField
    val USER_AGENT: () -> Any? = { System.getProperty("http.agent").orEmpty() }
}
