/*
 * A Flow that collects an upstream flow through a wrapping collector chosen by an integer index
 * fixed at construction. Because the index never changes, one instance always takes the same
 * branch. Each collect builds a new wrapper around the downstream collector and starts the
 * upstream collection again, so separate collectors never share a wrapper.
 */
package au.com.valbetec.loggedout

import app.flow.CollectingEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Flow wrapper that collects [flow] through the operator selected by [index].
 */
class IndexedFlow(private val flow: Flow<*>, private val index: Int) : Flow<Any?> {
    /**
     * Indexes 0–26 collect [flow] through LoggedOutStateCollector's branch of that same index (the R8 helper
     * d_2.B, as home's IndexedFlow collects through its mapper). Any other index, including a negative
     * one, takes the else branch. Each collect runs the upstream collection again.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each branch builds a new LoggedOutStateCollector around the downstream collector, so no
        // wrapper outlives its collection; index 5, for example, builds
        // LoggedOutStateCollector(collector, 5).
        when (index) {
            0 -> flow.collect(LoggedOutStateCollector(collector, 0))
            1 -> flow.collect(LoggedOutStateCollector(collector, 1))
            2 -> flow.collect(LoggedOutStateCollector(collector, 2))
            3 -> flow.collect(LoggedOutStateCollector(collector, 3))
            4 -> flow.collect(LoggedOutStateCollector(collector, 4))
            5 -> flow.collect(LoggedOutStateCollector(collector, 5))
            6 -> flow.collect(LoggedOutStateCollector(collector, 6))
            7 -> flow.collect(LoggedOutStateCollector(collector, 7))
            8 -> flow.collect(LoggedOutStateCollector(collector, 8))
            9 -> flow.collect(LoggedOutStateCollector(collector, 9))
            10 -> flow.collect(LoggedOutStateCollector(collector, 10))
            11 -> flow.collect(LoggedOutStateCollector(collector, 11))
            12 -> flow.collect(LoggedOutStateCollector(collector, 12))
            13 -> flow.collect(LoggedOutStateCollector(collector, 13))
            14 -> flow.collect(LoggedOutStateCollector(collector, 14))
            15 -> flow.collect(LoggedOutStateCollector(collector, 15))
            16 -> flow.collect(LoggedOutStateCollector(collector, 16))
            17 -> flow.collect(LoggedOutStateCollector(collector, 17))
            18 -> flow.collect(LoggedOutStateCollector(collector, 18))
            19 -> flow.collect(LoggedOutStateCollector(collector, 19))
            20 -> flow.collect(LoggedOutStateCollector(collector, 20))
            21 -> flow.collect(LoggedOutStateCollector(collector, 21))
            22 -> flow.collect(LoggedOutStateCollector(collector, 22))
            23 -> flow.collect(LoggedOutStateCollector(collector, 23))
            24 -> flow.collect(LoggedOutStateCollector(collector, 24))
            25 -> flow.collect(LoggedOutStateCollector(collector, 25))
            26 -> flow.collect(LoggedOutStateCollector(collector, 26))
            else -> {
                // The holder is created inside collect, so every collection starts with its own
                // IntRef and none is shared between collections or instances.
                val holder = Ref.IntRef()
                // The emitter always gets the fixed 17, whatever the out-of-range index was, so
                // index 27 and index -1 behave the same.
                flow.collect(CollectingEmitter(
                    17, collector, holder))
            }
        }
    }
}
