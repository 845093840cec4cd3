package app.state

/**
 * When a state's timer last started: [result] is the time in milliseconds, null before it starts
 * (written from its users: the states start it with `ConnectionResult(System.currentTimeMillis())`
 * and reset it with `ConnectionResult()`; app.bank.linking.OblaViaLambda reads `result`).
 */
data class ConnectionResult(val result: Long? = null)
