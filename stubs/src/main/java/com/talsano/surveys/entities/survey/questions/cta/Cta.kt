// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// a call-to-action point and what its button does (next point, close, or open a link).
package com.talsano.surveys.entities.survey.questions.cta

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import java.io.Serializable

abstract class CtaSettings : Serializable { abstract val buttonText: String? }
class ButtonNextCtaSettings(override val buttonText: String? = null) : CtaSettings()
class ButtonCloseCtaSettings(override val buttonText: String? = null) : CtaSettings()
class ButtonLinkCtaSettings(override val buttonText: String? = null, val link: String? = null) : CtaSettings()

class SurveyCtaSurveyPoint(
    override val id: Long,
    val ctaSettings: CtaSettings?,
    /** The point the button leads to (null: the next in order). */
    val nextSurveyPointIdDependentFromAnswerType: Long? = null,
) : SurveyPoint() {
    override val answerType get() = "cta"
}
