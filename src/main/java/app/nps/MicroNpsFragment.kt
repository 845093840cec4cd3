/*
 * Shows one NPS question as a fragment and keeps its answer and comment across stops. bindData
 * restores any cached answer and comment for the survey point, passes them with the settings and
 * colours to MicroNpsViews, and reports validation. onStart attaches the adapter's selection
 * callback. onStop saves the current answer and comment through answerStore, keyed by
 * surveyPoint.id, then detaches the callback. Picking an answer or editing the comment updates
 * commentText and sends the new validation state to validationListener. findViews and
 * setColorScheme must run before bindData, because it reads the lateinit fields they set.
 */
package app.nps

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.display.getWindowSize
import app.survey.NpsAnswerAdapter
import app.util.text.orDefault
import app.theme.ColorSchemeBase
import au.com.valbetec.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MicroNpsFragment : ColorSchemeBase<MicroColorScheme>() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var leftDescriptionTextView: TextView
    private lateinit var rightDescriptionTextView: TextView
    private lateinit var commentField: MicroTalsanoCommentField

    /**
     * Read once, on first use. The arguments must hold a SurveyNpsSurveyPoint under this key,
     * since a missing or differently typed value makes the cast throw.
     */
    private val surveyPoint by lazy { (arguments?.getSerializable("SURVEY_POINT") as SurveyNpsSurveyPoint) }
    /**
     * Looked up on every access, so it stays null until bind sets an NpsAnswerAdapter, and the ?.
     * calls below then do nothing. Reading it before findViews throws, because recyclerView is
     * lateinit.
     */
    private val npsAdapter: NpsAnswerAdapter?
        get() = recyclerView.adapter as? NpsAnswerAdapter
    private lateinit var colorScheme: MicroColorScheme
    /**
     * Copy of the comment field's text, kept current by onCommentChanged. Validation and the
     * submitted answer read this copy, not the view.
     */
    private var commentText: String = ""

    override fun setColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_micro_nps, container, false)

    override fun onStart() {
        super.onStart()
        // Sends taps on an answer to onAnswerSelected while the fragment is started. If there is
        // no adapter yet, nothing is attached.
        npsAdapter?.onAnswerSelected = ::onAnswerSelected
    }

    override fun onStop() {
        super.onStop()

        // The answer is stored only when one is selected, but the comment is always stored, even
        // when empty. bindData therefore checks containsKey for the answer.
        val bundle =
            Bundle().also {
                npsAdapter?.selectedAnswer?.let { answer ->
                    it.putSerializable(SELECTED_ANSWER_KEY, answer)
                }
                it.putString(COMMENT_TEXT_KEY, commentText)
            }
        answerStore.save(bundle, surveyPoint.id)
        // Detached after saving, so no selection reaches onAnswerSelected until onStart attaches
        // it again.
        npsAdapter?.onAnswerSelected = null
    }

    override fun findViews(view: View) {
        recyclerView = view.requireViewById(R.id.fragment_micro_nps_recycler)
        leftDescriptionTextView = view.requireViewById(R.id.fragment_micro_nps_label_left)
        rightDescriptionTextView = view.requireViewById(R.id.fragment_micro_nps_label_right)
        commentField = view.requireViewById(R.id.fragment_micro_nps_comment_field)
    }

    override fun bindData() {
        val cachedData = answerStore.load(surveyPoint.id)
        val selectedAnswer =
            if (cachedData != null && cachedData.containsKey(SELECTED_ANSWER_KEY)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    cachedData.getSerializable(SELECTED_ANSWER_KEY, TalsanoNpsAnswerOption::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    cachedData.getSerializable(SELECTED_ANSWER_KEY) as? TalsanoNpsAnswerOption
                }
            } else {
                null
            }
        // A missing cache or key restores an empty comment.
        commentText = cachedData?.getString(COMMENT_TEXT_KEY) ?: ""

        val screenWidth = requireActivity().windowManager.getWindowSize()
        // The hint comes from the fragment's arguments, with the placeholder string passed to
        // orDefault.
        val commentHint =
            requireArguments().getString(COMMENT_HINT_KEY)
                .orDefault(getString(R.string.talsano_input_text_placeholder))
        // The views get onCommentChanged, so edits in the field flow back into commentText.
        val views =
            MicroNpsViews(
                requireContext(),
                recyclerView,
                leftDescriptionTextView,
                rightDescriptionTextView,
                commentField,
                ::onCommentChanged
            )
        val data =
            BindingData(
                surveyPoint.settings,
                selectedAnswer,
                commentText,
                commentHint,
                colorScheme,
                screenWidth
            )

        views.bind(data)

        // Reported once after binding, so a restored answer and comment are validated without
        // waiting for user input.
        validationListener.onValidationChanged(buildValidationState())
    }

    /**
     * Empty until an answer is selected. After that, a single answer built by
     * convertToSurveyAnswer from the current commentText.
     */
    override fun getAnswers(): List<SurveyAnswer> =
        npsAdapter?.selectedAnswer?.let { selectedAnswer ->
            listOf(convertToSurveyAnswer(selectedAnswer))
        } ?: emptyList()

    override fun isValid(): Boolean = buildValidationState().isSuccess

    private fun buildValidationState(): QuestionValidationState {
        val settings = surveyPoint.settings
        val selectedAnswer = npsAdapter?.selectedAnswer
        val answerChosen = selectedAnswer != null
        val commentNotBlank = commentText.isNotBlank()

        // The first flag is false when a mandatory question has no answer, or when an answer is
        // chosen, the comment is enabled and mandatory, and commentText is blank. For example,
        // mandatory, addComment and isCommentMandatory all true, with answer 9 and comment " ",
        // gives false. Any null setting counts as false.
        return QuestionValidationState(
            (answerChosen || !(settings.mandatory ?: false)) &&
                    !(answerChosen && (settings.addComment ?: false) && (settings.isCommentMandatory ?: false) && !commentNotBlank),

            // the answer is checked only for a mandatory question whose comment field isn't shown
            (settings.mandatory ?: false) && !(answerChosen && isCommentEnabled())
        )
    }

    private fun onAnswerSelected(answerOption: TalsanoNpsAnswerOption) {
        // show the comment field after an answer is selected when comments are enabled in the survey
        if (isCommentEnabled()) {
            // Runs on the view's lifecycle scope, so the delayed steps are cancelled if the view
            // is destroyed first. After waiting 250 ms, d() runs once the field is laid out, or at
            // once if it already is.
            viewLifecycleOwner.lifecycleScope.launch {
                commentField.visibility = View.VISIBLE
                commentField.c()
                delay(KEYBOARD_OPEN_ANIMATION_DELAY)
                commentField.doOnLayout { commentField.d() }
            }
        }

        // Validation is sent before the answer. The second argument to onAnswerChanged is true
        // only when the survey offers no comment field.
        validationListener.onValidationChanged(buildValidationState())

        validationListener.onAnswerChanged(
            convertToSurveyAnswer(answerOption),
            !isCommentEnabled()
        )
    }

    /**
     * Called by the comment field on each edit. It updates only commentText and validation;
     * getAnswers rebuilds the comment from commentText later.
     */
    private fun onCommentChanged(value: String) {
        commentText = value
        validationListener.onValidationChanged(buildValidationState())
    }

    /**
     * The NPS value fills content, answer and answerId alike: a value of 7 gives "7", "7" and 7L.
     * The comment is attached only when comments are enabled and the text is not blank; otherwise
     * it is null.
     */
    private fun convertToSurveyAnswer(selected: TalsanoNpsAnswerOption) =
        SurveyAnswer().apply {
            content = selected.value.toString()
            answer = selected.value.toString()
            answerId = selected.value.toLong()

            comment = if (commentText.isNotBlank() && isCommentEnabled()) commentText else null
        }

    /**
     * A null addComment means comments are off.
     */
    private fun isCommentEnabled() =
        surveyPoint.settings.addComment ?: false

    companion object {
        /**
         * The first two keys are written by onStop and read back by bindData through answerStore.
         * The comment hint key is read from the fragment's arguments.
         */
        private const val SELECTED_ANSWER_KEY = "SELECTED_ANSWER"
        private const val COMMENT_TEXT_KEY = "COMMENT_FIELD_TEXT"
        private const val COMMENT_HINT_KEY = "COMMENT_HINT"
        private const val KEYBOARD_OPEN_ANIMATION_DELAY = 250L
    }
}
