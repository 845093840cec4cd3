package au.com.valbetec.loggedout

import app.flow.CollectingEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.i0_2

/**
 * Flow wrapper that collects [flow] through the operator selected by [index].
 */
class IndexedFlow(private val flow: Flow<*>, private val index: Int) : Flow<Any?> {
    /**
     * Indexes 0–26 delegate to d_2.B with that same index. Any other index, including a negative
     * one, takes the else branch. Each collect runs the upstream collection again.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (index) {
            0 -> android.support.v4.media.d_2.B(collector, 0, flow)
            1 -> android.support.v4.media.d_2.B(collector, 1, flow)
            2 -> android.support.v4.media.d_2.B(collector, 2, flow)
            3 -> android.support.v4.media.d_2.B(collector, 3, flow)
            4 -> android.support.v4.media.d_2.B(collector, 4, flow)
            5 -> android.support.v4.media.d_2.B(collector, 5, flow)
            6 -> android.support.v4.media.d_2.B(collector, 6, flow)
            7 -> android.support.v4.media.d_2.B(collector, 7, flow)
            8 -> android.support.v4.media.d_2.B(collector, 8, flow)
            9 -> android.support.v4.media.d_2.B(collector, 9, flow)
            10 -> android.support.v4.media.d_2.B(collector, 10, flow)
            11 -> android.support.v4.media.d_2.B(collector, 11, flow)
            12 -> android.support.v4.media.d_2.B(collector, 12, flow)
            13 -> android.support.v4.media.d_2.B(collector, 13, flow)
            14 -> android.support.v4.media.d_2.B(collector, 14, flow)
            15 -> android.support.v4.media.d_2.B(collector, 15, flow)
            16 -> android.support.v4.media.d_2.B(collector, 16, flow)
            17 -> android.support.v4.media.d_2.B(collector, 17, flow)
            18 -> android.support.v4.media.d_2.B(collector, 18, flow)
            19 -> android.support.v4.media.d_2.B(collector, 19, flow)
            20 -> android.support.v4.media.d_2.B(collector, 20, flow)
            21 -> android.support.v4.media.d_2.B(collector, 21, flow)
            22 -> android.support.v4.media.d_2.B(collector, 22, flow)
            23 -> android.support.v4.media.d_2.B(collector, 23, flow)
            24 -> android.support.v4.media.d_2.B(collector, 24, flow)
            25 -> android.support.v4.media.d_2.B(collector, 25, flow)
            26 -> android.support.v4.media.d_2.B(collector, 26, flow)
            else -> {
                // A fresh holder is made on each collect call, so separate collections never share
                // one.
                val holder = i0_2()
                // This branch ignores index and always passes 17, so every out-of-range index
                // behaves the same.
                flow.collect(CollectingEmitter(
                    17, collector, holder))
            }
        }
    }
}
