/*
 * A phone field that uses custom formatting, with a phone keyboard and a 13-character limit. When
 * FormattingWatcher drives it, each edit passes through normalizePhone, then formatText, then
 * truncateText.
 */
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
            // The 13-character cap matches the longest raw length at which normalizePhone still
            // rewrites a prefix.
            filters = filters + arrayOf(InputFilter.LengthFilter(13))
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
        // While deleting, the text is kept as typed so spaces can be removed. Otherwise the digits
        // are regrouped, for example 0412345678 becomes "0412 345 678" and 04123 becomes "0412 3".
        return if (!isDeleting) {
            val digits = newText.filter { it.isDigit() }
            if (digits.length > 4) {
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
        // The rewrite only runs when the raw text, counting any "+", is 3 to 4 or 11 to 13
        // characters long. For example, "+614" has length 4 and becomes "04", and "+61412345678"
        // has length 12 and becomes "0412345678".
        if (newText.length > 0 && newText.toString().length > 2 && newText.toString().length <= 4) {
            number = if (number.startsWith("614"))
                "04" + number.substring(3)
            else if (number.startsWith("6104"))
                "04" + number.substring(4)
            else
                number
        } else if (newText.length > 0 && newText.toString().length > 10 && newText.toString().length <= 13) {
            number = if (number.startsWith("614"))
                "04" + number.substring(3)
            else if (number.startsWith("6104"))
                "04" + number.substring(4)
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
        // Twelve characters is the length of a fully grouped ten-digit number such as "0412 345
        // 678". Anything longer is cut to that, and the cursor goes to the end.
        if( newText.length > 12 ) {
            editText.setText(newText.subSequence(0, 12))
            editText.setSelection(12)
        }
    }
}
