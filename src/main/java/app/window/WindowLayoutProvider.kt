/*
 * Supplies a flow of window layout info for an activity, in one of two modes chosen by the
 * constructor. The wrapping constructors forward every request to another provider. The
 * ActivityResultHandler constructor builds the flow itself from a WindowLayoutProducer and runs
 * that work on the IO dispatcher.
 */
package app.window

import android.app.Activity
import dispatchers.IoDispatcher
import events.EventParams
import flows.AnalyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import layout.WindowLayoutProducer
import layout.WindowLayoutSource
import layout.WindowMetricsCalculator
import ui.launcher.ActivityResultHandler

internal class WindowLayoutProvider : WindowLayoutSource {

    // 0 delegates to another provider, 1 builds the layout flow itself
    @JvmField
    var kind: Int

    @JvmField
    val source: Any

    @JvmField
    val support: Any

    constructor(
        tracker: WindowLayoutProvider,
    ) : this(tracker, EventParams(8))

    constructor(
        windowBackend: ActivityResultHandler,
    ) {
        kind = 1
        source = WindowMetricsCalculator.instance
        support = windowBackend
    }

    constructor(
        tracker: WindowLayoutProvider,
        params: EventParams,
    ) {
        kind = 0
        source = tracker
        support = params
    }

    override fun getWindowLayoutInfo(
        activity: Activity
    ): Flow<Any> = when (kind) {
        // The cast cannot fail, since kind 0 is set only together with a WindowLayoutProvider
        // source. flowOn moves the producer's upstream work off the collector's context.
        0 -> (source as WindowLayoutProvider).getWindowLayoutInfo(activity)
        else -> AnalyticsLogger.producerFlow(WindowLayoutProducer(this, activity, null))
            .flowOn(IoDispatcher.dispatcher)
    }
}
