// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the survey points (questions) a survey holds, as the question screens read them. Each point is
// Serializable (the screens read it with getSerializable) and Parcelable (the host puts it with
// putParcelable); parcelling writes it as one serialized value.
package com.talsano.surveys.entities.survey.questions

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

abstract class SurveyPoint : Parcelable, Serializable {
    abstract val id: Long
    /** The point's question type as the backend names it ("nps", "shape", "smiley_scale", ...). */
    abstract val answerType: String
    var title: String? = null

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SurveyPoint> {
            override fun createFromParcel(source: Parcel) = source.readSerializable() as SurveyPoint
            override fun newArray(size: Int) = arrayOfNulls<SurveyPoint>(size)
        }
    }
}
