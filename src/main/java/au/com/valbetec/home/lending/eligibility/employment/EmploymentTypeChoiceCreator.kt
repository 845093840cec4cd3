/*
 * Rebuilds an EmploymentTypeChoice from a parcel, reading identifier, label and description in
 * exactly the order writeToParcel wrote them.
 */
package au.com.valbetec.home.lending.eligibility.employment

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import au.com.valbetec.home.lending.eligibility.employment.EmploymentDetailsFragment.EmploymentTypeChoice

class EmploymentTypeChoiceCreator : Parcelable.Creator<EmploymentTypeChoice> {
    override fun createFromParcel(source: Parcel): EmploymentTypeChoice {
        return EmploymentTypeChoice(
            identifier = source.readString()!!,
            label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
            description = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
        )
    }

    override fun newArray(size: Int): Array<EmploymentTypeChoice?> {
        return arrayOfNulls(size)
    }
}
