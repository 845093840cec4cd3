/*
 * Binds one reindeer to a list row whose binding is ImageTextsBinding. An available reindeer shows
 * its blocker image and hint. Any other reindeer shows its enabled image, its name and a line
 * saying who guessed it. The bind step first picks images and texts, then sets the four views'
 * visibility from the same isAvailable flag. The helpers at the end map the row's views to the
 * names bind reads and format a string resource into the text that gets highlighted.
 */
package au.com.valbetec.home.others.mibeno

import adapters.BudgetViewHolder
import android.widget.ImageView
import resources.StringResources
import strings.highlight
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.bank.linking.PrefixedCharSequence
import app.databinding2.ImageTextsBinding
import app.mibeno.BindableItem
import au.com.valbetec.R
import au.com.valbetec.data.events.Reindeer
import androidx.databinding.ViewDataBinding

class MibeNoAdapterItem {
    data class DeerAdapterItem(
        val reindeer: Reindeer,
    ) : BindableItem() {
        override val layoutId = R.layout.row_make_it_rein_deer

        /**
         * The row's id is the reindeer's id widened to Long.
         */
        override val id = reindeer.id.toLong()

        /**
         * The cast means this item only works with a layout whose binding is ImageTextsBinding;
         * any other binding type throws ClassCastException here.
         */
        override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
            val deerBinding = binding as ImageTextsBinding

            // Available reindeer get only images here; the name and details texts are filled only
            // in the other branch.
            if (reindeer.isAvailable) {
                deerBinding.image.loadImage(reindeer.reindeerType.disabledImageResId, true)
                deerBinding.imageUnguessedBlocker.loadImage(reindeer.reindeerType.blockerImageResId, true)
            } else {
                deerBinding.image.loadImage(reindeer.reindeerType.enabledImageResId, true)
                deerBinding.textGuessedName.text = reindeer.name
                // Part of the template that gets highlighted in the details text
                var highlightedText: CharSequence = ""
                val guessedText: PrefixedCharSequence
                // Without a state, the details use the name-only template and highlight the bare
                // name. With a state, the highlight is its own template filled with both name and
                // state. A null name becomes empty text.
                if (reindeer.guessedByState.isNullOrBlank()) {
                    guessedText = formatTemplate(
                        R.string.mir_2021_guessed_by_no_place,
                        reindeer.guessedByName ?: ""
                    )
                    highlightedText = reindeer.guessedByName ?: ""
                } else {
                    guessedText = formatTemplate(
                        R.string.mir_2021_guessed_by,
                        reindeer.guessedByName ?: "",
                        reindeer.guessedByState ?: ""
                    )
                    highlightedText = formatTemplate(
                        R.string.mir_2021_guessed_by_highlight,
                        reindeer.guessedByName ?: "",
                        reindeer.guessedByState ?: ""
                    )
                }
                deerBinding.textGuessedDetails.text = guessedText.highlight(highlightedText)
            }
            // Visibility is set for both cases after the branch. Available shows the hint and
            // blocker and hides the details and name, while unavailable does the reverse.
            deerBinding.textUnguessedHint.isVisible = reindeer.isAvailable
            deerBinding.imageUnguessedBlocker.isVisible = reindeer.isAvailable
            deerBinding.textGuessedDetails.isGone = reindeer.isAvailable
            deerBinding.textGuessedName.isVisible = reindeer.isAvailable.not()
        }
    }
}

// GuessedNameBinding's views under the names the row reads, and the row's text and image helpers.
private val ImageTextsBinding.image get() = firstIcon
private val ImageTextsBinding.imageUnguessedBlocker get() = secondIcon
private val ImageTextsBinding.textGuessedDetails get() = titleView
private val ImageTextsBinding.textGuessedName get() = subtitleView
private val ImageTextsBinding.textUnguessedHint get() = statusView
private fun ImageView.loadImage(resId: Int, crossFade: Boolean) = setImageResource(resId)
/**
 * The resource is formatted with the given arguments, and the result becomes the single element of
 * a PrefixedCharSequence built with 0.
 */
private fun formatTemplate(resId: Int, vararg args: Any) =
    PrefixedCharSequence(0, arrayOf(StringResources.getFormattedString(resId, *args)))
