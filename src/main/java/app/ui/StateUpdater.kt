/*
 * Applies value to whatever the caller passes, with mode choosing the action: setting semantics,
 * comparing against a string or a pair key, writing a map entry or a preference, filling a dialog,
 * loading HTML, or building a state copy with fields replaced. mode is read on every call, so a
 * mismatch between mode and argument type shows up only when invoke runs. Side-effect modes return
 * Unit, mode 4 returns null, modes 2 and 3 return a Boolean, and the copy modes return the new
 * state.
 */
package app.ui

import android.content.SharedPreferences
import au.com.valbetec.R
import au.com.valbetec.arch.view.DialogBuilder
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel.State as OblaViaState
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel.State as DataRecoveryState
import au.com.valbetec.home.profile.ProfileContainerViewModel.State as ProfileContainerState
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel.State as LoggedOutState

/**
 * Applies [value] to the invocation argument; [mode] selects what the argument is and how the value is used.
 */
class StateUpdater(
    val value: String,
    val mode: Int,
) : (Any?) -> Any? {

    // Stores the value under the preference key selected by the mode.
    fun writePreference(editor: SharedPreferences.Editor) {
        // Modes 14 to 28 each map to one key. Every other value lands in the else branch, which
        // writes employment_type.
        when (mode) {
            14 -> c6.u_2.y(editor, "\$this\$handleWrite", "advertising_id", value)
            15 -> c6.u_2.y(editor, "\$this\$handleWrite", "appsflyer_id", value)
            16 -> c6.u_2.y(editor, "\$this\$handleWrite", "basiq_app_token", value)
            17 -> c6.u_2.y(editor, "\$this\$handleWrite", "basiq_api_url", value)
            18 -> c6.u_2.y(editor, "\$this\$handleWrite", "basiq_bank_id", value)
            19 -> c6.u_2.y(editor, "\$this\$handleWrite", "basiq_bank_name", value)
            20 -> c6.u_2.y(editor, "\$this\$handleWrite", "basiq_content_type", value)
            21 -> c6.u_2.y(editor, "\$this\$handleWrite", "dob", value)
            22 -> c6.u_2.y(editor, "\$this\$handleWrite", "debug_bank_details", value)
            23 -> c6.u_2.y(editor, "\$this\$handleWrite", "appsflyer_partner_registration_id", value)
            24 -> c6.u_2.y(editor, "\$this\$handleWrite", "device_id", value)
            25 -> c6.u_2.y(editor, "\$this\$handleWrite", "email", value)
            26 -> c6.u_2.y(editor, "\$this\$handleWrite", "email_to_sign_in_with", value)
            27 -> c6.u_2.y(editor, "\$this\$handleWrite", "company_name", value)
            28 -> c6.u_2.y(editor, "\$this\$handleWrite", "industry", value)
            else -> c6.u_2.y(editor, "\$this\$handleWrite", "employment_type", value)
        }
    }

    /**
     * Only mode 5 writes message. Mode 12, the other caller, writes type. Any entry already under
     * the key is overwritten.
     */
    fun putEntry(map: MutableMap<String, String>) {
        when (mode) {
            5 -> map["message"] = value
            else -> map["type"] = value
        }
    }

    /**
     * Casts are checked only at runtime. An input of the wrong type for the mode throws
     * ClassCastException. The MutableMap casts are the exception, because their key and value
     * types are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                val semantics = input as r2.t_2
                r2.r_2.d(semantics, value)
                // Only mode 0 makes this extra call; mode 1 stops after d.
                r2.r_2.e(semantics, 5)
                Unit
            }
            1 -> {
                val semantics = input as r2.t_2
                r2.r_2.d(semantics, value)
                Unit
            }
            // A null input yields false, since value is never null.
            2 -> (input as String?) == value
            // Only the pair's first element is compared. The second is ignored, and a null first
            // gives false.
            3 -> (input as Pair<*, *>).first == value
            4 -> {
                val db = input as j8.b_2
                db.j(value)
                // This side-effect mode returns null, while the others return Unit.
                null
            }
            5 -> {
                putEntry(input as MutableMap<String, String>)
                Unit
            }
            6 -> {
                // Copy that replaces only the tenth property.
                val state = input as OblaViaState
                state.copy(
                    state.component1(), state.component2(), state.component3(), state.component4(),
                    state.component5(), state.component6(), state.component7(), state.component8(),
                    state.component9(), value, state.component11(), state.component12(),
                    state.component13(), state.component14(), state.component15(), state.component16(),
                    state.component17(), state.component18(), state.component19(), state.component20(),
                    state.component21(), state.component22(), state.component23(), state.component24(),
                )
            }
            7 -> {
                // Copy that replaces only the eighth property.
                val state = input as DataRecoveryState
                state.copy(
                    state.component1(), state.component2(), state.component3(), state.component4(),
                    state.component5(), state.component6(), state.component7(), w9.r_2(value),
                    state.component9(), state.component10(), state.component11(),
                )
            }
            8 -> {
                // Copy that replaces only the second property.
                val state = input as ProfileContainerState
                // value is the only varying input to the rebuilt second property. The id and the
                // hint are fixed.
                state.copy(
                    state.component1(),
                    da.e_2(value, R.id.text_input, gk.a_2.j0(R.string.verification_email_email_hint)),
                    state.component3(), state.component4(), state.component5(), state.component6(),
                )
            }
            9 -> {
                val builder = input as DialogBuilder
                builder.title = gk.a_2.j0(R.string.check_email_resend_title)
                // value is used twice: as the format argument to i0 and as the only entry of the
                // array passed to l0.
                builder.message = gk.a_2.l0(
                    gk.a_2.i0(R.string.check_email_resend_message, value),
                    arrayOf<CharSequence>(value),
                )
                // The button text is fixed and does not depend on value.
                builder.setButtonText(gk.a_2.j0(R.string.error_cta_default))
                Unit
            }
            10 -> {
                // Copy that replaces only the tenth and eleventh properties.
                val state = input as LoggedOutState
                state.copy(
                    state.component1(), state.component2(), state.component3(), state.component4(),
                    state.component5(), state.component6(), state.component7(), state.component8(),
                    state.component9(),
                    da.h0_2(value, gk.a_2.j0(R.string.forget_mobile_hint_1)),
                    w9.r_2(value),
                    state.component12(), state.component13(), state.component14(), state.component15(),
                    state.component16(), state.component17(), state.component18(), state.component19(),
                )
            }
            11 -> {
                // Copy that replaces the fifth property and clears the sixth.
                val state = input as ld.a_2
                state.copy(
                    state.component1(), state.component2(), state.component3(), state.component4(),
                    value, false,
                    state.component7(), state.component8(), state.component9(), state.component10(),
                    state.component11(), state.component12(), state.component13(), state.component14(),
                    state.component15(), state.component16(), state.component17(),
                )
            }
            12 -> {
                putEntry(input as MutableMap<String, String>)
                Unit
            }
            13 -> {
                val binding = input as lb.o_2
                // value is loaded as HTML text in UTF-8, with null base and history URLs.
                binding.s.loadDataWithBaseURL(null, value, "text/html", "UTF-8", null)
                Unit
            }
            else -> {
                // Every mode outside 0 to 13 reaches this branch, including negative ones. All of
                // them go through writePreference's mode switch.
                writePreference(input as SharedPreferences.Editor)
                Unit
            }
        }
    }
}
