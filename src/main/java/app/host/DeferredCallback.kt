/*
 * Runs one deferred action chosen by kind on the receiver, argument and int tag it was built with.
 * Kinds 0 and 1 hand activity results to a HostResultRegistry, 2 notifies a listener set, 3
 * forwards a period event to analytics, 4 runs a queued call, 5 and higher deliver a message. run
 * casts receiver and arg to the types its kind expects, so a kind built with other types fails
 * with ClassCastException.
 */
package app.host

import analytics.AnalyticsDispatcher
import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import contract.ImmediateResult
import dispatch.CallTarget
import dispatch.QueuedCall
import events.EventForwarder
import java.util.concurrent.CopyOnWriteArraySet
import listeners.ListenerEntry
import listeners.ListenerEvent
import mediasource.PeriodId
import messaging.MessageSink
import messaging.MessageSource
import player.SourceList

// Runnable whose work is selected by [kind].
class DeferredCallback(
    @JvmField val receiver: Any?,
    @JvmField val tag: Int,
    @JvmField val arg: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Takes arg before tag, so callers can pass them in either order and get the same object.
     */
    constructor(receiver: Any?, arg: Any?, tag: Int, kind: Int) : this(receiver, tag, arg, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val holder = receiver as HostResultRegistry
                val result = arg as ImmediateResult
                // Here tag is the request code, and a code with no registered key is dropped
                // without effect.
                val key = holder.keysByRequestCode[tag]
                if (key != null) {
                    val call = holder.callbacksByKey[key]
                    val launcher = call?.callback
                    // With no live callback, any saved copy for the key is removed and the value
                    // is kept in pendingResults under that key instead.
                    if (launcher == null) {
                        holder.savedResults.remove(key)
                        holder.pendingResults[key] = result.value
                    } else {
                        // The callback fires only if the key was still in launchedKeys, and
                        // removing it there makes delivery one-shot, so a second result for the
                        // same key is ignored.
                        if (holder.launchedKeys.remove(key)) {
                            launcher.onResult(result.value)
                        }
                    }
                }
            }
            1 -> {
                val holder = receiver as HostResultRegistry
                val e = arg as IntentSender.SendIntentException
                // Turns a failed IntentSender launch into a result with code 0 whose intent
                // carries the exception as an extra.
                holder.dispatchResult(
                    tag,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            e
                        )
                )
            }
            2 -> {
                val listeners = receiver as CopyOnWriteArraySet<ListenerEntry>
                val emit = arg as ListenerEvent
                // The copy-on-write set iterates over a snapshot, so listeners added or removed by
                // emit do not disturb this loop.
                for (entry in listeners) {
                    if (!entry.released) {
                        // A tag of -1 means no flag is recorded for this event.
                        if (tag != -1) {
                            entry.flags.add(tag)
                        }
                        entry.notified = true
                        emit.invoke(entry.listener)
                    }
                }
            }
            3 -> {
                val forwarder = receiver as EventForwarder
                val pair = arg as Pair<*, *>
                // The forwarder's owner must be a SourceList, and the pair holds the window index
                // first and the period id second, while tag goes along as the event argument.
                val coordinator = (forwarder.owner as SourceList).analyticsCollector
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId
                (coordinator as AnalyticsDispatcher).onPeriodEvent(windowIndex, periodId, tag)
            }
            4 -> {
                val request = receiver as QueuedCall
                val callback = arg as CallTarget
                val device = request.code
                // prepare must come before handle on the same target.
                callback.prepare()
                callback.handle(device, request.payload, tag)
            }
            5 -> {
                val source = receiver as MessageSource
                // Hands tag and arg to the source's target unchanged.
                source.target.deliver(tag, arg)
            }
            else -> {
                val sink = receiver as MessageSink
                // Every kind above 5 treats the receiver as a MessageSink.
                sink.deliver(tag, arg)
            }
        }
    }
}
