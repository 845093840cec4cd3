// Stand-in for the result type of the SDK REST client that app/network copies (a MoEngage core part, not
// served by the registry): SuccessResult or ErrorResult.
package app.network

internal interface ApiResult
