// Stand-in for the REST client's request-and-result pair of the SDK that net/ixtemex copies (a MoEngage
// core part, not served by the registry).
package core

import app.network.ApiResult
import app.network.NetworkRequest

internal class NetworkRequestResult(val request: NetworkRequest, val result: ApiResult)
