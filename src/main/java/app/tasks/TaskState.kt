package app.tasks

import app.coroutines.DispatcherConfig
import app.state.Session
import app.update.SpinnerLoadingUpdater

/**
 * The context of a view model's task (the PayTo agreement's fetch and creation): its requests run
 * off the main thread, and [update] hands the task's loading state on while it runs.
 */
class TaskState(update: suspend (Session) -> Unit) :
    DispatcherConfig(dispatchDecorator = listOf(SpinnerLoadingUpdater(update)))
