/*
 * Rebuilds a KYCAddressFragment.StreetTypeChoice by reading one CharSequence with TextUtils'
 * creator. The parcel must hold exactly that value at the current position.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

internal class StreetTypeChoiceCreator : Parcelable.Creator<KYCAddressFragment.StreetTypeChoice>{
    override fun createFromParcel(parcel: Parcel):KYCAddressFragment.StreetTypeChoice =
        KYCAddressFragment.StreetTypeChoice(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))

    override fun newArray(size: Int):Array<KYCAddressFragment.StreetTypeChoice?> = arrayOfNulls(size)
}
