/*
 * Binds an ActionItem as a list row. The label can be partly recoloured, the subtext and image are
 * shown only when the item has them, and the whole row can be disabled. Each view is looked up by
 * id and skipped when the layout lacks it, so one binder serves several row layouts.
 */
package app.dialog2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import au.com.valbetec.R
import app.flow2.ActionItem
import app.adapter.BudgetItem
import app.adapter.BudgetViewHolder
import theme.ThemeColors

class MultipleChoiceItem(
    val choice: ActionItem,
    override val layoutId: Int,
    val highlightText: String? = null,
    val enabled: Boolean = true
) : BudgetItem {
    /**
     * The id comes from the identifier's hash, so two identifiers with the same hash get the same
     * id.
     */
    override val id = choice.identifier.hashCode().toLong()

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        binding.root.apply {
            findViewById<TextView>(R.id.id_multiple_choice_row_text)?.apply {
                text = choice.label.run {
                    // An empty highlight counts as none; the match is the first one, ignoring
                    // case.
                    if (highlightText != null && highlightText.isNotEmpty()) SpannableString(this).apply {
                        with(
                            this@run.indexOf(
                                highlightText, ignoreCase = true
                            )
                        ) {
                            // With no match, the label is a SpannableString with no colour spans,
                            // for example when "xyz" is searched in "Savings".
                            if (this >= 0) {
                                val light = ThemeColors.resolveColor(
                                    R.attr.bpColorFontLight, binding.root.context
                                )
                                val dark = ThemeColors.resolveColor(
                                    R.attr.bpColorFontDark, binding.root.context
                                )
                                // Example: for "Savings account" with highlight "acc", the index
                                // is 8, the light span covers 0 to 15, and the dark span covers 8
                                // to 11.
                                setSpan(
                                    ForegroundColorSpan(
                                        light
                                    ), 0, this@run.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                setSpan(
                                    ForegroundColorSpan(
                                        dark
                                    ), this, this + highlightText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                        }
                    } else this
                }
            }
            findViewById<TextView>(R.id.id_multiple_choice_row_subtext)?.apply {
                // Only null hides the subtext, so an empty description still leaves the view
                // visible.
                isVisible = choice.description != null
                text = choice.description
            }
            findViewById<ImageView>(R.id.id_multiple_choice_row_image)?.apply {
                isVisible = choice.iconResId != null
                choice.iconResId?.let {
                    setImageResource(it)
                }
            }

            // Only the row's root view is enabled or disabled; its child views keep their own
            // state.
            isEnabled = enabled
        }
    }
}
