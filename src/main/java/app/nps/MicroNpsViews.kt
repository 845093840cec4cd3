/*
 * Draws one NPS question into views owned by the caller. bind picks one of three layouts from the
 * settings and from whether the resources report a wide screen. It then builds the matching answer
 * adapter and layout manager and fills in the side labels and the comment field. In the narrow
 * horizontal case it sizes the items so that DEFAULT_NPS_RANGE columns fit the screen width, and
 * hands the leftover width to an item decoration. bind can run again on the same views, because it
 * drops the old decoration and replaces the adapter.
 */
package app.nps

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.display.isWideScreen
import app.survey.NpsAnswerAdapter
import app.survey.NpsHorizontalAdapter
import app.survey.NpsLayout
import app.survey.NpsPortraitHorizontalAdapter
import app.survey.NpsVerticalAdapter
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.questions.nps.AnswerLayout
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import kotlin.math.min

/**
 * Number of columns in the portrait grid, also used to divide the width when sizing its items.
 */
private const val DEFAULT_NPS_RANGE = 6

class MicroNpsViews(
    val context: Context,
    val recyclerView: RecyclerView,
    val leftDescriptionTextView: TextView,
    val rightDescriptionTextView: TextView,
    val commentField: MicroTalsanoCommentField,
    val onCommentChanged: (String) -> Unit,
) {
    fun bind(data: BindingData) {
        val resources = context.resources
        val isWideScreen = resources.isWideScreen()
        val settings = data.settings

        // A missing answersLayout counts as Default. On a wide screen both choices give
        // Horizontal. Otherwise Default becomes Vertical and Horizontal becomes the
        // PortraitHorizontal grid.
        val layout =
            when (settings.answersLayout ?: AnswerLayout.Default) {
                AnswerLayout.Default -> if (isWideScreen) NpsLayout.Horizontal else NpsLayout.Vertical
                AnswerLayout.Horizontal -> if (isWideScreen) NpsLayout.Horizontal else NpsLayout.PortraitHorizontal
            }

        val colorScheme = data.colorScheme
        recyclerView.apply {
            // Only the portrait grid adds a decoration, so one from an earlier bind is dropped first.
            if (itemDecorationCount > 0) removeItemDecorationAt(0)
            val answerAdapter: NpsAnswerAdapter =
                when (layout) {
                    NpsLayout.Horizontal -> {
                        val horizontalAdapter = NpsHorizontalAdapter(colorScheme)
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        horizontalAdapter
                    }
                    NpsLayout.Vertical -> {
                        val verticalAdapter = NpsVerticalAdapter(colorScheme, settings)
                        // Reverse layout places the first item at the bottom.
                        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
                        verticalAdapter
                    }
                    NpsLayout.PortraitHorizontal -> {
                        // All sizes are pixels from getDimension, and the page padding is
                        // truncated before it is doubled. Worked case: screenWidth 1080, page
                        // padding 16, spacing 8 and max item size 120. That gives adjustedWidth
                        // 1048, spacing sum 40, items width min(1008, 720) = 720, item size 120
                        // and side padding (1048 - 720 - 40) / 2 = 144. With screenWidth 600 the
                        // items take 528, the item size is 88 and the padding is 0.
                        val horizontalPadding =
                            resources.getDimension(R.dimen.talsano_micro_page_padding).toInt() * 2

                        val itemSpacing =
                            resources.getDimension(R.dimen.talsano_micro_question_nps_portrait_horizontal_item_spacing)

                        val itemSpacingSum = itemSpacing * (DEFAULT_NPS_RANGE - 1)
                        val maxItemsTotalSize =
                            resources.getDimension(R.dimen.talsano_micro_question_nps_portrait_horizontal_max_item_size) *
                                    DEFAULT_NPS_RANGE

                        val adjustedWidth = data.screenWidth - horizontalPadding
                        val npsItemsWidth =
                            min((adjustedWidth - itemSpacingSum).toDouble(), maxItemsTotalSize.toDouble())
                        // Truncated to whole pixels, so less than one pixel per item is lost.
                        val npsItemSize = (npsItemsWidth / DEFAULT_NPS_RANGE).toInt()

                        val recyclerViewPadding =
                            ((adjustedWidth - npsItemsWidth - itemSpacingSum) / 2).toInt()

                        val portraitAdapter = NpsPortraitHorizontalAdapter(colorScheme, npsItemSize)
                        // DEFAULT_NPS_RANGE vertical spans lay the answers out in rows of six.
                        layoutManager = StaggeredGridLayoutManager(DEFAULT_NPS_RANGE, RecyclerView.VERTICAL)

                        addItemDecoration(NpsItemDecoration(npsItemSize, itemSpacing.toInt(), recyclerViewPadding))
                        portraitAdapter
                    }
                }

            // A restored selection is applied to the new adapter before it is attached to the
            // list.
            data.selectedAnswer?.let(answerAdapter::selectAnswer)
            adapter = answerAdapter
        }

        val leftText =
            getDescriptionText(
                text = settings.textOnTheLeft,
                isLeftLabel = true,
                layout = layout
            )
        val rightText =
            getDescriptionText(
                text = settings.textOnTheRight,
                isLeftLabel = false,
                layout = layout
            )

        leftDescriptionTextView.text = leftText
        rightDescriptionTextView.text = rightText

        // Both labels share one visibility. They show together unless both texts are blank or the
        // layout is Vertical.
        val isLabelsHidden = (leftText.isBlank() && rightText.isBlank()) || layout == NpsLayout.Vertical
        leftDescriptionTextView.visibility = if (isLabelsHidden) View.GONE else View.VISIBLE
        rightDescriptionTextView.visibility = if (isLabelsHidden) View.GONE else View.VISIBLE

        leftDescriptionTextView.setTextColor(colorScheme.answer)
        rightDescriptionTextView.setTextColor(colorScheme.answer)

        commentField.setLabel(settings.commentLabel ?: "")
        commentField.setInputHint(data.commentHint)

        // Shown at bind time only when comments are enabled and an answer is already selected.
        // Otherwise it stays hidden until the fragment shows it.
        commentField.visibility =
            if (settings.addComment == true && data.selectedAnswer != null) View.VISIBLE else View.GONE

        commentField.b(data.comment, onCommentChanged)
        commentField.a(colorScheme)
    }

    /**
     * Horizontal shows the raw text, with null shown as empty. Vertical never shows a label.
     * PortraitHorizontal puts non-blank text into the left or right format string and turns blank
     * or null text into an empty string.
     */
    fun getDescriptionText(
        text: String?,
        isLeftLabel: Boolean,
        layout: NpsLayout,
    ): String =
        when (layout) {
            NpsLayout.Horizontal -> text ?: ""
            NpsLayout.Vertical -> ""
            NpsLayout.PortraitHorizontal ->
                if (!text.isNullOrBlank() && isLeftLabel) {
                    context.getString(R.string.talsano_micro_nps_portrait_horizontal_left_description, text)
                } else if (!text.isNullOrBlank() && !isLeftLabel) {
                    context.getString(
                        R.string.talsano_micro_nps_portrait_horizontal_right_description,
                        text,
                    )
                } else {
                    ""
                }
        }
}
