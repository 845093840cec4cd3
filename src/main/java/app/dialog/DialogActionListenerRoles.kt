package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.widget.NumberPicker
import android.widget.Toast
import clipboard.ClipboardUtils
import core.ThemeColors
import events.EventParams
import sdk.SdkInstance

/**
 * The role merged into DialogActionListener whose types the build does not hold (moved out, unchanged).
 * Click handler whose three arguments change meaning with mode; the casts throw if the arguments
 * don't match the mode.
 */
class DialogActionListenerRoles(
    private val owner: Any,
    private val firstArg: Any,
    private val secondArg: Any,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            else -> {
                // Any mode other than 0 is the coupon path: owner is a Context, firstArg the code,
                // secondArg the SDK instance.
                val context = owner as Context
                val couponCode = firstArg as String
                val sdk = secondArg as SdkInstance
                ClipboardUtils.copyText(context, couponCode)
                "Coupon code copied to clipboard".takeIf { it.isNotBlank() }?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
                ThemeColors.trackEvent(context, "EVENT_ACTION_COUPON_CODE_COPY", EventParams(29).apply { add(couponCode, "coupon_code") }, sdk.instanceInfo.instanceId)
            }
        }
    }

}
