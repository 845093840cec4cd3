package queue

import app.coroutines.DispatcherConfig
import app.state.Session
import app.update.SpinnerLoadingUpdater

/** The context a form's submission runs in: off the main thread, handing its loading state to [update]. */
class ActionQueue(update: suspend (Session) -> Unit) :
    DispatcherConfig(dispatchDecorator = listOf(SpinnerLoadingUpdater(update)))
