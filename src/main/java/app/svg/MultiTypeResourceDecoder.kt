/*
 * Implements a Glide ResourceDecoder whose type, fixed at construction, decides both how the
 * source is cast and which resource wraps it. handles accepts every source, so a mismatched source
 * fails at the cast inside decode.
 */
package app.svg

import ag.a_2
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import xf.c_2
import zf.d_2
import java.io.File
import java.io.IOException
import java.io.InputStream

// Decodes by type: 0 an SVG stream, 1 a bitmap, 2 a drawable, any other a file.
class MultiTypeResourceDecoder(
  val type: Int,
) : ResourceDecoder<Any, Any> {

  @Throws(IOException::class)
  override fun decode(source: Any, width: Int, height: Int, options: Options): Resource<Any>? =
    when (type) {
      0 -> decodeSVG(source as InputStream, width, height, options)
      1 -> c_2(source as Bitmap, 1)
      // A null drawable yields a null resource instead of a failure.
      2 -> (source as Drawable?)?.let { d_2(it, 0) }
      else -> a_2(source as File)
    }

  @Throws(IOException::class)
  fun decodeSVG(`is`: InputStream, width: Int, height: Int, options: Options): Resource<Any> {
    val svg: SVG
    try {
      svg = SVG.getFromInputStream(`is`)
    } catch (ex: SVGParseException) {
      throw IOException("Cannot load SVG from stream", ex)
    }
    // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so in that case the document keeps its
    // own width or height.
    if (width != Integer.MIN_VALUE) {
      svg.setDocumentWidth(width.toFloat())
    }
    if (height != Integer.MIN_VALUE) {
      svg.setDocumentHeight(height.toFloat())
    }
    return c_2(svg)
  }

  override fun handles(source: Any, options: Options): Boolean {
    return true
  }
}
