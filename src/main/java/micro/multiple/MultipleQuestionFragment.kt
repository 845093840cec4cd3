package micro.multiple

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import au.com.valbetec.R

import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.multiple.SurveyPointMultipleSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

import app.survey.csat.MicroAnswersAdapter
import app.util.view.CardViewUtils

import util.StringUtils
import base.BaseFragment
import push.AnswerMapper
import selection.SelectionDrawables

class MultipleQuestionFragment : BaseFragment<MicroColorScheme>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_micro_question_multiple, container, false)

    override fun bindViews(view: View) {
        recyclerView =
            view.requireViewById(R.id.multiple_question_recycler)
    }

    override fun onStop() {
        // Triggered when the fragment leaves the screen, allows saving its current state
        super.onStop()

        // An empty bundle is still saved when there is no adapter. On restore the missing key
        // yields null, so fresh items are built.
        val bundle = Bundle()
        val answers = adapter?.currentItems()
        if (answers != null) {
            // Saved under the same "ANSWER_ITEMS" key that setUpAdapter reads. The copy gives
            // putParcelableArrayList the ArrayList it requires.
            bundle.putParcelableArrayList("ANSWER_ITEMS", ArrayList(answers))
        }
        answerStore.save(
            bundle,
            // Provides the question identifier for state matching
            questionProvider.value.id
        )
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    /**
     * The suppression covers the untyped getParcelableArrayList used below API 33.
     */
    @Suppress("DEPRECATION")
    override fun setUpAdapter() {

        // Restores previously saved answer items for this question
        val state = answerStore.restore(questionProvider.value.id)

        // Loads saved answers when available, otherwise creates new items
        val answers = state?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("ANSWER_ITEMS", AnswerItem::class.java)
            } else {
                it.getParcelableArrayList<AnswerItem>("ANSWER_ITEMS")
            }
        }
            ?: run {
                val question = questionProvider.value

                // New items keep the order of the point answers.
                val pointAnswers = AnswerMapper.toPointAnswers(question)

                // Defines the shared comment configuration for all answer items
                val settings = question.settings as SurveyPointMultipleSettings
                // Ensures a stable non-null presentation value for the comment label
                val commentLabel = settings.commentLabel.orEmpty()
                // Ensures a stable non-null hint value for the comment input field,
                // falling back to the localized placeholder
                val commentHint = StringUtils.orDefault(
                    requireArguments().getString("COMMENT_HINT"),
                    getString(R.string.talsano_input_text_placeholder)
                )

                // Fresh items start unchecked with an empty comment.
                pointAnswers.map { answer ->
                    AnswerItem(
                        // Stores the unique identifier of the answer option
                        id = answer.id,
                        // Stores the display title for the answer option
                        title = answer.possibleAnswer,
                        // Defines whether this answer can display an additional comment input
                        commentAvailable = answer.addingCommentAvailable,
                        // Defines the comment label shared across answers
                        commentLabel = commentLabel,
                        // Defines the comment hint shared across answers
                        commentHint = commentHint,
                        comment = "",
                        checked = false
                    )
                }
            }

        // Selection changes and other adapter interactions both republish the validation state.
        this.adapter =
            MicroAnswersAdapter(answers, colorScheme, 1).apply {
                // Stores the callback triggered upon user selection updates
                setOnAnswerSelectedListener(ValidationStateCallback(this@MultipleQuestionFragment))
                // Stores the listener notified about user interactions inside the adapter
                setOnAdapterInteractionListener(ValidationStateCallback(this@MultipleQuestionFragment))
            }

        recyclerView.apply {
            // Binds the adapter to render multiple selectable answer items
            this.adapter = this@MultipleQuestionFragment.adapter
            // With no item animator, item changes are shown without animation.
            itemAnimator = null
        }

        // Focus is deferred until the view's animation ends. requireView throws if the view does
        // not exist.
        CardViewUtils.runWhenAnimationEnds(requireView()) {
            adapter?.requestCommentFocus()
        }

        // Notifies parent about current input state
        validationListener?.onValidationChanged(buildValidationState())
    }

    /**
     * Applies the same rules that are sent to the validation listener.
     */
    override fun isValid(): Boolean = buildValidationState().isSuccess

    /**
     * Converts current answers and their comments into [SurveyAnswer] objects. If no items found or selected, returns an
     * empty list.
     */
    override fun collectSurveyAnswers(): List<SurveyAnswer> =
        // Extracts current answer items from the adapter to collect their state
        adapter
            ?.currentItems()
            // Ensures a stable non-null value by defaulting to an empty list
            .orEmpty()
            // Filters the list to retain only selected answer items
            .filter { it.checked }
            // Maps each item to a survey answer containing its answer value and optional comment
            .map { item ->
                // Stores the optional comment when provided and comments are enabled for the item, otherwise null
                val comment = item.comment.takeIf { item.comment.isNotBlank() && item.commentAvailable }
                // The comment is null when it is blank or when the item does not allow comments.
                SurveyAnswer().apply {
                    this.questionAnswerId = item.id
                    this.answer = item.title
                    this.comment = comment
                }
            }

    fun buildValidationState(): QuestionValidationState {
        // The cast throws ClassCastException if the question carries other settings.
        val settings = questionProvider.value.settings as SurveyPointMultipleSettings

        // Holds all items, checked or not. With no adapter the list is empty.
        val checkedAnswers = adapter?.currentItems().orEmpty()

        // A null mandatory flag counts as optional, unlike the comment flag below. With no items,
        // a mandatory question is invalid.
        val isSelectionValid = if (settings.mandatory == true) checkedAnswers.any { it.checked } else true

        // Fails when any checked item that allows comments has a blank one.
        val isCommentValid = checkedAnswers.none {
            it.checked &&
                    it.commentAvailable &&
                    it.comment.isBlank() &&
                    // A missing setting counts as a mandatory comment
                    settings.isCommentMandatory != false
        }

        return QuestionValidationState(isSelectionValid && isCommentValid, false)
    }

    private var adapter: MicroAnswersAdapter? = null

    /**
     * applyColorScheme must run before setUpAdapter reads this, or the access throws.
     */
    private lateinit var colorScheme: MicroColorScheme

    /**
     * Assigned in bindViews. setUpAdapter throws if it runs first.
     */
    private lateinit var recyclerView: RecyclerView

    // Provides lazy access for the question contained in the survey
    private val questionProvider =
        lazy { SelectionDrawables.questionPoint(this) as SurveyQuestionSurveyPoint }
}
