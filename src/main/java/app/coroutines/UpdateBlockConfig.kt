package app.coroutines

import app.state.Session
import app.update.SpinnerLoadingUpdater

/**
 * Dispatcher configuration whose single dispatch decorator wraps the given update block.
 */
class UpdateBlockConfig(updateBlock: Function2<Any?, Any?, Any?>) :
    DispatcherConfig(
        dispatchDecorator = listOf(SpinnerLoadingUpdater(updateBlock as suspend (Session) -> Unit))
    )
