/*
 * Draws the screen from a view model state. The deer list is resubmitted on every call, but the
 * message, guess-count and input sections change only when the state carries an event. In that
 * case either the winner/finished message or the guess controls are shown, never both, and a
 * padding runnable is posted to the list.
 */
package app.mibeno

import android.view.View
import au.com.valbetec.R
import au.com.valbetec.home.others.mibeno.MibeNoAdapterItem
import au.com.valbetec.home.others.mibeno.MibeNoFragment
import au.com.valbetec.home.others.mibeno.MibeNoViewModel
import adapters.DashboardAdapter
import au.com.valbetec.home.others.mibeno.controlContainer
import au.com.valbetec.home.others.mibeno.controlTextInput
import au.com.valbetec.home.others.mibeno.list
import au.com.valbetec.home.others.mibeno.messageContainer
import app.databinding2.FormScreenBinding
import resources.StringResources

class StateRenderer(
    private val binding: FormScreenBinding,
    private val adapter: DashboardAdapter,
    private val fragment: MibeNoFragment,
) {
    suspend fun render(
        state: MibeNoViewModel.State,
    ) {
        val refreshLayout = binding.refreshLayout
        // The refresh indicator is changed only while a refresh is already showing.
        if (refreshLayout.isRefreshing) {
            refreshLayout.setRefreshing(state.loading.isReady)
        }
        adapter.submitList(
            state.deers.map {
                MibeNoAdapterItem.DeerAdapterItem(
                    it
                )
            })
        val event = state.event
        // Without an event, nothing below runs, including the postponed enter transition.
        if (event == null) {
            return
        }
        fragment.startPostponedEnterTransition()
        val isCorrect = event.winningGuess != null
        // This is true when no deer is available; it selects the finished message unless a winning
        // guess exists.
        val isInitial = state.deers.none { it.isAvailable }
        val showWinnerState = isCorrect || isInitial
        // This is always the opposite of showWinnerState. For example, no winning guess and one
        // available deer give showWinnerState false and showEmojis true.
        val showEmojis = !isCorrect && !isInitial
        val allowEdit = event.remainingGuessCount > 0
        // INVISIBLE keeps the container's layout space, unlike GONE.
        binding.messageContainer.visibility =
            if (showWinnerState) View.VISIBLE else View.INVISIBLE
        // The bindings are crossed by name: the title string goes to secondText and the subtitle
        // to firstText.
        val subtitleView = binding.firstText
        val titleView = binding.secondText
        if (isCorrect) {
            titleView.text = StringResources.getFormattedString(
                R.string.mir_2021_state_correct_title,
                event.winningGuess ?: ""
            )
            subtitleView.text =
                StringResources.getString(R.string.mir_2021_state_correct_subtitle)
        } else if (isInitial) {
            titleView.text =
                StringResources.getString(R.string.mir_2021_state_finished_title)
            subtitleView.text =
                StringResources.getString(R.string.mir_2021_state_finished_subtitle)
        }
        binding.controlContainer.visibility =
            if (showEmojis) View.VISIBLE else View.INVISIBLE
        if (showEmojis) {
            val remainingGuesses = event.remainingGuessCount
            binding.subtitleText.text = StringResources.getQuantityText(
                R.plurals.mir_2021_guess_count,
                remainingGuesses,
                remainingGuesses.toString()
            )
            val guessCountSubtitleView = binding.titleText
            // Exactly three remaining guesses get the initial subtitle; any other count gets the
            // subtitle that includes the next-guess minutes.
            if (remainingGuesses == 3) {
                guessCountSubtitleView.text = StringResources.getFormattedString(
                    R.string.mir_2021_guess_count_subtitle_initial,
                    "3"
                )
            } else {
                guessCountSubtitleView.text = StringResources.getFormattedString(
                    R.string.mir_2021_guess_count_subtitle, "3",
                    event.nextGuessInMinutes.toString()
                )
            }
            binding.inputLayout.isEnabled = allowEdit
            val actionButton = binding.actionButton
            // When guesses are left, the button is enabled only if the input already contains
            // text.
            if (!allowEdit) {
                actionButton.setEnabled(false)
            } else {
                actionButton.setEnabled(binding.controlTextInput.text.toString().isNotEmpty())
            }
        }
        // The runnable is posted so the padding update runs after this method returns, using the
        // visibility flags computed above.
        binding.list.post(
            MibeNoPaddingRunnable(
                showEmojis,
                binding,
                binding.list,
                showWinnerState,
                fragment
            )
        )
    }
}
