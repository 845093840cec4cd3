package imagelistener

import android.graphics.drawable.Drawable

/**
 * What an image request hands its target: the placeholder at the start, then the error or the
 * result drawable (written from AnimatableImageTarget, which shows each).
 */
interface LifecycleImageListener {
    fun onStart(drawable: Drawable?)
    fun onError(drawable: Drawable?)
    fun onSuccess(drawable: Drawable?)
}
