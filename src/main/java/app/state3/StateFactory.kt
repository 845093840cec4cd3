/*
 * Builds a SessionState for the receiving Flow and starts two effects on it through
 * StringUtils.launchEffect. The first effect reports the state to AnalyticsLogger as an
 * ActiveEvent. The second collects the state's flow, wrapped in IndexedFlow, into a StoreUpdater
 * bound to the same state. Both effects share the local context value to choose between running in
 * place and running under CoroutineLauncher.withContext.
 */
package app.state3

import analytics.AnalyticsLogger
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import au.com.valbetec.loggedout.IndexedFlow
import effect.StringUtils
import flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import launcher.CoroutineLauncher
import signup.AgreementFlowProducer
import signup.SideloadResult
import signup.SignupViewModel
import text.input.handwriting.StoreUpdater

/**
 * Built once, with the file's top-level state, and the same AgreementFlowProducer fills both the
 * second and third argument, so both roles share one instance.
 */
private val sharedOptions = run {
    val optionsPublisher = AgreementFlowProducer(false)
    SignupViewModel(
        SideloadResult,
        optionsPublisher,
        optionsPublisher
    )
}

@Composable
fun Flow.rememberStore(): SessionState {
    // Collection stays in the effect's own scope unless another context is set here.
    val context: CoroutineContext = EmptyCoroutineContext
    // Keyed on the receiver, so the same Flow reuses its SessionState across recompositions and a
    // different Flow builds a new one.
    return remember(this) {
        SessionState(
            fragmentTraverser = this
        )
    }.also { event ->
        StringUtils.launchEffect(event) {
            // With context set to EmptyCoroutineContext above, this branch is the one taken, and
            // the else branch makes the same call under withContext.
            if (context == EmptyCoroutineContext) {
                AnalyticsLogger.observe(
                    event.context,
                    ActiveEvent(event, null)
                )
            } else {
                CoroutineLauncher.withContext(context) {
                    AnalyticsLogger.observe(
                        event.context,
                        ActiveEvent(event, null)
                    )
                }
            }
        }
    }.also { handwritingStoreUpdater ->
        StringUtils.launchEffect(handwritingStoreUpdater) {
            // Uses the same branch choice as the first effect, and both branches do the same
            // collection.
            if (context == EmptyCoroutineContext) {
                IndexedFlow(
                    handwritingStoreUpdater.state.flow, 26)
                    .collect(StoreUpdater(handwritingStoreUpdater, 5))
            } else {
                CoroutineLauncher.withContext(context) {
                    IndexedFlow(
                        handwritingStoreUpdater.state.flow, 26)
                        .collect(StoreUpdater(handwritingStoreUpdater, 5))
                }
            }
        }
    }
}
