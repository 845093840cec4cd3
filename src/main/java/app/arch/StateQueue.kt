package app.arch

import app.coroutines.DispatcherConfig
import app.update.LoadingUpdater
import kotlinx.coroutines.Dispatchers

/**
 * One queue for a view model's requests: the blocks launched with it run one at a time (a single
 * lane of the IO dispatcher), and its loading decorator shows the loading state while one runs.
 * Written from its caller, the cash-out view model ("the load, reload, notification and name-change
 * jobs all run through this one queue").
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class StateQueue(starter: LoadingUpdater) :
    DispatcherConfig(Dispatchers.IO.limitedParallelism(1), listOf(starter))
