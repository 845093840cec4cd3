/*
 * Renders a form survey point as a vertical list of field views inside formContainer, then reads
 * them back as answers, validation results and saved input. buildFormFields adds one view per
 * field in allFields order, and collectAnswers, validateFields and checkInitialValidation find a
 * field's view by its position in that list. setColorScheme and initFormContainer must run before
 * buildFormFields, because both lateinit properties are read there. onStop stores the typed texts
 * under the survey point id, and buildFormFields reads them back so a rebuilt form shows earlier
 * entries.
 */
package talsano.micro.form

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import au.com.valbetec.R
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import colorutils.ColorUtils
import com.talsano.surveys.entities.attributes.MicroTalsanoSelectionType
import com.talsano.surveys.entities.attributes.MicroTalsanoTextInputStyle
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.entities.views.AnswerableView
import com.talsano.surveys.entities.views.InitialValidationView
import com.talsano.surveys.entities.views.ValidationView
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.widgets.MicroTalsanoTextInput
import compat.BundleCompatApi
import fields.ConfirmationFieldView
import fields.SecurityInfoFieldView
import question.BaseFormFragment
import selection.SelectionDrawables
import validation.FormValidators

class MicroFormFragment : BaseFormFragment<MicroColorScheme>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read once, on first access, from the fragment arguments; requireArguments throws if none
     * were set, and the cast throws if "SURVEY_POINT" is missing or holds another type.
     */
    val surveyPoint: SurveyFormSurveyPoint by lazy {
        requireArguments().getSerializable("SURVEY_POINT") as SurveyFormSurveyPoint
    }

    private lateinit var formContainer: LinearLayout
    private lateinit var colorScheme: MicroColorScheme

    override fun setColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    /**
     * Builds one answer for each field whose view at the same position implements AnswerableView.
     * Other fields are skipped, so the list can be shorter than allFields: with three fields where
     * only the first and third views are answerable, two answers come back, carrying the first and
     * third ids.
     */
    override fun collectAnswers(): List<SurveyAnswer> {
        val answers = ArrayList<SurveyAnswer>()

        surveyPoint.allFields.forEachIndexed { index, field ->
            (formContainer.getChildAt(index) as? AnswerableView)?.let { view ->
                answers.add(
                    SurveyAnswer().also {
                        it.answerType = field.fieldType
                        // The view's content is copied as is and may be null; onStop stores null
                        // as an empty string.
                        it.content = view.answer
                        it.answerId = field.id
                    }
                )
            }
        }

        return answers
    }

    override fun initFormContainer(view: View) {
        formContainer = view.requireViewById(R.id.fragment_micro_form_forms)
    }

    /**
     * Returns true only when every ValidationView reports valid; getChildAt gives null past the
     * child count, and mapIndexedNotNull drops those positions.
     */
    override fun validateFields(): Boolean {
        var anyValidationFailed = false
        // Every field is validated so that each one shows its own error state.
        surveyPoint.allFields.mapIndexedNotNull { index, _ ->
            formContainer.getChildAt(index)
        }.filterIsInstance<ValidationView>().forEach { view ->
            if (!view.validate()) {
                anyValidationFailed = true
            }
        }
        return !anyValidationFailed
    }

    /**
     * Unlike validateFields, this checks InitialValidationView content and reports the result to
     * stateListener instead of returning it.
     */
    fun checkInitialValidation() {
        var anyInitialValidationFailed = false
        surveyPoint.allFields.mapIndexedNotNull { index, _ ->
            formContainer.getChildAt(index)
        }.filterIsInstance<InitialValidationView>().forEach { view ->
            if (!view.isInitiallyValid()) {
                anyInitialValidationFailed = true
            }
        }
        // A single failing view makes the first argument false even if all others pass; the second
        // argument is always false here.
        stateListener.onValidationStateChanged(QuestionValidationState(!anyInitialValidationFailed, false))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_micro_form, container, false)
    }

    /**
     * Runs on every stop, so the texts are saved again each time with the latest entries.
     */
    override fun onStop() {
        super.onStop()
        val bundle = Bundle()
        val answers = collectAnswers()
        // Keeps the typed texts, keyed by field id, so they can be restored later.
        bundle.putSerializable(
            "SAVED_INPUTS",
            HashMap(answers.associate { answer ->
                answer.answerId to (answer.content ?: "")
            })
        )
        // buildFormFields passes the same survey point id to restoreState, so both sides must use
        // that id.
        savedStateStore().saveState(bundle, surveyPoint.id)
    }

    /**
     * Adds a checkbox view for "confirmation", a disclaimer view for "security_info", and a themed
     * text input for every other type, then reports the starting validation state.
     */
    override fun buildFormFields() {

        val bundle = savedStateStore().restoreState(surveyPoint.id)

        // Gives an empty map when nothing was saved or the stored value is not a Map, so every
        // text input then starts empty.
        val savedInputs = (if (bundle == null) {
            null
        } else {
            // From API 33 the read goes through BundleCompatApi; older versions use the
            // single-argument getSerializable.
            if (Build.VERSION.SDK_INT >= 33) {
                BundleCompatApi.getSavedInputs(bundle)
            } else {
                bundle.getSerializable("SAVED_INPUTS")
            }
        }) as? Map<Long, String> ?: emptyMap()

        surveyPoint.allFields.orEmpty().forEach { field ->
            if (field.fieldType == "confirmation") {
                // Without an attached context this field gets no view; return@forEach moves on to
                // the next field instead of leaving the method.
                val context = context ?: return@forEach
                ConfirmationFieldView(context).apply {
                    setInputLabel(field.label)
                    // Tints the background with the answer colour at the answer-background
                    // opacity; SRC_IN keeps the drawable's shape and replaces its colour.
                    container.background.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ColorUtils.withOpacity(MicroColorControlOpacity.AnswerBackground.opacityValue, colorScheme.answer),
                            BlendModeCompat.SRC_IN
                        )
                    )
                    inputLabel.setTextColor(colorScheme.answer)
                    checkbox.background = SelectionDrawables.createSelectableItemBackground(colorScheme)
                    checkbox.buttonDrawable = SelectionDrawables.obtainSelectionDrawable(this.context, colorScheme, MicroTalsanoSelectionType.Checkbox)
                    bindValidation(
                        FormValidators.errorMessage(context, field.fieldType),
                        if (field.required) { FormValidators.emptyTextValidator } else { FormValidators.trueFlagProvider }
                    )
                }.also {
                    formContainer.addView(it)
                }
            } else if (field.fieldType == "security_info") {
                // Same skip on a null context as the confirmation branch, written inline; this
                // view gets no validation binding.
                SecurityInfoFieldView(context ?: return@forEach).apply {
                    container.background.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ColorUtils.withOpacity(MicroColorControlOpacity.AnswerBackground.opacityValue, colorScheme.answer),
                            BlendModeCompat.SRC_IN
                        )
                    )
                    icon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(colorScheme.answer, BlendModeCompat.SRC_IN))
                    secureDisclaimer.setTextColor(colorScheme.answer)
                    setDisclaimerLabel(field.label)
                }.also {
                    formContainer.addView(it)
                }
            } else {
                // Example: a saved map {7: "a"} gives "a" for field id 7 and "" for field id 8.
                val savedInput = savedInputs.getOrElse(field.id) { "" }
                val input = context?.let { context ->
                    MicroTalsanoTextInput(context).apply {
                        setAutoSaveEnabled(false)
                        setInputStyle(MicroTalsanoTextInputStyle.FORM)
                        // Field types not listed fall back to plain text input.
                        setInputType(when (field.fieldType) {
                            "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            "phone" -> InputType.TYPE_CLASS_PHONE
                            "first_name" -> InputType.TYPE_TEXT_FLAG_CAP_WORDS
                            "last_name" -> InputType.TYPE_TEXT_FLAG_CAP_WORDS
                            "website" -> InputType.TYPE_TEXT_VARIATION_URI
                            else -> InputType.TYPE_CLASS_TEXT
                        })
                        a(colorScheme)

                        // The assigned lambda re-checks the whole form, not only this field.
                        g = {
                            checkInitialValidation()
                        }

                        // Sets the restored text without triggering the input's own text watcher.
                        e.removeTextChangedListener(f)
                        e.setText(savedInput)
                        e.addTextChangedListener(f)
                        // A required field labelled "Email" shows "Email*".
                        setInputLabel(field.label + if (field.required) "*" else "")

                        // Optional text inputs get no bindValidation call here.
                        if (field.required) {
                            // The error text is chosen by field type; email fields get the email
                            // validator and other types the non-empty one.
                            bindValidation(
                                FormValidators.errorMessage(context, field.fieldType),
                                when (field.fieldType) {
                                    "email" -> FormValidators.emailTextValidator
                                    "security_info" -> FormValidators.alwaysValidTextValidator
                                    "confirmation" -> FormValidators.alwaysValidTextValidator
                                    else -> FormValidators.nonEmptyTextValidator
                                })
                            i = if (field.fieldType == "confirmation" || field.fieldType == "security_info") { FormValidators.nonBlankTextValidator } else { FormValidators.flagPassThrough }
                        }
                    }
                }
                // Only text inputs get full width, wrapped height and a bottom margin from
                // resources; the confirmation and security views are added with default params.
                val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.talsano_micro_space_xs)
                }
                // A null input means no context was attached, so no view is added for this field.
                if (input != null) {
                    formContainer.addView(input, params)
                }
            }
        }

        // Runs after all field views are added, so the listener hears the form's starting state
        // before any typing.
        checkInitialValidation()
    }
}
