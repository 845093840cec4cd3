/*
 * Adapts a Kotlin lambda to View.OnClickListener and ignores the clicked view.
 */
package app.mvrx

import android.view.View

class OnClickAction(@JvmField val callback: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback.invoke()
    }
}
