/*
 * Dispatches focus changes by kind to a target held as Any: a boolean channel, a callback, a
 * password requirements view, a group of fields, or form widgets. Each branch casts target to the
 * type its kind expects, so a mismatched pair fails with a cast exception when focus changes. Any
 * kind above 7 falls through to the text input branch.
 */
package app.binding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import au.com.valbetec.loggedout.view.PasswordRequirementsView
import au.com.valbetec.loggedout.view.emailregistration.EmailRegistrationViewUtils
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import com.talsano.surveys.widgets.MicroTalsanoTextInput
import gk.StringResources
import kotlinx.coroutines.channels.ProducerScope
import qh.AccessibilityHelper

class FocusChangeHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val channel = target as ProducerScope<Boolean>
                // Sends only while the channel is open, so focus changes after it closes are
                // dropped.
                if (!channel.isClosedForSend) {
                    AccessibilityHelper.offerValue(channel, hasFocus)
                }
            }
            1 -> {
                // The callback runs only when focus is gained; losing focus does nothing.
                if (hasFocus) {
                    val action = target as () -> Unit
                    action()
                }
            }
            2 -> {
                val view = target as PasswordRequirementsView
                // The requirements stay shown while the field is focused, or while it still holds
                // text. The animation runs only when the visibility has to change.
                val shouldShow = if (hasFocus) true else (v as TextView).length() > 0
                if ((view.visibility == View.VISIBLE) != shouldShow)
                    EmailRegistrationViewUtils.animateVisibility(view, shouldShow)
            }
            3 -> {
                val fields = target as Array<EditText>
                // The keyboard stays up if any field in the group has focus, for example when
                // focus moves between two of them.
                for (e in fields) {
                    if (e.hasFocus()) return
                }

                StringResources.hideKeyboard(v)
            }
            4 -> {
                val gate = target as vk.c_2
                gate.t(gate.u())
            }
            5 -> {
                val tracker = target as vk.j_2

                tracker.l = hasFocus
                tracker.q()
                if (!hasFocus) {
                    tracker.t(false)
                    tracker.m = false
                }
            }
            6 -> {
                val view = target as pq.c_2
                ip.f_2.c(
                    view.d.d,
                    0,
                    p0.f0_2(4, view, v, hasFocus),
                    3,
                )
            }
            7 -> {
                val view = target as MicroTalsanoCommentField
                if (hasFocus) {
                    view.h?.invoke()
                }
            }
            else -> {
                val view = target as MicroTalsanoTextInput
                if (!hasFocus && view.j) {
                    view.validate()
                }
                if (hasFocus) {
                    view.a?.invoke()
                }
            }
        }
    }
}
