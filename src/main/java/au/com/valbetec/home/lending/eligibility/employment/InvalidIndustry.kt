/*
 * Shared validation error for an empty industry; its message is read from string resources when
 * the object is first initialised.
 */
package au.com.valbetec.home.lending.eligibility.employment

import au.com.valbetec.R
import au.com.valbetec.arch.state.form.ValidationException
import resources.StringResources

object InvalidIndustry : ValidationException(
        StringResources.getString(R.string.validation_error_empty_industry)
)
