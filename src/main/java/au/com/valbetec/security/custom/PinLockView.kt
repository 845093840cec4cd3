/*
 * Draws a four-dot PIN keypad and tracks the digits typed so far. All keys share one click
 * listener: digit and delete keys edit a private pin string and redraw the dots, which also
 * publishes the length and pin to pinState, while the biometric and forgot-PIN keys are emitted by
 * view id on pinEvents. Callers drive the view through showPinCodeState, setBiometricVisible and
 * setEnabledExcept.
 */
package au.com.valbetec.security.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import au.com.valbetec.R
import az.MutableEventFlow
import id.PinProgress
import app.databinding.PinLockBase
import sm.mutableEventFlow
import x3.mutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Custom view for PIN lock screen, intended to update state of pin lock and progress
 */
class PinLockView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Starts at zero length and empty pin; updatePinIndicators keeps it in step with pinCode.
     */
    val pinState = mutableStateFlow(PinProgress(0, ""))
    val pinEvents: MutableEventFlow<Int> = mutableEventFlow(extraBufferCapacity = 1)

    /** Taps on the biometric key. */
    val biometricView: Flow<Int> get() = pinEvents.filter { it == R.id.image_view_biometric }

    private var pinCode: String = ""
    private val keyClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.image_view_remove -> {
                // Delete on an empty entry does nothing, so substring never gets a negative end
                // index.
                if (pinCode.isNotEmpty()) {
                    pinCode = pinCode.substring(0, pinCode.length - 1)
                    updatePinIndicators()
                }
            }
            R.id.image_view_biometric -> {
                // Emits the key's own id, which biometricView filters for.
                pinEvents.tryEmit(view.id)
            }
            R.id.textViewForgotPin -> {
                pinEvents.tryEmit(view.id)
            }
            else -> {
                // Caps the entry at four digits, matching the four dots drawn; further digit taps
                // are ignored.
                if (pinCode.length < 4) {
                    // Any other key is taken to be a TextView whose label is the digit appended.
                    val number = ((view as TextView).text).toString()
                    pinCode += number
                    updatePinIndicators()
                }
            }
        }
    }

    private lateinit var binding: PinLockBase

    init {
        if (!::binding.isInitialized) {
            binding = PinLockBase.inflate(LayoutInflater.from(context))
            addView(binding.root)
        }
        // Every child of all four rows gets the same listener, so the delete, biometric and
        // forgot-PIN keys are told apart only by id.
        binding.keyBoard.layoutRowOne.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i).setOnClickListener(keyClickListener)
            }
        }
        binding.keyBoard.layoutRowTwo.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i).setOnClickListener(keyClickListener)
            }
        }
        binding.keyBoard.layoutRowThree.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i).setOnClickListener(keyClickListener)
            }
        }
        binding.keyBoard.layoutRowFour.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i).setOnClickListener(keyClickListener)
            }
        }

        // Draws four empty dots when the view is created.
        showPinCodeState(PinCodeStates.UPDATE_PINCODE, "")

    }

    private fun updatePinIndicators() {
        // The dots are rebuilt from scratch on every change rather than updated in place.
        binding.pinLayout.removeAllViews()

        val leftMargin = resources.getDimension(R.dimen.unit_1x).toInt()
        for (i in 0..3) {
            val layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParams.setMargins(leftMargin, 0, leftMargin, 0)
            val imageView = ImageView(context)
            // Dots at positions below the entry length are filled: with two digits, i = 0 and 1
            // are selected and i = 2 and 3 unselected.
            if (i >= pinCode.length) {
                imageView.setImageResource(R.drawable.round_pin_unselected)
            } else {
                imageView.setImageResource(R.drawable.round_pin_selected)
            }
            imageView.layoutParams = layoutParams
            binding.pinLayout.addView(imageView)
        }

        // Publishes length and pin together in one copy, so collectors see a matching pair.
        pinState.value = pinState.value.copy(length = pinCode.length, pinCode = pinCode)
    }

    fun setBiometricVisible(isEnabled: Boolean) {
        // INVISIBLE rather than GONE keeps the key's space, so the keypad row does not shift.
        binding.keyBoard.imageView.visibility =
            if (isEnabled) View.VISIBLE else View.INVISIBLE
    }

    fun showPinCodeState(pinCodeState: PinCodeStates, message: CharSequence = "") {
        when (pinCodeState) {
            PinCodeStates.INVALID_PINCODE -> {
                binding.textViewPincodeStatus.text = message
                binding.textViewPincodeStatus.visibility = View.VISIBLE
                // An invalid PIN clears the entry and redraws empty dots, while the status message
                // stays shown.
                pinCode = ""
                updatePinIndicators()
            }
            PinCodeStates.RESET_PINCODE -> {
                // Only hides the status text; the digits already entered are kept.
                binding.textViewPincodeStatus.visibility = View.GONE
            }
            PinCodeStates.LOCKSCREEN_UPDATE_MESSAGE -> {
                // Changes the text only; its visibility stays as last set.
                binding.textViewPincodeStatus.text = message
            }
            PinCodeStates.UPDATE_PINCODE -> {
                updatePinIndicators()
            }
        }
    }

    /** Turns every key of the keypad on or off, except the view [exceptId]. */
    fun setEnabledExcept(enabled: Boolean, exceptId: Int) {
        listOf(
            binding.keyBoard.layoutRowOne, binding.keyBoard.layoutRowTwo,
            binding.keyBoard.layoutRowThree, binding.keyBoard.layoutRowFour
        ).forEach { row ->
            for (i in 0 until row.childCount) {
                val key = row.getChildAt(i)
                // The key whose id matches exceptId keeps its current enabled state.
                if (key.id != exceptId) key.isEnabled = enabled
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
