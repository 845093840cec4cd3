/*
 * Company-name form input that starts empty, shows no helper text and is checked by
 * CompanyNameValidator.
 */
package au.com.valbetec.home.lending.eligibility.employment

import au.com.valbetec.R
import app.flow.input.FormInput

class CompanyNameInput : FormInput(
        R.id.text_input_layout_company_name,
        "",
        validator = CompanyNameValidator
) {
    override val helperText: CharSequence? = null
}
