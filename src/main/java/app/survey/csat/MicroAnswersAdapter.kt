/*
 * RecyclerView adapter that draws one of three row layouts, chosen once by the constructor's
 * viewType: csat answers, multiple-choice items or single-choice items. Each bind rebuilds a row
 * from its item's state and attaches fresh click, comment and focus callbacks that receive this
 * adapter. In csat mode, selectAnswer records the choice and redraws the old and new rows. In that
 * mode the untyped fields recyclerView and focusedItem cache the unselected and selected
 * backgrounds. In the choice modes those same fields hold the attached RecyclerView and the
 * focused item, which clearComment and requestCommentFocus use to reach the visible comment field.
 */
package app.survey.csat

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import callbacks.CommentFocusCallback
import app.mvrx.OnClickAction
import app.theme.AnswerBackgroundFactory
import micro.multiple.MultipleAnswerToggle
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import micro.multiple.AnswerItem
import micro.multiple.MultipleAnswerViewHolder
import single.OptionConstantsHolder
import single.SingleAnswerItem

/**
 * items must hold the element type that matches viewType, because binding casts each element and
 * throws on a mismatch.
 */
class MicroAnswersAdapter(
    val items: List<Any>,
    val colorScheme: MicroColorScheme,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Compared with == (equals) against each bound csat item; null means no row is drawn as
     * selected.
     */
    var selectedAnswer: QuestionPointAnswer? = null
    /**
     * AnswerSelectTask casts this to MicroCsatFragment, so in csat mode it must be that fragment
     * or null.
     */
    var adapterListener: Any? = null

    // multiple mode: () -> Unit; single mode: (SingleAnswerItem) -> Unit
    var onAnswerSelected: Any? = null

    fun setOnAnswerSelectedListener(listener: Any?) {
        onAnswerSelected = listener
    }

    fun setOnAdapterInteractionListener(listener: Any?) {
        adapterListener = listener
    }

    /**
     * The cast is unchecked at runtime, so a wrong element fails only when it is read as an
     * AnswerItem.
     */
    @Suppress("UNCHECKED_CAST")
    fun currentItems(): List<AnswerItem> = items as List<AnswerItem>

    // the attached RecyclerView; in csat mode the cached unselected background
    var recyclerView: Any? = null

    // the item whose comment field is focused; in csat mode the cached selected background
    var focusedItem: Any? = null

    /**
     * Every branch returns items.size, so the count is the same in all modes.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            MICRO_SINGLE_TYPE -> items.size
            MICRO_MULTIPLE_TYPE -> items.size
            MICRO_ANSWER_TYPE -> items.size
            else -> items.size
        }
    }

    /**
     * Only the choice modes keep the RecyclerView; in csat mode the field stays free for the
     * background cache.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (viewType) {
            MICRO_MULTIPLE_TYPE -> {
                super.onAttachedToRecyclerView(recyclerView)
                this.recyclerView = recyclerView
            }
            MICRO_SINGLE_TYPE -> {
                super.onAttachedToRecyclerView(recyclerView)
                this.recyclerView = recyclerView
            }
            else -> super.onAttachedToRecyclerView(recyclerView)
        }
    }

    /**
     * Clearing the reference makes the comment-field lookups return null after detach. In csat
     * mode the field is left alone because it holds a cached Drawable, not the view.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (viewType) {
            MICRO_MULTIPLE_TYPE -> {
                super.onDetachedFromRecyclerView(recyclerView)
                this.recyclerView = null
            }
            MICRO_SINGLE_TYPE -> {
                super.onDetachedFromRecyclerView(recyclerView)
                this.recyclerView = null
            }
            else -> super.onDetachedFromRecyclerView(recyclerView)
        }
    }

    /**
     * The type argument is ignored and the layout comes from the adapter-wide viewType, so all
     * rows in one adapter share a layout. Values other than 0 and 1 fall to the single-choice
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (viewType) {
            MICRO_ANSWER_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_micro_csat_answer, parent, false)
                return MicroAnswerViewHolder(this, view, colorScheme)
            }
            MICRO_MULTIPLE_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_micro_multiple, parent, false)
                return MultipleAnswerViewHolder(view, colorScheme)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_micro_single, parent, false)
                return OptionConstantsHolder(view, colorScheme)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            MICRO_ANSWER_TYPE -> {
                (holder as? MicroAnswerViewHolder)?.let { viewHolder ->
                    val item = items[position] as QuestionPointAnswer
                    val label = item.possibleAnswer
                    viewHolder.labelView.text = label

                    // == calls equals, so an answer equal to the selected one also draws as
                    // selected.
                    val isSelected = (viewHolder.adapter.selectedAnswer == item)

                    // If the cached Drawable has no constant state, a new background is built for
                    // this row instead of copied.
                    viewHolder.labelView.background =
                        viewHolder.adapter.run {
                            val context = viewHolder.itemView.context

                            if (isSelected) {
                                // Each background is built once per state and every row gets its
                                // own copy of it. For example, five answers with one selected cache
                                // two Drawables in total.
                                focusedItem as Drawable? ?: AnswerBackgroundFactory.createBackground(context, colorScheme, true).also {
                                    focusedItem = it
                                }
                            } else {
                                // The unselected background lives in the recyclerView field,
                                // because onAttachedToRecyclerView stores nothing there in csat
                                // mode.
                                recyclerView as Drawable? ?: AnswerBackgroundFactory.createBackground(context, colorScheme, false).also {
                                    recyclerView = it
                                }
                            }
                        }.let { shared ->
                            shared.constantState?.newDrawable(viewHolder.itemView.context.resources)
                                ?: AnswerBackgroundFactory.createBackground(viewHolder.itemView.context, colorScheme, isSelected)
                        }
                    // A new task is made on each bind and captures this row's answer, so a
                    // recycled row never acts on its previous answer.
                    viewHolder.labelView.setOnClickListener(AnswerSelectTask(viewHolder.adapter, item))
                }
            }
            MICRO_MULTIPLE_TYPE -> {
                (holder as MultipleAnswerViewHolder).run {
                    val item = items[position] as AnswerItem
                    // Callbacks are rebuilt on each bind so they refer to this position's item,
                    // not to an item from a recycled row.
                    val onAnswerClick = MultipleAnswerToggle(this, this@MicroAnswersAdapter, item)
                    val onCommentChanged = AdapterInteractionCallback(this@MicroAnswersAdapter)
                    // The first argument 1 equals MICRO_MULTIPLE_TYPE; the single-choice branch
                    // passes 2.
                    val onCommentFieldFocus = CommentFocusCallback(1, this@MicroAnswersAdapter, item)
                    // Unlike csat mode, the background is built anew on each bind with no cache.
                    itemView.background = AnswerBackgroundFactory.createBackground(itemView.context, colorScheme, item.checked)

                    val answerTextStyle = if (item.checked) {
                        R.style.Widget_Talsano_QuestionOption_Text_Micro_Selected
                    } else {
                        R.style.Widget_Talsano_QuestionOption_Text_Micro
                    }
                    // setTextAppearance runs before setTextColor so that the scheme's answer color
                    // overrides any color set by the style.
                    answerText.apply {
                        setTextAppearance(answerTextStyle)
                        setTextColor(colorScheme.answer)
                        text = item.title
                    }

                    radioButton.isChecked = item.checked

                    itemView.setOnClickListener(OnClickAction(onAnswerClick))

                    commentField.run {
                        setLabel(item.commentLabel)
                        setInputHint(item.commentHint)
                        b(item.comment, CommentTextChange(item, onCommentChanged))
                        // The field shows only when the item is checked and offers a comment. For
                        // example, checked with commentAvailable false gives height 0, which
                        // collapses the field while it stays in the layout.
                        val commentVisible = item.checked && item.commentAvailable
                        updateLayoutParams {
                            height = if (commentVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                        }
                        setOnInputFocus(onCommentFieldFocus)
                    }
                }
            }
            else -> {
                // Both casts throw ClassCastException if the holder or item is of another type.
                val viewHolder = holder as OptionConstantsHolder
                val item = items[position] as SingleAnswerItem
                val onAnswerClick = SingleAnswerSelect(viewHolder, this, item)
                val onCommentChanged = AdapterInteractionCallback(this)
                val onCommentFieldFocus = CommentFocusCallback(2, this, item)

                // Uses the holder's own colorScheme rather than the adapter's.
                viewHolder.itemView.background =
                    AnswerBackgroundFactory.createBackground(viewHolder.itemView.context, viewHolder.colorScheme, item.checked)

                val answerTextStyle = if (item.checked) {
                    R.style.Widget_Talsano_QuestionOption_Text_Micro_Selected
                } else {
                    R.style.Widget_Talsano_QuestionOption_Text_Micro
                }
                viewHolder.answerText.apply {
                    setTextAppearance(answerTextStyle)
                    setTextColor(viewHolder.colorScheme.answer)
                    text = item.title
                }

                viewHolder.radioButton.isChecked = item.checked

                viewHolder.itemView.setOnClickListener(OnClickAction(onAnswerClick))

                viewHolder.commentField.run {
                    setLabel(item.commentLabel)
                    setInputHint(item.commentHint)
                    b(item.comment, CommentTextChange(item, onCommentChanged))
                    val commentVisible = item.checked && item.commentAvailable
                    updateLayoutParams {
                        height = if (commentVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                    }
                    setOnInputFocus(onCommentFieldFocus)
                }
            }
        }
    }

    /**
     * Acts only when focusedItem is set and its row is currently bound. It then calls c() on that
     * field and forgets the item. If the row is off screen, focusedItem stays set for a later
     * call.
     */
    fun clearComment() {
        when (viewType) {
            MICRO_MULTIPLE_TYPE -> (focusedItem as AnswerItem?)?.let { item ->
                findMultipleCommentField(item)?.let {
                    it.c()
                    focusedItem = null
                }
            }
            else -> (focusedItem as SingleAnswerItem?)?.let { item ->
                findSingleCommentField(item)?.let {
                    it.c()
                    focusedItem = null
                }
            }
        }
    }

    /**
     * Calls requestFocus on the d member of the focused item's comment field, but only when that
     * field is bound and attached to a window. Otherwise the call does nothing.
     */
    fun requestCommentFocus() {
        when (viewType) {
            MICRO_MULTIPLE_TYPE -> (focusedItem as AnswerItem?)?.let { item ->
                findMultipleCommentField(item)?.let { commentField ->
                    if (commentField.isAttachedToWindow) {
                        commentField.d.requestFocus()
                    }
                }
            }
            else -> (focusedItem as SingleAnswerItem?)?.let { item ->
                findSingleCommentField(item)?.let { commentField ->
                    if (commentField.isAttachedToWindow) {
                        commentField.d.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * The old index is looked up before the field is replaced so that both rows redraw. For
     * example, with items [A, B, C] and B selected, selecting C notifies positions 1 and 2, while
     * a first selection notifies only the new row.
     */
    fun selectAnswer(answer: QuestionPointAnswer) {
        val previousIndex = selectedAnswer?.let { items.indexOf(it) }
        selectedAnswer = answer
        previousIndex?.let(::notifyItemChanged)
        items.indexOf(answer).let(::notifyItemChanged)
    }

    /**
     * Finds the row by the item's current index. It returns null when no RecyclerView is stored,
     * no holder is laid out at that index, or the holder is of another type.
     */
    fun findSingleCommentField(item: SingleAnswerItem): MicroTalsanoCommentField? {
        return (recyclerView as RecyclerView?)?.findViewHolderForAdapterPosition(items.indexOf(item))?.let {
            (it as? OptionConstantsHolder)?.commentField
        }
    }

    /**
     * Same lookup for multiple-choice rows.
     */
    fun findMultipleCommentField(item: AnswerItem): MicroTalsanoCommentField? {
        return (recyclerView as RecyclerView?)?.findViewHolderForAdapterPosition(items.indexOf(item))?.let {
            (it as? MultipleAnswerViewHolder)?.commentField
        }
    }

    /**
     * Values for the constructor's viewType; creation and binding treat any other value as
     * single-choice.
     */
    companion object {
        private const val MICRO_ANSWER_TYPE = 0
        private const val MICRO_MULTIPLE_TYPE = 1
        private const val MICRO_SINGLE_TYPE = 2
    }
}
