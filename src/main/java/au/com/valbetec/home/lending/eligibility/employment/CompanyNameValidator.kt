/*
 * Throws InvalidCompanyName for an empty company name and accepts any other string without
 * complaint.
 */
package au.com.valbetec.home.lending.eligibility.employment

import app.state.UpdateDispatcher

object CompanyNameValidator : UpdateDispatcher<String>() {
    override fun dispatch(value: String) {
        if (value.isEmpty())
            throw InvalidCompanyName
    }
}
