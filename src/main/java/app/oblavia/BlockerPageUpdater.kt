/*
 * Fills the blocker screen from an action response. It reports a screen view tagged with the user
 * action's tracking type. It picks the illustration and its size from the required action, and
 * uses string resources when the title or description is empty. A bullet list is shown only when
 * steps exist. Last, it attaches a layout listener that carries the action, the response and the
 * binding.
 */
package app.oblavia

import androidx.core.view.isVisible
import action.ActionResponse
import app.databinding2.CashOutActionsBinding
import app.dispatch.SpacingDecoration
import app.region.RecyclerViewBinder
import app.theme.dimenPx
import app.ui.banks.BulletPointAdapter
import au.com.valbetec.R
import au.com.valbetec.arch.GenericScreenName
import au.com.valbetec.basiq.views.fragments.OblaViaBlockerPageFragment
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.tracking.Screens

class BlockerPageUpdater(
    private val fragment: OblaViaBlockerPageFragment,
    private val binding: CashOutActionsBinding,
) : suspend (ActionResponse) -> Unit {

    override suspend fun invoke(statusResponse: ActionResponse) = update(statusResponse)

    suspend fun update(statusResponse: ActionResponse) {
        val state = fragment.viewModel.state
        val userAction = state.userActionResponse?.userAction
        // A missing action or tracking type gives an empty override.
        val trackingVar = userAction?.trackingType ?: ""

        // Track the screen view
        fragment.updateScreen(
            GenericScreenName(
                screenName = Screens.BANK_BLOCKER_PAGE,
                overrideType = trackingVar,
            ),
        )

        with(binding.container) {
            val verticalPadding = dimenPx(R.dimen.unit_2x, binding.root.context)
            // Only the bottom padding is replaced; the other three sides keep their current
            // values.
            setPadding(paddingLeft, paddingTop, paddingRight, verticalPadding)
        }

        with(binding.spaceImage) {
            val isSuccess = statusResponse.isSuccess()

            // Only a failed response picks the image by action; a successful one always gets the
            // exclamation image.
            val image = if (!isSuccess) {
                when (userAction) {
                    RequiredUserActionType.ConnectionRefreshRequired -> R.drawable.image_blocker_megaphone

                    RequiredUserActionType.AccessExpired,
                    RequiredUserActionType.TokenRefreshRequired,
                    -> R.drawable.image_blocker_bolt

                    else -> R.drawable.image_blocker_exclamation
                }
            } else {
                R.drawable.image_blocker_exclamation
            }

            setImageResource(image)
            layoutParams = layoutParams.apply {
                // The size depends on the action alone, not on success: a connection refresh gets
                // the 15x unit, and every other action, including null, gets the 20x unit.
                if (userAction == RequiredUserActionType.ConnectionRefreshRequired) {
                    width = dimenPx(R.dimen.unit_15x, context)
                    height = dimenPx(R.dimen.unit_15x, context)
                } else {
                    width = dimenPx(R.dimen.unit_20x, context)
                    height = dimenPx(R.dimen.unit_20x, context)
                }
            }
        }

        // Set title
        val title = statusResponse.title
        if (title.isNullOrEmpty()) {
            binding.titleText.text = fragment.getString(R.string.blocker_title)
        } else {
            binding.titleText.text = statusResponse.title
        }

        // Set description
        val description = statusResponse.description
        if (description.isNullOrEmpty()) {
            binding.subtitleText.text = fragment.getString(R.string.blocker_error_description)
        } else {
            binding.subtitleText.text = statusResponse.description
        }

        // Setup recyclerView for bullet points
        val bullets = statusResponse.steps
        val showBullets = !bullets.isNullOrEmpty()
        // Visibility is set on every call, so a response without steps hides a list shown by an
        // earlier response.
        binding.recyclerViewSteps.isVisible = showBullets

        if (showBullets) {
            val bulletPoints = statusResponse.steps ?: emptyList()
            val adapter = BulletPointAdapter(bulletPoints, 0)

            with(binding.recyclerViewSteps) {
                RecyclerViewBinder.setup(this, adapter, null)
                // Because shouldSkipLast is false, spacing also follows the last bullet.
                addItemDecoration(
                    SpacingDecoration(
                        spacingPx = dimenPx(R.dimen.unit_2x, fragment.requireContext()),
                        shouldSkipLast = false,
                    ),
                )
            }
        }

        // The listener is attached after the title, subtitle and list are set, so the next layout
        // pass sees their final content.
        binding.root.addOnLayoutChangeListener(BlockerLayoutListener(userAction, statusResponse, binding))
    }
}
