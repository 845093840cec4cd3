/*
 * Lists the supported employment types, each with a title, code and description fetched through
 * StringResources.getString. The strings are fetched once, when the enum class is first
 * initialised, and are held in vals, so later changes to the resources are not seen.
 * StringResources must be ready before any constant is first touched, because an exception thrown
 * during enum initialisation surfaces as an ExceptionInInitializerError and leaves the class
 * unusable.
 */
package au.com.valbetec.data.user

import au.com.valbetec.R
import resources.StringResources

enum class EmploymentType(
    val employmentTypeTitle: CharSequence,
    val employmentTypeCode: CharSequence,
    val employmentTypeDesc: CharSequence
) {
    FULL_TIME(
        StringResources.getString(R.string.employment_type_full_time_title),
        StringResources.getString(R.string.employment_type_full_time),
        StringResources.getString(R.string.employment_type_full_time_desc)
    ),
    PART_TIME(
        StringResources.getString(R.string.employment_type_part_time_title),
        StringResources.getString(R.string.employment_type_part_time),
        StringResources.getString(R.string.employment_type_part_time_desc)
    ),
    ON_DEMAND(
        StringResources.getString(R.string.employment_type_ondemand_title),
        StringResources.getString(R.string.employment_type_ondemand),
        StringResources.getString(R.string.employment_type_ondemand_desc)
    ),
    CONTRACTOR(
        StringResources.getString(R.string.employment_type_contractor_title),
        StringResources.getString(R.string.employment_type_contractor),
        StringResources.getString(R.string.employment_type_contractor_desc)
    ),
    CASUAL(
        StringResources.getString(R.string.employment_type_casual_title),
        StringResources.getString(R.string.employment_type_casual),
        StringResources.getString(R.string.employment_type_casual_desc)
    );

    /**
     * This empty companion lets extension functions be declared on EmploymentType.Companion and
     * called as EmploymentType.someFunction().
     */
    companion object
}
