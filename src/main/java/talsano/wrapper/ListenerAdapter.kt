/*
 * Routes each pushed value by kind. Kinds 0 to 6 hand it to a function target. Any other kind
 * treats the target as a survey activity and the value as a request to show one survey point. That
 * point's fragment is found by tag and reused, or built with the point in its arguments, and the
 * container is swapped only when another fragment is showing.
 */
package talsano.wrapper

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.locale.ValueConsumer
import app.survey3.DefaultSurveyPointFragment
import app.survey3.MatrixSurveyPointFragment
import app.survey3.SurveyPointFragment
import au.com.valbetec.R
import com.talsano.surveys.SurveyActivity
import com.talsano.surveys.entities.models.SurveyPointDisplayRequest
import com.talsano.surveys.entities.survey.theme.ThemeType
import firebase.bridge.MultiRoleHandler

/**
 * The target must be a one-argument function for kinds 0 to 6 and a SurveyActivity otherwise; a
 * mismatch throws ClassCastException on the first accept.
 */
class ListenerAdapter(private val target: Any, private val kind: Int) : ValueConsumer {
    override fun accept(value: Any) {
        when (kind) {
            0,1,2,3,4,5,6 -> (target as (Any) -> Unit).invoke(value)
            else -> {
                val activity = target as SurveyActivity
                val request = value as SurveyPointDisplayRequest
                val surveyPoint = request.surveyPoint
                // A point with id 42 gets the tag "42", so asking for it again finds and reuses
                // its fragment.
                val tag = surveyPoint.id.toString()
                var fragment: Fragment? = activity.supportFragmentManager.findFragmentByTag(tag) as SurveyPointFragment?
                if (fragment == null) {
                    val answerType = surveyPoint.answerType
                    val themeHolder = activity.d as MultiRoleHandler
                    val theme = themeHolder.theme as ThemeType?
                    if (theme != ThemeType.NPS) {
                        throw IllegalArgumentException("No support for this question type in current theme: $theme")
                    }
                    fragment = if (answerType == "matrix") MatrixSurveyPointFragment() else DefaultSurveyPointFragment()
                    val args = Bundle()
                    args.putParcelable("SURVEY_POINT", surveyPoint)
                    fragment.arguments = args
                }

                // Identity comparison with the fragment now in the container skips the replace and
                // its animation when the same point is requested twice.
                if (fragment !== activity.supportFragmentManager.findFragmentById(R.id.survey_point_container) as SurveyPointFragment?) {
                    val isBack = request.isNavigatingBack
                    val enterAnimation = if (isBack) R.anim.talsano_slide_in_from_left else R.anim.talsano_slide_in_from_right
                    val exitAnimation = if (isBack) R.anim.talsano_slide_out_to_right else R.anim.talsano_slide_out_to_left
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation)
                    // Adding under the tag is what lets the tag lookup above find this fragment
                    // next time.
                    transaction.replace(R.id.survey_point_container, fragment, tag)
                    transaction.commit()
                }

            }
        }
    }
}
