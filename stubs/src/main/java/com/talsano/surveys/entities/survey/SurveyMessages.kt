// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the texts a survey sets for its buttons and comment fields (null: the app's defaults).
package com.talsano.surveys.entities.survey

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class SurveyMessages(
    val navigationBackText: String? = null,
    val submitText: String? = null,
    val inputTextPlaceholder: String? = null,
) : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SurveyMessages> {
            override fun createFromParcel(source: Parcel) = source.readSerializable() as SurveyMessages
            override fun newArray(size: Int) = arrayOfNulls<SurveyMessages>(size)
        }
    }
}
