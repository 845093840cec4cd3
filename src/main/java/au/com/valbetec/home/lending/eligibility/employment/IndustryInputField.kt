/*
 * Form input for the employment industry layout, checked by IndustryValidator, whose text is the
 * industry title resource.
 */
package au.com.valbetec.home.lending.eligibility.employment

import app.flow.input.FormInput
import app.resources.resourceText
import au.com.valbetec.R

class IndustryInputField :
        FormInput(R.id.text_input_layout_employment_industry, "", IndustryValidator) {
    override val text: CharSequence?
        get() = resourceText(R.string.title_emplyment_industry)
}
