package app.lending2

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The context the eligibility milestones navigate in (EligibilityViewModel's `stateHolder`): the
 * main thread, where the navigator moves the form screens. Written from its one caller.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NavigationRunner(viewModel: EligibilityViewModel): CoroutineContext = Dispatchers.Main
