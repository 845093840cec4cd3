/*
 * Carries one asset request's inputs; file, renderer and callback are filled later.
 */
package app.inference

import java.io.File

class AssetRequest(
    val useCase: String,
    val assetUri: String,
    val tag: String?,
    val count: Int,
    val values: FloatArray?
) {
    var file: File? = null
    var renderer: Renderer? = null
    var callback: Runnable? = null

}
