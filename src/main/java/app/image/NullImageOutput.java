/*
 * Implements ImageOutput with empty callbacks, so every image handed to it and every disable
 * notice is dropped.
 */
package app.image;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NullImageOutput implements ImageOutput {
    @Override
    public final void onDisabled() {
    }

    @Override
    public final void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {
    }
}
