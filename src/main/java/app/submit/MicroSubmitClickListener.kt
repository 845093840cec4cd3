/*
 * Routes a click to an optional callback on the submit view: type 0 invokes b, any other value
 * invokes a, and a null callback is skipped.
 */
package app.submit

import android.view.View
import com.talsano.surveys.presentation.base.views.MicroSubmitView

class MicroSubmitClickListener internal constructor(
    private val submitView: MicroSubmitView,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                submitView.b?.invoke()
            }

            else -> {
                submitView.a?.invoke()
            }
        }
    }
}
