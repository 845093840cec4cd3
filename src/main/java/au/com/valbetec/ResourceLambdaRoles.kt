/*
 * Picks one job by `kind` and runs it on `payload` when invoked. Kind 2 decodes a still image in
 * two passes: the first reads only its bounds and mime type, and the second, after orientation,
 * config and sampling are chosen from those bounds, reads the pixels. Kind 3 decodes an animated
 * image through `Movie` and applies the repeat count, callbacks and transformation from the
 * request parameters. Kinds 2 and 3 wrap their drawable in `ge.h_2`, kind 1 returns a cast value,
 * and kinds 5 and up return log texts.
 */
package au.com.valbetec

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import au.com.valbetec.data.model.LoginRateLimit

import app.callback.ConfigStore
import configkeys.ConfigKey
import experiments.ConfigStoreImpl

import image.decode.e0_2
import image.decode.t_2

import h4.w_2

/**
 * The roles of the R8-merged ResourceLambda that no caller in the build takes (kinds 1-3: image
 * decoding; 5 and up: in-app log texts), moved here unchanged; ResourceLambda keeps kinds 0 and 4.
 */
class ResourceLambdaRoles(
    val payload: Any,
    val kind: Int,
) : () -> Any {

    /**
     * Each kind returns from inside its own branch, so nothing runs after the `when`. Any kind
     * other than 1, 2, 3, 5 or 6 falls to the final branch.
     */
    override fun invoke(): Any {
        when (kind) {
            1 ->
                return (payload as fe.n_2).W.value as pe.k_2
            2 -> {
                val decoder = payload as ge.e_2
                val options = BitmapFactory.Options()
                val source = decoder.a
                // BitmapFactory is always given a stream from this wrapper. After every read, the
                // exception held in `exceptionCatchingSource.a` is checked and rethrown, so a read
                // failure surfaces as itself.
                val exceptionCatchingSource = ge.b_2(source.u())
                val bufferedSource = b10.j_2.i(exceptionCatchingSource)
                // First pass only reads the image bounds and mime type.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(bufferedSource.peek().o0(), null, options)
                val exception = exceptionCatchingSource.a
                if (exception != null) {
                    throw exception
                }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // `decoder.d` decides whether orientation is read. Ordinal 0 never reads it,
                // ordinal 1 reads it only for mime types listed in `ge.o_2.a`, and ordinal 2
                // always reads it.
                val readExif = when (decoder.d.ordinal) {
                    0 -> false
                    1 -> mimeType != null && ge.o_2.a.contains(mimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifData = if (readExif) {
                    val exifInterface = f5.g_2(ge.l_2(bufferedSource.peek().o0()))
                    val orientation = exifInterface.c(1, "Orientation")
                    // Only these four orientation values set the flip flag. Every other value,
                    // including the default of 1 passed to `c`, leaves the image unmirrored.
                    val isFlipped = (orientation == 2) || (orientation == 7) || (orientation == 4) || (orientation == 5)
                    ge.k_2(isFlipped, exifInterface.l())
                } else {
                    ge.k_2.c
                }
                val error2 = exceptionCatchingSource.a
                if (error2 != null) {
                    throw error2
                }
                options.inMutable = false
                val requestOptions = decoder.b
                if (Build.VERSION.SDK_INT >= 26) {
                    val colorSpace = requestOptions.c
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = requestOptions.h
                var config = requestOptions.b
                val rotation = exifData.a
                val isFlipped = exifData.b
                // Flipping or rotating redraws the bitmap at the end. An unset config, or one that
                // `pm.g_2.S` accepts, is therefore replaced with ARGB_8888 before the decode.
                if ((isFlipped || rotation > 0) && ((config == null) || pm.g_2.S(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When `requestOptions.g` is set, a JPEG that would decode as ARGB_8888 uses
                // RGB_565 instead.
                if (requestOptions.g && (config == Bitmap.Config.ARGB_8888) && (options.outMimeType == "image/jpeg")) {
                    config = Bitmap.Config.RGB_565
                }
                // A source whose bounds pass reported RGBA_F16 keeps that config on API 26+,
                // unless the request chose HARDWARE.
                options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val metadata = source.o()
                val context = requestOptions.a
                val size = requestOptions.d
                // In this case no sampling is done. BitmapFactory only rescales the image from
                // `metadata.t`'s density to the display's densityDpi.
                if ((metadata is e0_2) && sg.g_2.L(size)) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.t
                    options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if ((outWidth > 0) && (outHeight > 0)) {
                        // A 90 or 270 degree rotation swaps the source dimensions.
                        val swappedDimensions = (rotation == 90) || (rotation == 270)
                        val srcWidth = if (swappedDimensions) outHeight else outWidth
                        val srcHeight = if (swappedDimensions) outWidth else outHeight
                        val scale = requestOptions.e
                        val dstWidth = if (sg.g_2.L(size)) srcWidth else ue.i_2.e(size.a, scale)
                        val dstHeight = if (sg.g_2.L(size)) srcHeight else ue.i_2.e(size.b, scale)
                        // The power-of-two factor comes from integer division. For a 4000x3000
                        // source and a 1000x1000 target, the width gives 4 and the height gives
                        // `highestOneBit(3)` = 2. Ordinal 0 takes the minimum (2) and ordinal 1
                        // the maximum (4). A target larger than the source gives 0, which is
                        // clamped to 1 below.
                        val widthPercent = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightPercent = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthPercent, heightPercent)
                            1 -> Math.max(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        // The ratio finishes the scaling that sampling could not. With sample size
                        // 2 in the example above, the width ratio is 1000/2000 = 0.5 and the
                        // height ratio is 1000/1500 ≈ 0.667. Ordinal 0 takes the larger, 0.667, so
                        // the sampled 2000x1500 is scaled to about 1333x1000.
                        val widthRatio = dstWidth / (srcWidth / sampleSize.toDouble())
                        val heightRatio = dstHeight / (srcHeight / sampleSize.toDouble())
                        var ratio = when (scale.ordinal) {
                            0 -> Math.max(widthRatio, heightRatio)
                            1 -> Math.min(widthRatio, heightRatio)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When `requestOptions.f` is set, the image is never scaled above its
                        // sampled size.
                        if (requestOptions.f && ratio > 1.0) {
                            ratio = 1.0
                        }
                        options.inScaled = ratio != 1.0
                        // BitmapFactory scales by inTargetDensity/inDensity. Pinning one side at
                        // Integer.MAX_VALUE and deriving the other from the ratio turns the ratio
                        // into that density pair, whichever direction it goes.
                        if (options.inScaled) {
                            if (ratio > 1.0) {
                                options.inDensity = jw.c_2.a(Integer.MAX_VALUE / ratio)
                                options.inTargetDensity = Integer.MAX_VALUE
                            } else {
                                options.inDensity = Integer.MAX_VALUE
                                options.inTargetDensity = jw.c_2.a(Integer.MAX_VALUE * ratio)
                            }
                        }
                    } else {
                        // If the bounds pass found no positive size, the image is decoded as it
                        // is, without sampling or scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // This second pass reads the pixels. `use` closes the buffered source whether the
                // decode succeeds or throws.
                var bitmap = bufferedSource.use { BitmapFactory.decodeStream(it.o0(), null, options) }
                val error = exceptionCatchingSource.a
                if (error != null) {
                    throw error
                }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi)
                // The flip (a mirror on x) is applied before the rotation, and both pivot on the
                // bitmap's centre.
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val x = (bitmap.getWidth() / 2.0f)
                    val y = (bitmap.getHeight() / 2.0f)
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, x, y)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), x, y)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.getWidth().toFloat(), bitmap.getHeight().toFloat())
                    // After the rotation, the mapped bounds can go past the top-left corner. For
                    // example, 90 degrees on 400x200 about (200,100) maps to left 100 and top
                    // -100, so the image is shifted by (-100, 100) to fit the new 200x400 bitmap.
                    matrix.mapRect(rect)
                    if ((rect.left != 0.0f) || (rect.top != 0.0f)) {
                        matrix.postTranslate(rect.left * -1.0f, rect.top * -1.0f)
                    }
                    // Quarter turns swap width and height. A bitmap without a config is drawn into
                    // an ARGB_8888 copy.
                    val newBitmap = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(newBitmap).drawBitmap(bitmap, matrix, ge.n_2.a)
                    // The source bitmap is recycled once it has been drawn into the new one, and
                    // only the new bitmap is kept.
                    bitmap.recycle()
                    bitmap = newBitmap
                }
                // The second value is true when the image was sampled down or density-scaled.
                return ge.h_2(
                    BitmapDrawable(context.getResources(), bitmap),
                    (options.inSampleSize > 1) || options.inScaled
                )
            }
            3 -> {
                val args = payload as t_2
                // When `args.c` is set, the source is wrapped in `ge.q_2` and buffered before
                // `Movie` reads it.
                val inputSource: rz.k_2 = if (args.c) {
                    b10.j_2.i(ge.q_2(args.a.u()))
                } else {
                    args.a.u()
                }
                val movie = inputSource.use { Movie.decodeStream(it.o0()) }
                // A null movie, or one with no positive width or height, counts as a failed
                // decode.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                // An opaque movie uses RGB_565 when `args.b.g` is set. Otherwise the requested
                // config is used, except that HARDWARE on API 26+ falls back to ARGB_8888.
                val config = when {
                    movie.isOpaque() && (args.b.g) -> Bitmap.Config.RGB_565
                    Build.VERSION.SDK_INT < 26 || args.b.b != Bitmap.Config.HARDWARE -> args.b.b
                    else -> Bitmap.Config.ARGB_8888
                }
                val scale = args.b.e
                val drawable = ie.b_2(movie, config, scale)
                val parameters = args.b.l

                // A missing repeat count becomes -1. Values below -1 are rejected, and -1 and
                // above are stored on the drawable.
                val repeatCount = parameters.b("coil#repeat_count") as Int? ?: -1
                if (repeatCount < -1) throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
                drawable.V = repeatCount

                @Suppress("UNCHECKED_CAST")
                val start = parameters.b("coil#animation_start_callback") as (() -> Unit)?
                @Suppress("UNCHECKED_CAST")
                val end = parameters.b("coil#animation_end_callback") as (() -> Unit)?
                if (start != null || end != null) {
                    // A single listener holds both callbacks, and it is added when either of them
                    // is set.
                    drawable.e.add(ue.c_2(start, end))
                }

                val transformation = parameters.b("coil#animated_transformation") as se.a_2?
                val drawableMovie = drawable.a
                // The transformation is recorded into a `Picture` sized to the movie, and its
                // result is stored in `X`. Without a transformation, or for a movie with no size,
                // the drawable resets to no picture and `UNCHANGED`.
                if (transformation != null && drawableMovie.width() > 0 && drawableMovie.height() > 0) {
                    val picture = Picture()
                    drawable.X = transformation.transform(picture.beginRecording(drawableMovie.width(), drawableMovie.height()))
                    picture.endRecording()
                    drawable.W = picture
                    drawable.Y = true
                } else {
                    drawable.W = null
                    drawable.X = se.c_2.UNCHANGED
                    drawable.Y = false
                }

                // Invalidating makes the drawable redraw with the settings above.
                drawable.invalidateSelf()
                return ge.h_2(drawable, false)
            }
            5 -> {
                val dimensions = payload as wq.d_2
                // The two dimensions are truncated to ints before `w_2` formats them into the
                // text.
                val width = dimensions.h.toInt()
                val height = dimensions.g.toInt()
                return "InApp_6.8.1_ViewEngine createImageView() : Real dimensions: " + w_2(width, height, 8)
            }
            6 ->
                return "InApp_6.8.1_ViewEngine createButton() : Style: " + (payload as wq.a_2)

            else ->
                return "InApp_6.8.1_ViewEngine onClick() : Will execute actionType: " + (payload as cr.a_2)
        }
    }
}
