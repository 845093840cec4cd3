package app.inference

/**
 * What draws an asset request's result. Written from AssetRequest, which only holds one; nothing
 * calls a member on it.
 */
interface Renderer
