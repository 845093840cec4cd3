package au.com.valbetec.home.evreto

import android.graphics.Rect
import app.databinding2.PinCodeBaseBinding

/** Brings the laid-out code field into view and gives it the focus (written from its caller). */
class ScrollRunnable(
    private val binding: PinCodeBaseBinding,
    private val fragment: EvreToVerifyCodeFragment,
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        binding.pinView.requestRectangleOnScreen(Rect(0, 0, binding.pinView.width, binding.pinView.height))
        binding.pinView.requestFocus()
    }
}
