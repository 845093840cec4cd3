// Stand-in for the REST client's interceptor type of the SDK that net/ixtemex and app/network copy (a
// MoEngage core part, not served by the registry): each interceptor handles a request through the chain.
package net.ixtemex

import response.ChainResponse

internal interface RequestInterceptor {
    fun intercept2(chain: RequestChain): ChainResponse
}
