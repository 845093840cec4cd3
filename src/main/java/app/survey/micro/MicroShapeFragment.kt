/*
 * Shows one shape-rating question as a row or column of shapes with side labels and an optional
 * comment field, and reports whether it is valid and which answer was chosen. populateView
 * restores a saved selection and comment, picks a vertical or horizontal RecyclerView layout,
 * sizes horizontal items to the page, then binds the adapter, labels and comment field. Shape
 * clicks reach onAnswerSelected while the fragment is started, and comment edits reach
 * onCommentEntered; both rerun computeValidation. The comment text and the view's selection are
 * written to the item state store in onStop under the survey point id, which populateView reads
 * back.
 */
package app.survey.micro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.micro2.HorizontalShapeAdapter
import app.survey.micro2.SpacingItemDecoration
import app.survey.micro2.SurveyQuestionContract
import app.survey.micro2.VerticalShapeAdapter
import app.survey.question.BaseSurveyQuestionFragment
import app.util.display.isLandscape
import app.util.display.screenWidth
import app.util.text.orDefault
import app.util.view.ItemMetrics
import au.com.valbetec.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.shape.micro.MicroShapeView
import kotlinx.coroutines.launch
import kotlin.math.min

internal class MicroShapeFragment : BaseSurveyQuestionFragment<MicroColorScheme>(), SurveyQuestionContract {

