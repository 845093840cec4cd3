/*
 * Shows the back and submit controls for one survey point, driven by a SurveyConfig stored in the
 * fragment arguments. bindViews must assign submitView before applyColors, bindTexts or
 * updateSubmitState run, since all three read that lateinit field. applyColors builds
 * enabled/disabled state lists from a MicroColorScheme. bindTexts chooses button titles and wires
 * clicks that submit answers or step back through submitListener's surveyManager.
 * updateSubmitState maps a validation result to a split, hidden or standard submit state.
 */
package app.survey3

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.submit.SubmitState
import app.submit.SubmitViewConfiguration
import au.com.valbetec.R
import colorutils.ColorUtils
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.models.SurveyPointDisplayRequest
import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonLinkCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonNextCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.views.MicroSubmitView
import text.input.handwriting.CompatApi
import drawables.DrawableUtils
import helpers.ShuffleHelper
import java.util.Collections
import surveyui.SurveyBaseFragment
import config.SurveyConfig
import util.StringUtils

class SurveyMicroFragment : SurveyBaseFragment<MicroColorScheme>() {

    /**
     * Resolved on first access. requireArguments throws if the fragment has no arguments. On API
     * 33 and above the value comes from CompatApi.getConfig; below that, the "config" parcelable
     * is safe-cast. A missing or non-SurveyConfig value ends in IllegalStateException.
     */
    private val configuration: SurveyConfig by lazy {
        requireArguments().let {
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    CompatApi.getConfig(it,)
                } else {
                    it.getParcelable<Parcelable>("config",) as? SurveyConfig
                }
            ) as SurveyConfig? ?: throw IllegalStateException("Missing configuration")
        }
    }

    /**
     * Assigned in bindViews; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var submitView: MicroSubmitView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_micro_submit,
            container,
            false,
        )
    }

    override fun applyColors(colors: ColorScheme) {
        // Throws ClassCastException if any ColorScheme other than a MicroColorScheme is passed.
        val colorScheme = colors as MicroColorScheme
        val view = submitView
        view.c.setBackgroundColor(
            ColorUtils.withOpacity(MicroColorControlOpacity.Divider.opacityValue, colorScheme.question),
        )

        val backButton = view.d
        backButton.a = colorScheme
        val backContext = backButton.context
        // ColorStateList checks states in order, so the enabled entry wins first and the negated
        // entry covers the disabled case. Each colors array must line up index for index with
        // these states.
        val backStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        )
        // Enabled uses the button color at full opacity. Disabled uses the answer color at
        // OutlinedButtonBorderDisabled opacity.
        val backBorderColors = intArrayOf(
            ColorUtils.withOpacity(1.0f, colorScheme.button),
            ColorUtils.withOpacity(MicroColorControlOpacity.OutlinedButtonBorderDisabled.opacityValue, colorScheme.answer),
        )
        val borderWidth = backContext.resources.getDimensionPixelSize(R.dimen.talsano_micro_border_width_default)
        // Only a stroke is set and no fill colour, giving a rounded outline whose border follows
        // the enabled state.
        val backDrawable = GradientDrawable()
        backDrawable.setShape(GradientDrawable.RECTANGLE)
        backDrawable.setCornerRadius(backContext.resources.getDimension(R.dimen.talsano_micro_button_radius))
        backDrawable.setStroke(borderWidth, ColorStateList(backStates, backBorderColors))
        backButton.background = DrawableUtils.buttonBackground(backDrawable, backContext)

        val submitTextStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        )
        // The text colour is derived from the button colour; its disabled variant is the same
        // colour at ButtonTextDisabled opacity.
        val submitTextColor = ColorUtils.contentColorFor(colorScheme.button)
        val submitTextColors = intArrayOf(
            submitTextColor,
            ColorUtils.withOpacity(MicroColorControlOpacity.ButtonTextDisabled.opacityValue, submitTextColor),
        )
        val submitButton = view.e
        submitButton.setTextColor(ColorStateList(submitTextStates, submitTextColors))

        // Resources here come from submitView's context rather than from the button's own context.
        val submitContext = view.context
        val submitStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        )
        // A filled background: the button colour when enabled, and the same colour at
        // ButtonDisabled opacity when disabled.
        val submitBackgroundColors = intArrayOf(
            colorScheme.button,
            ColorUtils.withOpacity(MicroColorControlOpacity.ButtonDisabled.opacityValue, colorScheme.button),
        )
        val submitDrawable = GradientDrawable()
        submitDrawable.setShape(GradientDrawable.RECTANGLE)
        submitDrawable.setCornerRadius(submitContext.resources.getDimension(R.dimen.talsano_micro_button_radius))
        submitDrawable.setColor(ColorStateList(submitStates, submitBackgroundColors))
        submitButton.background = DrawableUtils.buttonBackground(submitDrawable, submitContext)
    }

    override fun bindTexts() {
        // colors.value supplies the message texts (back and submit) used below.
        val colors = ShuffleHelper(configuration.messages)
        val context = requireContext()
        // orDefault is given the localized back label as the fallback for navigationBackText.
        val backButtonTitle = StringUtils.orDefault(
            colors.value.navigationBackText,
            context.getString(R.string.talsano_navigation_button_back),
        )
        val context2 = requireContext()
        val submitButtonTitle = when (configuration.surveyPoint) {
            is SurveyCtaSurveyPoint -> {
                val ctaPoint = (configuration.surveyPoint as SurveyCtaSurveyPoint)
                val pointSubmitText = colors.value.submitText
                // Default CTA label by settings type: Next, Close, or the link label for
                // everything else, including null ctaSettings.
                val ctaButtonText = when (ctaPoint.ctaSettings) {
                    is ButtonNextCtaSettings ->
                        context2.getString(R.string.talsano_cta_button_next, )
                    is ButtonCloseCtaSettings ->
                        context2.getString(R.string.talsano_cta_button_close, )
                    else ->
                        context2.getString(R.string.talsano_cta_button_link, )
                }
                // Priority is a non-blank ctaSettings.buttonText, then a non-blank submitText,
                // then the type default. For example, buttonText "  " with null submitText and
                // ButtonCloseCtaSettings gives the close label.
                ctaPoint.ctaSettings
                    ?.buttonText
                    ?.takeIf { ctaSettingsText -> ctaSettingsText.isNotBlank() }
                    ?: pointSubmitText
                        .takeIf { pointSubmitText -> !pointSubmitText.isNullOrBlank() }
                    ?: ctaButtonText
            }
            else -> {
                StringUtils.orDefault(
                    colors.value.submitText,
                    context2.getString(R.string.talsano_button_submit),
                )
            }
        }

        val mutableConfiguration = SubmitViewConfiguration(
            backButtonTitle = backButtonTitle,
            submitButtonTitle = submitButtonTitle,
            forceCenter = configuration.forceCenter,
        )

        submitView.apply {
            f = mutableConfiguration
            d.setText(mutableConfiguration.backButtonTitle)
            e.text = mutableConfiguration.submitButtonTitle
            // Acts only when a survey exists and the history holds more than one point, so the
            // first point is never popped. With history [p1, p2], the answer count is decremented,
            // p2 is popped, and a display request for p1 is published. navigatedBack is set before
            // publishing.
            setOnBackClick {
                val surveyManager = submitListener.surveyManager
                val survey = surveyManager.survey
                if (survey != null) {
                    val pointHistory = surveyManager.pointHistory
                    if (pointHistory.size > 1) {
                        survey.decrementAnswerCount()
                        surveyManager.navigatedBack = true
                        pointHistory.pop()
                        val point = pointHistory.peek()
                        surveyManager.pointDisplayRequests.publish(SurveyPointDisplayRequest(point, true))
                    }
                }
            }
            // A CTA point submits one answer with ctaSuccess true regardless of validation state;
            // other points go through question validation.
            setOnSubmitClick {
                val surveyPoint = configuration.surveyPoint
                if (surveyPoint is SurveyCtaSurveyPoint) {
                    val submitContext = requireContext()
                    val listener = submitListener
                    val answer = SurveyAnswer()
                    answer.ctaSuccess = true
                    val answerResult = listener.buildAnswer(Collections.singletonList(answer))
                    listener.surveyManager.submitAnswer(listener.surveyPoint, answerResult)
                    val ctaSettings = surveyPoint.ctaSettings
                    if (ctaSettings is ButtonLinkCtaSettings) {
                        val link = ctaSettings.link
                        if (!link.isNullOrBlank()) {
                            // The VIEW intent starts on the main looper after the fragment
                            // animation duration plus 100 ms; a 300 ms duration gives a 400 ms
                            // delay. A null or blank link opens nothing.
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(link))
                            val delay = submitContext.resources
                                .getInteger(R.integer.talsano_fragment_anim_duration) + 100
                            Handler(Looper.getMainLooper()).postDelayed(
                                { submitContext.startActivity(intent) },
                                delay.toLong(),
                            )
                        }
                    }
                } else {
                    val listener = submitListener
                    // Submits only when a current question exists and hasValidAnswer is true;
                    // otherwise the click does nothing. An empty answer list is replaced by one
                    // blank SurveyAnswer, so buildAnswer never receives an empty list.
                    val question = listener.currentQuestion.get()
                    if (question != null && question.hasValidAnswer()) {
                        val answers = question.getAnswers()
                        val answerResult = listener.buildAnswer(
                            if (answers.isEmpty()) Collections.singletonList(SurveyAnswer()) else answers,
                        )
                        listener.surveyManager.submitAnswer(listener.surveyPoint, answerResult)
                    }
                }
            }
        }
    }

    override fun bindViews(view: View) {
        // requireViewById throws IllegalArgumentException if the layout lacks this id.
        submitView = view.requireViewById(R.id.fragment_micro_submit_view)
    }

    override fun updateSubmitState(validationState: QuestionValidationState,) {
        // Split applies only when useSplitSubmit is on and the point is either not final or is the
        // first. A single-point survey (first and final) gets Split with isNextPointAvailable
        // false. A final non-first point falls back to Hidden or Standard.
        val state = (
            if (configuration.useSplitSubmit && (!configuration.isFinalPoint || configuration.isFirstPoint)
                ) {
                    SubmitState.Split(
                        isNextPointAvailable = !configuration.isFinalPoint,
                        isEnabled = validationState.isSuccess,
                    )
                } else {
                    // Hidden is chosen only when validation asks to hide the default button;
                    // otherwise Standard follows validationState.isSuccess.
                    if (validationState.hideDefaultSubmitButton) {
                        SubmitState.Hidden
                    } else {
                        SubmitState.Standard(isEnabled = validationState.isSuccess)
                    }
                }
        )

        submitView.setState(state, )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
