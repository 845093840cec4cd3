/*
 * Turns a chosen action item into an employment type and hands it to the fragment's view model.
 */
package au.com.valbetec.home.lending.eligibility.employment

import app.flow2.ActionItem
import au.com.valbetec.data.user.EmploymentType

class EmploymentTypeSelectedCoroutine(val fragment: EmploymentDetailsFragment) {

    suspend operator fun invoke(option: ActionItem) {
        with(fragment) {
            // An identifier that matches no type code falls back to FULL_TIME.
            val type = EmploymentType.values().firstOrNull { it.employmentTypeCode.toString() == option.identifier }
                    ?: EmploymentType.FULL_TIME
            viewModel.setEmploymentType(type)
        }
    }

}
