package app.flow2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** [BaseScreenFragment.collectFlow] under the name the cash-out collectors call: the flow (a dialog's) is collected in the view scope for its effect. */
fun <T> BaseScreenFragment<*, *, *>.startTransform(flow: Flow<T>): Job = collectFlow(flow)
