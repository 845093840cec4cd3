/*
 * Displays drawables from image load callbacks and runs any Animatable one only while the observed
 * lifecycle is started. Start, success and error callbacks all go through setDrawable, which stops
 * the old animation, swaps the image, then reapplies the started flag; lifecycle onStart and
 * onStop set that flag.
 */
package app.imageloader2

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import imagelistener.LifecycleImageListener

abstract class AnimatableImageTarget : LifecycleImageListener, DefaultLifecycleObserver,
    ImageTarget {
    /**
     * Null or non-Animatable drawables are skipped.
     */
    fun updateAnimation() {
        (getDrawable() as? Animatable)?.let { drawable ->
            if (started) drawable.start()
            else drawable.stop()
        }
    }

    abstract override fun getDrawable(): Drawable?

    fun setDrawable(drawable: Drawable?) {
        (getDrawable() as? Animatable)?.stop()
        // The only subclass is the image view target
        (this as ImageViewTarget).view.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun onError(drawable: Drawable?) = setDrawable(drawable)
    override fun onStart(drawable: Drawable?) = setDrawable(drawable)
    override fun onSuccess(drawable: Drawable?) = setDrawable(drawable)
    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * False until lifecycle onStart, so a drawable set earlier stays stopped.
     */
    var started: Boolean = false
}
