/*
 * Glide listener for PictureDrawable loads. On success it sets the target view's layer type to 1,
 * View.LAYER_TYPE_SOFTWARE. Both callbacks return false, so Glide still handles the result itself.
 */
package app.svg

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

// Switches the target view to a software layer once the picture is ready.
class SvgLayerTypeListener : RequestListener<PictureDrawable> {
  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<PictureDrawable>,
    isFirstResource: Boolean,
  ): Boolean {
    return false
  }

  /**
   * Casts target to ImageViewTarget, so a null or any other target throws before the layer type is
   * set.
   */
  override fun onResourceReady(
    resource: PictureDrawable,
    model: Any,
    target: Target<PictureDrawable>?,
    dataSource: DataSource,
    isFirstResource: Boolean,
  ): Boolean {
    (target as ImageViewTarget<*>).view.setLayerType(1, null)
    return false
  }
}
