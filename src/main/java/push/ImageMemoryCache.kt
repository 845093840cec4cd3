/*
 * Removes an image from a url-keyed map held in the companion object, so every instance of this
 * class shares one map. Blank urls are logged and skipped, and any error during removal is logged
 * instead of thrown.
 */
package push

import model.SdkInstance

internal class ImageMemoryCache(
    private val sdkInstance: SdkInstance
) {

    private val tag: String = "PushBase_6.9.1_MemoryCache"

    companion object {
        /**
         * Lives in the companion object, so it is shared by all instances.
         */
        private val images = HashMap<String, Any>()
    }

    fun removeImage(url: String) {
        if (url.isBlank()) {
            sdkInstance.logger.log {
                "$tag removeImageFromCache(): Image Url is Blank"
            }
            return
        }
        try {
            images.remove(url)

            sdkInstance.logger.log {
                "$tag removeImageFromCache(): Removing image from Cache -$url"
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag removeImageFromCache() : "
            }
        }
    }
}