    /**
     * Read once on first access; the !! makes a missing "SURVEY_POINT" argument throw rather than
     * yield null.
     */
    private val surveyPointLazy = lazy {
        requireArguments().getParcelable<SurveyQuestionSurveyPoint>("SURVEY_POINT")!!
    }
    private lateinit var shapeView: MicroShapeView
    /**
     * Restored in populateView, replaced on every comment edit and saved in onStop, so it always
     * holds the latest typed text.
     */
    private var comment = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_micro_shape, container, false)

    override fun onStart() {
        super.onStart()
        // The fragment itself is the click listener, so taps reach onAnswerSelected only between
        // onStart and onStop.
        shapeView.setOnShapeItemClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        Bundle().run {
            // With no selection the id key is left out, which populateView treats as nothing
            // selected.
            shapeView.selectedAnswer?.let { putLong("SELECTED_ANSWER_ID", it.id) }
            putString("COMMENT_FIELD_TEXT", comment)
            itemStateStore().saveItemState(this, surveyPoint.id)
        }
        shapeView.setOnShapeItemClickListener(null)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        shapeView.apply {
            this.colorScheme = colorScheme
            leftLabel.setTextColor(colorScheme.answer)
            rightLabel.setTextColor(colorScheme.answer)
            commentField.a(colorScheme)
        }
    }

    override fun populateView() {
        val savedData = itemStateStore().getSavedItemState(surveyPoint.id)
        val answers = surveyPoint.answers ?: emptyList()
        // The key is checked first because getLong returns 0 for a missing key; a saved id that
        // matches no current answer gives null.
        val selectedAnswer = savedData?.takeIf { it.containsKey("SELECTED_ANSWER_ID") }
            ?.getLong("SELECTED_ANSWER_ID")
            ?.let { selectedId ->
                answers.firstOrNull { it.id == selectedId }
            }
        comment = savedData?.getString("COMMENT_FIELD_TEXT") ?: ""

        // A safe cast, so settings of another type leave shape, labels and comment label empty
        // instead of failing.
        val surveyPointShapeSettings = surveyPoint.settings as? SurveyPointShapeSettings

        val bindingData = BindingData(
            isLandscape = isLandscape(resources),
            surveyPoint = surveyPoint,
            selectedAnswer = selectedAnswer,
            screenWidth = screenWidth(requireActivity().windowManager),
            pagePadding = requireActivity().resources.getDimension(R.dimen.talsano_micro_page_padding).toInt(),
            commentHint = requireArguments().getString("COMMENT_HINT")
                .orDefault(getString(R.string.talsano_input_text_placeholder)),
            comment = comment,
        )

        val onCommentChange = ::onCommentEntered

        val surveyPoint = bindingData.surveyPoint
        val pointAnswers = surveyPoint.answers ?: emptyList()
        val answersCount = pointAnswers.size
        // Vertical only when there are more than five answers in portrait; for example, 7 answers
        // give a column in portrait and a row in landscape, and 5 always give a row.
        val isVertical = answersCount > 5 && !bindingData.isLandscape
        // The third argument is reverseLayout, so the vertical list runs from the bottom up.
        val layoutManager = LinearLayoutManager(
            shapeView.context,
            if (isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
            isVertical,
        )
        val recyclerView = shapeView.recyclerView
        recyclerView.layoutManager = layoutManager

        val adapter = when {
            isVertical -> VerticalShapeAdapter(
                pointAnswers,
                shapeView.colorScheme,
                surveyPointShapeSettings?.shape,
                surveyPointShapeSettings
            )

            else -> {
                val horizontalSpacing =
                    shapeView.context.resources.getDimension(R.dimen.talsano_micro_question_shape_horizontal_item_spacing)
                        .toInt()

                val horizontalImageSize =
                    shapeView.context.resources.getDimension(R.dimen.talsano_micro_question_shape_horizontal_image_size)
                        .toInt()

                // Items shrink to fit the page width; any remaining space is split evenly around them
                val totalAvailableWidth = bindingData.screenWidth - bindingData.pagePadding * 2
                // For example, a 1080 px screen with 32 px padding leaves 1016 px; 5 answers with
                // 16 px spacing use 64 px, and 150 px images give min(952, 750) = 750, so
                // itemWidth is 150 and trailingMargin is (1016 - 750 - 64) / 2 = 101.
                val totalSpacingWidth = (answersCount - 1) * horizontalSpacing
                val maxItemsWidth =
                    min((totalAvailableWidth - totalSpacingWidth).toDouble(), (horizontalImageSize * answersCount).toDouble())
                val itemWidth = (maxItemsWidth / answersCount).toInt()
                val trailingMargin = ((totalAvailableWidth - maxItemsWidth - totalSpacingWidth) / 2).toInt()
                val itemMetrics = ItemMetrics(
                    itemWidth = itemWidth,
                    horizontalSpacing = horizontalSpacing,
                    trailingMargin = trailingMargin,
                )
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(answersCount, itemMetrics)
                )
                HorizontalShapeAdapter(
                    pointAnswers,
                    shapeView.colorScheme,
                    surveyPointShapeSettings?.shape,
                    itemWidth,
                )
            }
        }.apply {
            // The restored selection is set before the adapter is attached, so the first layout
            // already shows it.
            this.selectedAnswer = bindingData.selectedAnswer
            notifyDataSetChanged()
        }

        // The view keeps its own reference to the adapter in addition to the RecyclerView's.
        shapeView.shapeAdapter = adapter

        recyclerView.adapter = adapter

        shapeView.apply {
            // Side labels only suit the row layout, so the column hides them.
            val labelVisibility = if (isVertical) View.GONE else View.VISIBLE
            leftLabel.apply {
                visibility = labelVisibility
                text = surveyPointShapeSettings?.leftText ?: ""
            }
            rightLabel.apply {
                visibility = labelVisibility
                text = surveyPointShapeSettings?.rightText ?: ""
            }

            val commentLabel = surveyPointShapeSettings?.commentLabel ?: ""
            commentField.apply {
                setLabel(commentLabel)
                inputHint = bindingData.commentHint
                b(bindingData.comment, onCommentChange)
                val commentAnswerPresent = pointAnswers.firstOrNull { it.addingCommentAvailable } != null
                // Uses the same rule as commentFieldShown in computeValidation, so the visible
                // field and validation agree.
                val shouldShowCommentField = commentAnswerPresent && bindingData.selectedAnswer != null
                visibility = when {
                    shouldShowCommentField -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
        // Reported right away so a restored selection or comment counts before any new input.
        validationReporter.report(computeValidation())
    }

    override fun bindViews(view: View) {
        shapeView = view.requireViewById(R.id.fragment_micro_shape_view)
    }

    /**
     * At most one answer, since only a single shape can be selected.
     */
    override fun getSelectedAnswers(): List<SurveyAnswer> = shapeView.selectedAnswer?.let {
        listOf(it.toSurveyAnswer())
    } ?: emptyList()

    val surveyPoint: SurveyQuestionSurveyPoint
        get() = surveyPointLazy.value

    override fun isValid(): Boolean = computeValidation().isSuccess

    private fun computeValidation(): QuestionValidationState {
        // Unlike populateView, this cast is unchecked, so settings of another type throw here.
        val surveyPointShapeSettings = surveyPoint.settings as SurveyPointShapeSettings
        val selected = shapeView.selectedAnswer != null
        val hasCommentAnswers = hasCommentAnswers
        val hasComment = comment.isNotBlank()
        val isMandatory = surveyPointShapeSettings.mandatory == true
        val answerProvided = selected || !isMandatory
        // The comment field is shown once an answer is selected and some answer allows comments
        val commentFieldShown = hasCommentAnswers && selected
        val commentMissing = commentFieldShown && surveyPointShapeSettings.isCommentMandatory == true && !hasComment
        // For example, with a mandatory question, some answer allowing comments, a selection, a
        // mandatory comment and blank text, the state is (false, false); with the same question
        // but no answer allowing comments, it is (true, true).
        return QuestionValidationState(
            answerProvided && !commentMissing,
            isMandatory && !commentFieldShown,
        )
    }

    private val hasCommentAnswers: Boolean
        get() = surveyPoint.answers.any { it.addingCommentAvailable }

    override fun onAnswerSelected(answer: QuestionPointAnswer) {
        if (hasCommentAnswers) {
            // Tied to the view's lifecycle, so the visibility change is dropped if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                shapeView.commentField.visibility = View.VISIBLE
            }
        }

        validationReporter.report(computeValidation())
        // The second argument is true only when no answer allows comments.
        validationReporter.reportAnswer(answer.toSurveyAnswer(), !hasCommentAnswers)
    }

    /**
     * Passed to the comment field in populateView as its change callback.
     */
    private fun onCommentEntered(text: String) {
        comment = text
        validationReporter.report(computeValidation())
    }

    private fun QuestionPointAnswer.toSurveyAnswer(): SurveyAnswer {
        // A blank comment, or a question where no answer allows comments, sends null instead of
        // text.
        val comment = comment.takeIf { it.isNotBlank() && hasCommentAnswers }
        return SurveyAnswer().also {
            it.questionAnswerId = id
            it.comment = comment
            it.answer = possibleAnswer
        }
    }
}
