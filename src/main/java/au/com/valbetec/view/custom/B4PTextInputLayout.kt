/*
 * Swaps the edit text's background with the error state: the error drawable while errors are
 * enabled, and the normal input drawable otherwise.
 */
package au.com.valbetec.view.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import au.com.valbetec.R

class B4PTextInputLayout (context: Context, attributeSet: AttributeSet?) : TextInputLayout(context, attributeSet) {

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        when(enabled) {
            // Nothing changes when no edit text is attached yet.
            true -> editText?.setBackgroundResource(R.drawable.background_text_input_error)
            false -> editText?.setBackgroundResource(R.drawable.background_text_input)
        }
    }

}
