/*
 * Checks how MultipleChoiceItem binds a row. A non-empty highlightText makes the label a Spanned,
 * with the light colour over all of it and the dark colour over a match found regardless of case.
 * A missing description hides the subtext. With an empty highlightText the label stays plain text
 * and the description is shown.
 */
package app.dialog2

import android.os.Parcel
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder
import app.flow2.ActionItem
import au.com.valbetec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultipleChoiceItemTest {

    /**
     * A minimal ActionItem whose identifier is its label; writeToParcel writes nothing.
     */
    private class Choice(override val label: CharSequence, override val description: CharSequence?) : ActionItem {
        override val identifier = label.toString()
        override val iconResId: Int? = null
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * Inflates the item's own layout through data binding and binds the item with a
     * BudgetViewHolder around that binding.
     */
    private fun bind(item: MultipleChoiceItem): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), item.layoutId, null, false
        )
        item.bind(binding, BudgetViewHolder(binding))
        return binding.root
    }

    @Test
    fun onlyTheFirstMatchOfTheSearchIsMarkedAndAMissingDescriptionIsHidden() {
        val layout = R.layout.layout_multiple_choice_item_with_description
        val row = bind(MultipleChoiceItem(Choice("Groceries", null), layout, highlightText = "ER"))

        val text = row.findViewById<TextView>(R.id.id_multiple_choice_row_text)!!.text as Spanned
        // The whole label takes the light colour, then the first match, "er" at 4, the dark one.
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.getSpanStart(it) to text.getSpanEnd(it) }
        // "Groceries" has 9 characters, hence 0 to 9, and "ER" in capitals still matches the
        // lower-case "er".
        assertEquals(listOf(0 to 9, 4 to 6), spans)
        // Checking only that it is not VISIBLE accepts either GONE or INVISIBLE.
        assertFalse(row.findViewById<View>(R.id.id_multiple_choice_row_subtext)!!.visibility == View.VISIBLE)

        val plain = bind(MultipleChoiceItem(Choice("Rent", "Monthly"), layout, highlightText = ""))
        assertEquals("Rent", plain.findViewById<TextView>(R.id.id_multiple_choice_row_text)!!.text.toString())
        assertFalse(plain.findViewById<TextView>(R.id.id_multiple_choice_row_text)!!.text is Spanned)
        assertEquals("Monthly", plain.findViewById<TextView>(R.id.id_multiple_choice_row_subtext)!!.text.toString())
    }
}
