package au.com.valbetec.home.lending.eligibility.employment

import app.auth.session.UserPreferences
import au.com.valbetec.data.model.user.Employer
import android.util.Log

// The employment form's parts of the user preferences, under the names EmploymentViewModel calls
// (written from its callers): each part is stored as it is chosen, and the request body is read
// back from them.

fun UserPreferences.saveEmployerName(name: String) = setEmployerName(name)

fun UserPreferences.saveEmployerIndustry(industry: String) = setEmployerIndustry(industry)

fun UserPreferences.saveEmploymentTypeCode(code: String) = setEmploymentType(code)

fun UserPreferences.loadEmployer(): Employer =
    Employer(employerIndustry.orEmpty(), employmentType.orEmpty(), employerName.orEmpty())

/** A debug line of the employment form. */
internal fun debugLog(message: () -> String) = Log.d("Employment", message())
