// Stand-in for the REST client's chain response of the SDK that net/ixtemex copies (a MoEngage core part,
// not served by the registry).
package response

import app.network.ApiResult

internal class ChainResponse(val result: ApiResult)
