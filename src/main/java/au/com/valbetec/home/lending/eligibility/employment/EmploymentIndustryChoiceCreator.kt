/*
 * Rebuilds an EmploymentIndustryChoice from a parcel by reading the single label that
 * writeToParcel wrote. The identifier and description come back from the class's own defaults.
 */
package au.com.valbetec.home.lending.eligibility.employment

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import au.com.valbetec.home.lending.eligibility.employment.EmploymentDetailsFragment.EmploymentIndustryChoice

class EmploymentIndustryChoiceCreator : Parcelable.Creator<EmploymentIndustryChoice> {
    override fun createFromParcel(source: Parcel): EmploymentIndustryChoice {
        return EmploymentIndustryChoice(
            label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
        )
    }

    override fun newArray(size: Int): Array<EmploymentIndustryChoice?> {
        return arrayOfNulls(size)
    }
}
