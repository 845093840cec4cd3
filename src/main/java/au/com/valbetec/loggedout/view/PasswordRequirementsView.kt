/*
 * Builds a vertical list of password rules in code: a title, four rows for the positive rules, a
 * second title, then the repeated-characters row. Each row is kept in a public field, so
 * setRequirements can send each incoming result to its row by rule. In the layout editor it fills
 * the rows with sample results, so the preview shows all three validation states.
 */
package au.com.valbetec.loggedout.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateMarginsRelative
import au.com.valbetec.R

class PasswordRequirementsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val minimumLengthView: PasswordRequirementView
    val upperAndLowerView: PasswordRequirementView
    val numberView: PasswordRequirementView
    val specialCharacterView: PasswordRequirementView
    val repeatedCharactersView: PasswordRequirementView

    init {
        orientation = VERTICAL
        val offset = context.resources.getDimensionPixelSize(R.dimen.unit_0_75x)
        // Applied as extra top padding on the second title, to set it apart from the first group
        // of rows.
        val negativeOffset = context.resources.getDimensionPixelSize(R.dimen.unit_2x)

        minimumLengthView = PasswordRequirementView(context, attrs, 0)
        upperAndLowerView = PasswordRequirementView(context, attrs, 0)
        numberView = PasswordRequirementView(context, attrs, 0)
        specialCharacterView = PasswordRequirementView(context, attrs, 0)
        repeatedCharactersView = PasswordRequirementView(context, attrs, 0)

        // Child order sets the order on screen, since the layout is vertical; the
        // repeated-characters row sits under its own title.
        addView(createTextView(context, attrs, 0, offset, R.string.pwd_requirement_title))
        addView(minimumLengthView)
        addView(upperAndLowerView)
        addView(numberView)
        addView(specialCharacterView)

        val negativeTitle = createTextView(context, attrs, 0, offset, R.string.pwd_requirement_title_negative)
        // Only the top padding changes; left, right and bottom keep the values the text view
        // already had.
        negativeTitle.setPadding(negativeTitle.paddingLeft, negativeOffset, negativeTitle.paddingRight, negativeTitle.paddingBottom)
        addView(negativeTitle)
        addView(repeatedCharactersView)

        // Forces every child visible, titles included, so any visibility carried in by the shared
        // attributes is overridden.
        children.forEach { it.isVisible = true }

        if(isInEditMode) {
            setRequirements(listOf(
                PasswordRequirement(PasswordRequirement.Rule.MinimumLength, PasswordRequirement.Validation.Success),
                PasswordRequirement(PasswordRequirement.Rule.UpperAndLowerCharacter, PasswordRequirement.Validation.Success),
                PasswordRequirement(PasswordRequirement.Rule.SpecialCharacter, PasswordRequirement.Validation.Error),
                PasswordRequirement(PasswordRequirement.Rule.Number, PasswordRequirement.Validation.Error),
                PasswordRequirement(PasswordRequirement.Rule.RepeatedCharacters, PasswordRequirement.Validation.Default)
            )
            )
        }
    }

    /**
     * Only rows whose rule appears in the list are updated, and a missing rule leaves its row as
     * it was. If a rule appears twice, the later entry wins, and list order otherwise does not
     * matter. Example: a list holding only a Number entry with Error changes just the number row.
     */
    fun setRequirements(requirements: List<PasswordRequirement>) {
        requirements.forEach {
            when(it.rule) {
                PasswordRequirement.Rule.MinimumLength -> {
                    minimumLengthView.setRequirement(it)
                }
                PasswordRequirement.Rule.UpperAndLowerCharacter -> {
                    upperAndLowerView.setRequirement(it)
                }
                PasswordRequirement.Rule.Number -> {
                    numberView.setRequirement(it)
                }
                PasswordRequirement.Rule.SpecialCharacter -> {
                    specialCharacterView.setRequirement(it)
                }
                PasswordRequirement.Rule.RepeatedCharacters -> {
                    repeatedCharactersView.setRequirement(it)
                }
            }

        }
    }

    companion object {
        /**
         * Makes a title text with the header style and the primary colour; verticalOffset becomes
         * its bottom margin, set relative to layout direction.
         */
        private fun createTextView(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            verticalOffset: Int,
            text: Int
        ): TextView {
            return TextView(context, attrs, defStyleAttr).apply {
                setTextAppearance(R.style.Text_Header4)
                setTextColor(context.getColor(R.color.text_primary))
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.updateMarginsRelative(bottom = verticalOffset)
                }
                setText(text)
            }
        }
    }
}
