// Stand-in for the REST client's interceptor chain of the SDK that net/ixtemex copies (a MoEngage core
// part, not served by the registry): what an interceptor reads (the request, the connection settings),
// its logging, and proceed, which hands a result on.
package net.ixtemex

import app.network.NetworkRequest
import config.ConnectionState
import core.NetworkRequestResult
import response.ChainResponse

internal interface RequestChain {
    val interceptorRequest: InterceptorRequest
    val environment: ChainEnvironment

    fun log(tag: String, message: String)

    fun logError(tag: String, message: String, error: Throwable?)

    fun proceed(result: NetworkRequestResult): ChainResponse
}

internal class InterceptorRequest(val request: NetworkRequest)

internal class ChainEnvironment(val settings: ChainSettings)

internal class ChainSettings(val connectionState: ConnectionState)
