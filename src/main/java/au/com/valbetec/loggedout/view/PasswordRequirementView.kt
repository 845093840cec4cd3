/*
 * Draws one password rule as a row made of a status icon, a title and, for some rules, a grey
 * boxed example hint. The three views are built once in init and added in that order.
 * setRequirement then swaps the icon, title text, hint and title colour to match a rule and its
 * validation state, and can be called again whenever validation changes.
 */
package au.com.valbetec.loggedout.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateMarginsRelative
import au.com.valbetec.R
import app.theme.dimenPx

class PasswordRequirementView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val titleView: TextView
    private val hintView: TextView

    init {
        orientation = HORIZONTAL
        // Half-unit padding, applied to the title's top and bottom and to all four sides of the
        // hint.
        val padding = dimenPx(R.dimen.unit_0_5x, context)
        icon = ImageView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            val size = dimenPx(R.dimen.unit_2x, context)
            val margin = dimenPx(R.dimen.unit_1x, context)
            // The icon is a unit_2x square with a unit_1x end margin separating it from the title.
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
                updateMarginsRelative(marginStart, topMargin, margin, bottomMargin)
            }
        }
        titleView = TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setTextAppearance(R.style.Text_Label)
            // Only top and bottom padding change; left and right keep the TextView's own values.
            setPadding(paddingLeft, padding, paddingRight, padding)
        }
        hintView = TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            setTextAppearance(R.style.Text_Label)
            // The hint wraps its text and sits unit_1x after the title.
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                updateMarginsRelative(
                    dimenPx(R.dimen.unit_1x, context),
                    topMargin,
                    marginEnd,
                    bottomMargin
                )
            }
            layoutParams = params
            setTextColor(context.getColor(R.color.text_tertiary))
            // Each row builds its own drawable, so the fill, stroke and corners of one hint are
            // not shared with other rows.
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor("#F9FAFB"))
                setStroke(1, Color.parseColor("#D0D5DD")) // Add a gray border
                cornerRadius = context.resources.getDimension(R.dimen.unit_0_5x) // for rounded corners
            }
        }
        addView(icon)
        addView(titleView)
        addView(hintView)
        // In the layout editor a sample rule is set so the row has content to preview.
        if (isInEditMode) {
            setRequirement(
                PasswordRequirement(
                    PasswordRequirement.Rule.SpecialCharacter,
                    PasswordRequirement.Validation.Success
                )
            )
        }
    }

    /**
     * Each property is chosen by a when expression with no else branch over validation or rule.
     * Adding a new enum value therefore fails to compile until every mapping here handles it.
     */
    fun setRequirement(requirement: PasswordRequirement) {
        val iconResId = when (requirement.validation) {
            PasswordRequirement.Validation.Error -> R.drawable.pwd_error
            PasswordRequirement.Validation.Default -> R.drawable.pwd_default
            PasswordRequirement.Validation.Success -> R.drawable.pwd_success
        }
        icon.setImageResource(iconResId)

        val titleResId = when (requirement.rule) {
            PasswordRequirement.Rule.MinimumLength -> R.string.pwd_requirement_min_length
            PasswordRequirement.Rule.SpecialCharacter -> R.string.pwd_requirement_special_char
            PasswordRequirement.Rule.Number -> R.string.pwd_requirement_number
            PasswordRequirement.Rule.UpperAndLowerCharacter -> R.string.pwd_requirement_upper_and_lower_char
            PasswordRequirement.Rule.RepeatedCharacters -> R.string.pwd_requirement_repeated_chars
        }
        titleView.text = context.getString(titleResId)

        // Only SpecialCharacter and RepeatedCharacters carry an example; the other rules map to
        // null.
        val hintResId = when (requirement.rule) {
            PasswordRequirement.Rule.MinimumLength -> null
            PasswordRequirement.Rule.SpecialCharacter -> R.string.pwd_requirement_special_char_example
            PasswordRequirement.Rule.Number -> null
            PasswordRequirement.Rule.UpperAndLowerCharacter -> null
            PasswordRequirement.Rule.RepeatedCharacters -> R.string.pwd_requirement_repeated_chars_example
        }
        val text = hintResId?.let { context.getString(it) }
        // A null hint hides the box entirely rather than leaving an empty bordered rectangle; for
        // example, MinimumLength shows no hint.
        hintView.isVisible = text != null
        hintView.text = text

        // Only Error changes the title colour. Default and Success both use tertiary text, leaving
        // the icon to tell them apart.
        val titleColorId = when (requirement.validation) {
            PasswordRequirement.Validation.Error -> R.color.text_error
            PasswordRequirement.Validation.Default -> R.color.text_tertiary
            PasswordRequirement.Validation.Success -> R.color.text_tertiary
        }
        titleView.setTextColor(context.getColor(titleColorId))
    }
}
