/*
 * Builds a new ImageItem whose icon is the source icon's bitmap passed through a chain of
 * transformations, while enabled, model and title are kept. Each transformation receives the
 * previous result and input.size, and cancellation is checked after each one.
 */
package app.eligibility

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import bitmaps.BitmapConfigs

import drawables.toBitmap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import steps.StepRecord
import steps.StepResult

import transforms.BitmapTransformation

suspend fun CoroutineScope.transformImage(
    input: StepResult,
    context: ImageItem,
    output: List<BitmapTransformation>,
    size: StepRecord
): ImageItem {

    val icon = context.icon
    // The drawable's own bitmap is reused only when its config is supported; otherwise it is rendered anew
    val originalBitmap =
        if (icon is BitmapDrawable
            && (icon.bitmap.config ?: Bitmap.Config.ARGB_8888) in BitmapConfigs.SUPPORTED
        ) icon.bitmap
        else icon.toBitmap(
            input.config,
            input.size,
            input.scale,
            input.flag
        )

    var transformedBitmap = originalBitmap

    output.forEach { t ->
        transformedBitmap = t.transform(transformedBitmap, input.size)
        // Throws CancellationException between steps if the scope has been cancelled, so the
        // remaining steps do not run.
        ensureActive()
    }

    val resources = size.context.resources

    return ImageItem(
        BitmapDrawable(
            resources,
            transformedBitmap
        ),
        context.enabled,
        context.model,
        context.title
    )
}
