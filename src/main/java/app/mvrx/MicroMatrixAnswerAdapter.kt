/*
 * Binds a list of matrix answer rows to a RecyclerView. Each row is a collapsible header; when
 * expanded, it also shows a rebuilt set of column views with radio buttons and optional comment
 * fields. All state lives in the MicroMatrixAnswerItem objects in items. A click or focus change
 * mutates expanded, selectedColumnId or a column's comment, then calls notifyItemChanged so that
 * onBindViewHolder redraws the row from that state. Callers learn of changes through the nullable
 * callback properties, and recyclerView is held only while attached, for focus moves and animated
 * transitions.
 */
package app.mvrx

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import accessibility.AccessibilityHelper
import au.com.valbetec.R
import com.talsano.surveys.entities.attributes.MicroTalsanoSelectionType
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import selection.SelectionDrawables
import android.transition.TransitionManager
import app.theme.AnswerBackgroundFactory
import app.transition.ViewCompatTransitions
import app.util.view.CardViewUtils

/**
 * Rows are drawn from items by position, and the adapter edits the MicroMatrixAnswerItem objects
 * inside it in place. Only one view type is used.
 */
class MicroMatrixAnswerAdapter(val items: ArrayList<MicroMatrixAnswerItem>, val colorScheme: MicroColorScheme) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All four callbacks are optional and called with ?., so an unset one is skipped.
     * onAnswerSelected receives the position of a row that was just expanded, by header click or
     * by expandAnswer.
     */
    var onAnswerSelected: ((adapterPosition: Int) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    var onClearCallback: (() -> Unit)? = null
    /**
     * Fires on every column tap, even when the tapped column was already selected and nothing was
     * rebound.
     */
    var onColumnChanged: ((adapterPosition: Int) -> Unit)? = null
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. While it is null,
     * focus moves and transitions are skipped.
     */
    var recyclerView: RecyclerView? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_micro_matrix_answer, parent, false)
        return AnswerViewHolder(itemView, colorScheme)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws for any other holder type; onCreateViewHolder only ever creates
        // AnswerViewHolder.
        holder as AnswerViewHolder
        val answerItem = items[position]

        // The lambdas below capture this bind's position and answerItem. Every path that changes
        // the row calls notifyItemChanged, so the row is rebound and gets fresh lambdas.
        val clickCallback = {
            if (answerItem.expanded) {
                // Collapsing: onClearCallback runs first, then the rebind removes the row's column
                // views.
                onClearCallback?.invoke()
                answerItem.expanded = false
                notifyItemChanged(position)
                prefetchRecyclerView(holder)
            } else {
                // Expanding: onDismissCallback runs before the flag flips, and onAnswerSelected
                // runs after the rebind is requested. Other rows' expanded flags are not touched
                // here.
                onDismissCallback?.invoke()
                answerItem.expanded = true
                notifyItemChanged(position)
                onAnswerSelected?.invoke(position)
                prefetchRecyclerView(holder)

                // Focus goes to the header of the holder returned for position + 1, if it is an
                // AnswerViewHolder. This is skipped when detached or when a screen reader is on.
                val context = recyclerView?.context
                if (context != null && !AccessibilityHelper.isScreenReaderOn(context)) {
                    (recyclerView?.findViewHolderForAdapterPosition(position + 1) as? AnswerViewHolder)
                        ?.itemView
                        ?.findViewById<View>(R.id.item_micro_matrix_answer_header)
                        ?.requestFocus()
                }
            }
        }

        // A tap on a different column selects it, clears, rebinds and animates. A tap on the
        // already selected column skips all of that.
        val radioCallback = { column: MicroMatrixColumnItem ->
            if (!column.id.equals(answerItem.selectedColumnId)) {
                onClearCallback?.invoke()
                answerItem.selectedColumnId = column.id
                notifyItemChanged(position)
                prefetchRecyclerView(holder)
            }
            onColumnChanged?.invoke(position)
        }

        // Only stores the text on the column item. The row is not rebound, and the stored value is
        // handed back to the field at the next bind.
        val commentCallback = { column: MicroMatrixColumnItem, comment: String ->
            column.comment = comment
        }

        // Focusing a comment field selects its column. The row rebinds only when a different
        // column was selected.
        val commentFieldFocusCallback = { column: MicroMatrixColumnItem ->
            if (!column.id.equals(answerItem.selectedColumnId)) {
                answerItem.selectedColumnId = column.id
                notifyItemChanged(position)

                // Unlike the radio path, onClearCallback runs after notifyItemChanged, and no
                // transition is started.
                onClearCallback?.invoke()
            }
        }

        holder.apply {
            // Overwritten on every bind so the holder always points at the row it currently shows.
            this.answerItem = answerItem

            val title = answerItem.title
            titleView.apply {
                text = title
                // Expanded rows show the full title; collapsed rows cut it to one line ending in
                // an ellipsis. The subtitle below follows the same rule.
                maxLines = if (answerItem.expanded) Integer.MAX_VALUE else 1
                ellipsize = if (answerItem.expanded) null else TextUtils.TruncateAt.END
                setTextColor(colorScheme.answer)
            }

            // Empty when no column's id matches selectedColumnId, and in that case the subtitle
            // view is also hidden.
            val subtitle = answerItem.getSelectedColumn()?.name ?: ""
            subtitleView.apply {
                text = subtitle
                maxLines = if (answerItem.expanded) Integer.MAX_VALUE else 1
                ellipsize = if (answerItem.expanded) null else TextUtils.TruncateAt.END
                visibility = if (answerItem.getSelectedColumn() != null) View.VISIBLE else View.GONE
            }

            // The toggle icon is rotated rather than swapped: 90 degrees when expanded, 270 when
            // collapsed.
            val toggleRotation = if (answerItem.expanded) 90f else 270f
            toggleView.rotation = toggleRotation

            // A new listener is set on each bind so that it captures this bind's position and
            // item.
            headerView.setOnClickListener(OnClickAction(clickCallback))

            columnsContainer.apply {
                // The container and columnFields are rebuilt from scratch on every bind, so a
                // collapsed row ends with no column views and an empty map.
                removeAllViews()
                columnFields = emptyMap()
                if (answerItem.expanded) {
                    // Inflates one column view per column, in list order; for example, three
                    // columns give three child views.
                    answerItem.columns.forEach { column ->
                        val viewHolder = LayoutInflater.from(itemView.context)
                            .inflate(R.layout.item_micro_matrix_column, this, false)
                        addView(viewHolder)

                        // Compares with equals (id, name and comment) against the first column
                        // whose id matches selectedColumnId.
                        val isSelected = column == answerItem.getSelectedColumn()
                        val columnBindingData = ColumnBindingData(viewHolder, column, isSelected,
                            answerItem.commentAvailable, answerItem.commentLabel, answerItem.commentHint)
                        val commentChangedCallback = { comment: String -> commentCallback(column, comment) }

                        columnBindingData.columnView.apply {
                            val commentField = findViewById<MicroTalsanoCommentField>(R.id.item_micro_matrix_comment_field)!!
                            // Collects each column item with its comment field, so the fields can
                            // be reached through the holder.
                            columnFields = columnFields + Pair(columnBindingData.columnItem, commentField)
                            this.isSelected = columnBindingData.isSelected

                            // Set accessibility content description
                            contentDescription = buildString {
                                append(columnBindingData.columnItem.name)
                                append(": ")
                                append(titleView.text)
                                val commentLabel = columnBindingData.commentLabel
                                if (columnBindingData.isCommentAvailable && columnBindingData.isSelected && commentLabel.isNotBlank()) {
                                    append(". ")
                                    append(commentLabel)
                                }
                            }

                            AccessibilityHelper.setClickableContentDescription(this)
                            background = AnswerBackgroundFactory.createBackground(itemView.context, colorScheme, isSelected)
                            // A tap anywhere on the column view selects that column through
                            // radioCallback.
                            setOnClickListener(OnClickAction { radioCallback(columnBindingData.columnItem) })

                            findViewById<TextView>(R.id.item_micro_matrix_column_name)!!.apply {
                                val appearance = if (isSelected) R.style.Widget_Talsano_QuestionOption_Text_Micro_Selected else R.style.Widget_Talsano_QuestionOption_Text_Micro
                                // The text appearance is applied before the color because a text
                                // appearance style can carry its own color, which setTextColor
                                // then overrides with the scheme's answer color.
                                setTextAppearance(appearance)
                                setTextColor(colorScheme.answer)
                                text = columnBindingData.columnItem.name
                            }
                            findViewById<RadioButton>(R.id.item_micro_matrix_column_radio_button)!!.apply {
                                background = SelectionDrawables.drawableForSelection(colorScheme)
                                buttonDrawable = SelectionDrawables.drawableForSelectionType(itemView.context, colorScheme, MicroTalsanoSelectionType.Radio)
                                // No listener is set on the radio button here; selection goes
                                // through the column view's click listener, and the checked state
                                // is recomputed on each bind.
                                isChecked = isSelected
                            }
                            commentField.apply {
                                // Shown only when the row allows comments and this column is the
                                // selected one. For example, with comments allowed and column B
                                // selected, only B's field is visible.
                                visibility = if (columnBindingData.isCommentAvailable && columnBindingData.isSelected) View.VISIBLE else View.GONE
                                a(colorScheme)
                                setLabel(columnBindingData.commentLabel)
                                setInputHint(columnBindingData.commentHint)
                                b(columnBindingData.columnItem.comment, commentChangedCallback)
                                // Focusing the field selects its column through
                                // commentFieldFocusCallback.
                                setOnInputFocus { commentFieldFocusCallback(column) }
                            }
                        }
                    }
                }
            }

            // Stores the expanded flag on the header under the accessibility_state_expanded tag
            // id, refreshed on every bind.
            headerView.setTag(R.id.accessibility_state_expanded, answerItem.expanded)
        }
    }

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        super.onAttachedToRecyclerView(recycler)
        // Kept so that focus can move to the next row and transitions can target the list.
        recyclerView = recycler
    }

    override fun onDetachedFromRecyclerView(recycler: RecyclerView) {
        super.onDetachedFromRecyclerView(recycler)
        // Dropping the reference turns later focus moves and transitions into no-ops.
        recyclerView = null
    }

    fun expandAnswer(answerItem: MicroMatrixAnswerItem) {
        // indexOf uses MicroMatrixAnswerItem.equals, which compares every field, so the first item
        // with equal contents gives the position used.
        items.indexOf(answerItem).also {
            // Unlike a header click, neither onDismissCallback nor onClearCallback is invoked
            // here, and no transition is started.
            answerItem.expanded = true
            notifyItemChanged(it)
            onAnswerSelected?.invoke(it)

            val context = recyclerView?.context
            // As with a header click, focus moves to the header of the next row's holder when it
            // is an AnswerViewHolder and no screen reader is on.
            if (context != null && !AccessibilityHelper.isScreenReaderOn(context)) {
                (recyclerView?.findViewHolderForAdapterPosition(it + 1) as? AnswerViewHolder)
                    ?.itemView
                    ?.findViewById<View>(R.id.item_micro_matrix_answer_header)
                    ?.requestFocus()
            }
        }
    }

    /**
     * Does nothing when detached or when a screen reader is on. The RecyclerView is added to the
     * transition targets at most once.
     */
    fun prefetchRecyclerView(item: AnswerViewHolder) {
        val context = item.itemView.context
        if (!AccessibilityHelper.isScreenReaderOn(context)) {
            // A new ViewCompatTransitions is built on each call and aimed at the RecyclerView. Its
            // root is whatever CardViewUtils.findCardParent returns for this holder.
            recyclerView?.also { recyclerView ->
                TransitionManager.beginDelayedTransition(CardViewUtils.findCardParent(item), ViewCompatTransitions().apply {
                    targets.apply {
                        if (!contains(recyclerView)) {
                            add(recyclerView)
                        }
                    }
                })
            }
        }
    }
}
