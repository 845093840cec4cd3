package app.flow2

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import app.field.FieldStyle

object PhoneFormatInput : FieldStyle() {
    override fun isFormatted() = true
    override fun configure(view :EditText){
        super.configure(view)
        with(view) {
            // Allows 15 characters, a pasted "+61 412 345 678"; truncateText cuts back to 12, the
            // length of "XXXX XXX XXX".
            filters = filters + arrayOf(InputFilter.LengthFilter(15))
            inputType = InputType.TYPE_CLASS_PHONE
        }
    }

    // Keeps only the digits and groups them as "XXXX XXX XXX..."
    override fun formatText(
        editText: EditText,
        isDeleting: Boolean,
        oldText: CharSequence,
        newText: CharSequence
    ): CharSequence {
        // While deleting, text is left as typed so removed spaces are not re-inserted.
        return if (!isDeleting) {
            val digits = newText.filter { it.isDigit() }
            if (digits.length > 4) {
                // E.g. "0412345678" becomes "0412 345 678", and "04123" becomes "0412 3".
                if (digits.length > 7) {
                    "${digits.subSequence(0, 4)} ${digits.subSequence(4, 7)} ${digits.subSequence(7, digits.length)}"
                } else {
                    "${digits.subSequence(0, 4)} ${digits.subSequence(4, digits.length)}"
                }
            } else digits
        } else newText
    }

    // Replaces a leading "614" or "6104" prefix with the local "04" prefix
    override fun normalizePhone(
        editText: EditText,
        oldText: CharSequence,
        newText: CharSequence
    ): CharSequence {
        var number = newText.toString().replace("+", "")
        // Spaces (a pasted "+61 412 345 678") count neither in the lengths nor in the prefixes.
        val length = newText.toString().replace(" ", "").length
        val digits = number.replace(" ", "")
        // Lengths count the "+" but prefixes are checked without it: "+614" (4) becomes "04".
        if (length > 2 && length <= 4) {
            number = if (digits.startsWith("614"))
                "04" + digits.substring(3)
            else if (digits.startsWith("6104"))
                "04" + digits.substring(4)
            else
                number
        } else if (length > 10 && length <= 13) {
            number = if (digits.startsWith("614"))
                "04" + digits.substring(3)
            else if (digits.startsWith("6104"))
                "04" + digits.substring(4)
            else
                number
        }
        return number
    }

    override fun truncateText(
        editText: EditText,
        oldText: CharSequence,
        newText: CharSequence
    ) {
        // This setText runs with the watcher attached, so afterTextChanged fires again.
        if( newText.length > 12 ) {
            editText.setText(newText.subSequence(0, 12))
            editText.setSelection(12)
        }
    }
}
