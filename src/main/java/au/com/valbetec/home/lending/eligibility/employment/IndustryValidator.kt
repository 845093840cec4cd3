/*
 * Throws InvalidIndustry for an empty industry value; every non-empty string passes validation.
 */
package au.com.valbetec.home.lending.eligibility.employment

import app.state.UpdateDispatcher

object IndustryValidator : UpdateDispatcher<String>() {

    override fun dispatch(value: String) {
        if (value.isEmpty())
            throw InvalidIndustry
    }

}
