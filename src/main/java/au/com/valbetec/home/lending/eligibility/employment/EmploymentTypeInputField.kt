/*
 * Binds the employment type layout to a form input checked by EmploymentTypeValidator, with null
 * text.
 */
package au.com.valbetec.home.lending.eligibility.employment

import app.flow.input.FormInput
import au.com.valbetec.R

class EmploymentTypeInputField :
        FormInput(R.id.text_input_layout_employment_type, "", EmploymentTypeValidator) {
    override val text: CharSequence?
        get() = null

}
