package app.insights

import au.com.valbetec.data.model.PersonName
import au.com.valbetec.home.insights.InsightViewModel.State

/** Keeps the greeting's name in step with the user's details each time they are synced. */
class ObserveUserSync(private val viewModel: InsightViewModel) {
    suspend operator fun invoke() {
        viewModel.userRepo.userDetailFlow.collect { detail ->
            if (detail.firstName.isNotEmpty()) viewModel.reduce { copy(name = PersonName(detail.firstName, detail.lastName)) }
        }
    }
}

/** Whether an overview is held, which the spending list reads to show its shimmer only before the first one. */
fun State.updateLinkingTimestamp(): State = copy(overviewFetched = overview != null)
