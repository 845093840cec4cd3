/*
 * Holds the views of one matrix answer row: a header with a title, a subtitle and a toggle icon,
 * plus a container for column views. The views are looked up once when the holder is built. Header
 * styling that does not depend on the bound row is applied in init. MicroMatrixAnswerAdapter then
 * sets answerItem and columnFields and fills the container on each bind.
 */
package app.mvrx

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import accessibility.AccessibilityHelper
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import androidx.core.view.ViewCompat
import app.theme.AnswerBackgroundFactory

class AnswerViewHolder(itemView: View, @JvmField val colorScheme: MicroColorScheme) : RecyclerView.ViewHolder(itemView) {
		/**
		 * Each lookup ends in !!, so inflating a layout that lacks one of these ids throws while
		 * the holder is constructed.
		 */
		@JvmField
		val headerView: View = itemView.findViewById<View>(R.id.item_micro_matrix_answer_header)!!
		@JvmField
		val titleView: TextView = itemView.findViewById<TextView>(R.id.item_micro_matrix_answer_header_title)!!
		@JvmField
		val subtitleView: TextView = itemView.findViewById<TextView>(R.id.item_micro_matrix_answer_header_subtitle)!!
		@JvmField
		val toggleView: ImageView = itemView.findViewById<ImageView>(R.id.item_micro_matrix_answer_header_toggle)!!
		@JvmField
		val columnsContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.item_micro_matrix_answer_columns_container)!!

		/**
		 * Null until the first bind, then overwritten on every bind, because a recycled holder
		 * still carries the previous row's item.
		 */
		var answerItem: MicroMatrixAnswerItem? = null
		/**
		 * The adapter resets this to empty on each bind and refills it with one entry per column.
		 * It stays empty while the row is collapsed.
		 */
		var columnFields: Map<MicroMatrixColumnItem, MicroTalsanoCommentField> = emptyMap()

		init {
				ViewCompat.setAccessibilityDelegate(headerView, HeaderExpandDelegate())
				AccessibilityHelper.setClickableContentDescription(headerView)
				// The header always gets the unselected background (false); only column views are
				// given the selected variant.
				headerView.setBackground(AnswerBackgroundFactory.createBackground(itemView.context, colorScheme, false))
				// The subtitle takes the scheme's button color here, while the title's answer
				// color is set on every bind.
				subtitleView.setTextColor(colorScheme.button)
				toggleView.setImageTintList(ColorStateList.valueOf(colorScheme.answer))
		}

		companion object {
				const val DEFAULT_VALUE = 0
		}
}
