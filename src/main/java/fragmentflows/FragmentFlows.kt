package fragmentflows

import app.flow2.BaseScreenFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Flow helpers for screens (written from their callers). */
object FragmentFlows {

    /** Collects [flow] in the screen's view scope, for what collecting it does (e.g. a dialog shown). */
    fun <T> collect(fragment: BaseScreenFragment<*, *, *>, flow: Flow<T>): Job =
        fragment.launchCollect({ _: T -> }, flow)
}
