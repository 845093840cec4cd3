// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// what the submit bar of one point is told (app/survey3/SurveyMicroFragment's "config" argument).
package config

import android.os.Parcel
import android.os.Parcelable
import com.talsano.surveys.entities.survey.SurveyMessages
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import java.io.Serializable

class SurveyConfig(
    val messages: SurveyMessages,
    val surveyPoint: SurveyPoint,
    val forceCenter: Boolean,
    val useSplitSubmit: Boolean,
    val isFirstPoint: Boolean,
    val isFinalPoint: Boolean,
) : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SurveyConfig> {
            override fun createFromParcel(source: Parcel) = source.readSerializable() as SurveyConfig
            override fun newArray(size: Int) = arrayOfNulls<SurveyConfig>(size)
        }
    }
}
