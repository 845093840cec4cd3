package app.coroutines

import app.dispatch3.CoroutineUtils
import app.state2.BaseViewModel

/** CoroutineUtils.execute under the extension name the budget save calls. */
suspend fun BaseViewModel<*>.executeRequest(block: suspend () -> Unit): Any? =
    CoroutineUtils.execute(this, block)
