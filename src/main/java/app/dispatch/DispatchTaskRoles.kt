/*
 * Runs one small task chosen by a numeric kind on two untyped slots, target and argument, when run
 * is called. The constructor only stores the three values and all the work happens in run, so the
 * object can be queued on an executor or handler and run later on whichever thread takes it. Each
 * kind casts target and argument to the types it expects, so a kind paired with the wrong objects
 * throws ClassCastException at run time. The tasks include completing task sources, persisting
 * crash data, saving logs, clearing analytics state, showing an in-app layout and forwarding
 * values to callbacks; any kind without its own branch is handled as a view-holder selection.
 */
package app.dispatch

// DispatchTask's kinds other than 17 to 20, moved here unchanged: they need types the build does not hold.

import app.action.ActionHandler
import actions.InstanceRegistry
import ai.d_2
import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import apps.SessionManager
import appstate.AppStateRegistry
import app.bridge.MultiRoleAdapter
import app.webview.ReplyHandler
import app.webview.WebViewInstance
import app.webview.d0_2
import cache.AnalyticsCache
import campaigns.CampaignPayload
import cashout.UserPreferences
import app.bridge2.ChannelHandler
import app.bridge2.ResultCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.crypto.tink.internal.t_2
import com.google.firebase.messaging.o_2
import com.mparticle.internal.KitsLoadedCallback
import com.mparticle.kits.KitManagerImpl
import core.LockObject
import crash.CrashController
import crash.CrashReporter
import di.q_2
import di.s_2
import disposables.Disposable
import events.EventProcessor
import executors.BackgroundExecutor
import forms.FormContext
import handlers.SdkInstanceHandler
import handlers.SdkTask
import firebase.auth.AnalyticsHandler
import app.handlers2.ActionRunner
import app.handlers2.LogContext
import app.handlers2.OverlayAction
import app.handlers2.OverlayState2
import app.handlers2.SdkInstanceHelper
import app.handlers2.ViewUtils
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding
import io.intercom.android.sdk.helpcenter.articles.`ArticleFragment$renderContent$1$2`
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import lists.ListFactory
import app.inapp2.DummyMediaSupport
import logs.LogWriter
import logs.Logger
import persistence.SessionWriter
import persistence.StringTruncator
import results.ResultBuilder
import scheduling.TaskManager
import sdk.SdkInstance
import sessions.CrashSessionStore
import app.settings.RestorationCallback
import app.tagged.IntentHandler
import app.tagged.TaggedDelegate
import tracking.Event
import transport.rate.TransportRateLimiter
import views.ViewCallback
import views.ViewHolder

/**
 * Runs one of several small tasks, chosen by [kind], on [target] and [argument].
 */
class DispatchTaskRoles(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Returns nothing. Some branches catch their own exceptions, and the others let them propagate
     * to whoever runs this Runnable.
     */
    override fun run() {
        when (kind) {
            // Kind 0 expects target to be a Callable and argument a TaggedDelegate whose delegate
            // is a FormContext. The call's result goes to complete. An Exception thrown by the
            // call, or by complete itself, goes to fail, while an Error propagates.
            0 -> {
                val callable = target as Callable<*>
                val delegate = argument as TaggedDelegate
                try {
                    val result = callable.call()
                    val formContext = delegate.delegate as FormContext
                    val i = FormContext.mode
                    formContext.complete(result)
                } catch (e: Exception) {
                    val formContext = delegate.delegate as FormContext
                    val i = FormContext.mode
                    formContext.fail(e)
                }
            }
            // Kind 1 expects a CrashReporter and a String, and submits that string with false as
            // the second argument.
            1 -> {
                (target as CrashReporter).submit(argument as String, false)
            }
            // Kind 2 expects a CrashController and the Throwable to persist. It records the
            // current thread and the time in whole seconds, for example 12_345_678 ms becomes
            // 12_345.
            2 -> { // persist a non-fatal error
                val controller = target as CrashController
                val throwable = argument as Throwable
                val reporter = controller.reporter
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val session = reporter.uncaughtHandler
                // Writes only when there is no uncaught-exception handler, or when that handler's
                // handling flag is false.
                if (if (session != null && session.handling.get()) false else true) {
                    val timeSeconds = currentTimeMillis / 1000L
                    val sessionId = reporter.currentSessionId()
                    val logger = DummyMediaSupport.dummyV
                    // With no open session, the event is dropped after logging a warning.
                    if (sessionId == null) {
                        logger.logWarning("Tried to write a non-fatal exception while no session was open.", null)
                        return
                    }
                    val store = reporter.eventStore
                    logger.logVerbose("Persisting non-fatal event for session $sessionId")
                    store.persistEvent(throwable, thread, sessionId, "error", timeSeconds, false)
                }
                return
            }
            // Kind 3 expects a CrashController and a String. The value is truncated with a limit
            // of 1024 before it is compared or stored.
            3 -> { // store the truncated value and schedule a write when it changed
                val controller = target as CrashController
                val value = argument as String
                val store = controller.reporter.dataStore
                val truncated = StringTruncator.truncate(1024, value)
                val markable = store.markedValue as AtomicMarkableReference<String?>
                // The compare and set happen under the markable reference's lock, so two
                // concurrent runs cannot both see the old value and both schedule a write.
                synchronized(markable) {
                    val reference = markable.getReference()
                    // Equality also covers null: a null truncated value matches a null reference.
                    // An unchanged value returns without scheduling anything.
                    if (if (truncated == null) reference == null else truncated.equals(reference)) return
                    markable.set(truncated, true)
                }
                (store.executor as BackgroundExecutor).worker.execute(
                    UserPreferences(store, 25),
                )
            }
            // Kind 4 expects a CrashSessionStore and a List, and writes the list under the store's
            // key through its SessionWriter.
            4 -> {
                val store = target as CrashSessionStore
                val list = argument as List<*>
                (store.writer as SessionWriter).write(store.key as String, list)
            }
            // Kind 5 expects a TransportRateLimiter and a CountDownLatch. Every exception is
            // swallowed, so the latch is always counted down and the waiting thread is always
            // released.
            5 -> {
                val limiter = target as TransportRateLimiter
                val latch = argument as CountDownLatch
                try {
                    val transport = limiter.transport
                    // Only a transport of type q_2 sends the event. Any other transport logs the
                    // mismatch, and only when the tag is loggable at level 5, which is Log.WARN.
                    if (transport is q_2) {
                        val event = transport.a.c(d_2.HIGHEST)
                        s_2.a().d.a(event, 1)
                    } else {
                        val tag = AnalyticsLogger.tag("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: Exception) {
                }
                latch.countDown()
            }
            // Kind 6 expects an IntentHandler and the Intent it handles.
            6 -> {
                (target as IntentHandler).handle(argument as Intent)
            }
            // Kind 7 expects an o_2 and a TaskCompletionSource. The source gets either the result
            // of a() or the Exception it threw.
            7 -> {
                val messaging = target as o_2
                val source = argument as TaskCompletionSource<Any?>
                try {
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Kind 8 passes argument, untyped, to the ResultCallback stored as the
            // RestorationCallback's target.
            8 -> {
                ((target as RestorationCallback).target as ResultCallback).onResult(argument)
            }
            // Kind 9 expects a Context and an ActionHandler. The device manager is refreshed only
            // when t_2.a0 returns true for that context and the handler's SDK instance.
            9 -> {
                val context = target as Context
                val handler = argument as ActionHandler
                if (t_2.a0(context, handler.sdkInstance)) {
                    InstanceRegistry.getDeviceManager(context, handler.sdkInstance).refresh()
                }
            }
            // Kind 10 expects an EventProcessor and the Event it processes.
            10 -> {
                val processor = target as EventProcessor
                val event = argument as Event
                processor.process(event)
            }
            // Kind 11 expects an SdkInstance and an SdkInstanceHandler. Any Throwable is logged to
            // the instance's logger with SdkTask(handler, 8) and does not propagate.
            11 -> {
                val sdkInstance = target as SdkInstance
                val handler = argument as SdkInstanceHandler
                try {
                    val defaults = Logger.defaults
                    LockObject.logWithDefaults(0, SdkTask(handler, 7), 3)
                    val registry = AppStateRegistry.state
                    android.support.v4.media.d_2.u(AppStateRegistry.cache.get(sdkInstance.instanceMeta.appId))
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e, SdkTask(handler, 8))
                }
            }
            // Kind 12 expects a LogWriter and a List, and saves the logs for the writer's context
            // and SDK instance. A failure is dropped.
            12 -> {
                val logWriter = target as LogWriter
                val logs = argument as List<*>
                try {
                    InstanceRegistry.getDeviceManager(logWriter.context, logWriter.sdkInstance).saveLogs(logs)
                } catch (e: Exception) {
                    // ignore
                }
            }
            // Kind 13 sets argument as the MultiRoleAdapter's target.
            13 -> {
                val adapter = target as MultiRoleAdapter
                adapter.setTarget(argument)
            }
            // Kind 14 expects an Activity and an SdkInstance. A null payload does nothing.
            // Otherwise the scheduled task is cancelled first, and the payload is shown only when
            // the screen matches, a layout is built and the activity is the expected one. Every
            // other outcome hides the overlay and clears the payload, so it is not shown later.
            14 -> { // show the pending in-app layout on the activity, or drop it
                val activity = target as Activity
                val sdkInstance = argument as SdkInstance
                val serviceHolder = LockObject.serviceHolder()
                val sessionHolder = serviceHolder.store
                Logger.logWithDefaults(sdkInstance.logger, 0, ActionRunner(serviceHolder, 1), 3)
                try {
                    val payload = sessionHolder.payload as CampaignPayload?
                    if (payload != null) {
                        SdkInstanceHelper.forInstance(sdkInstance).controller.cancelScheduledTask()
                        if (ViewUtils.isSameScreen(sessionHolder.currentScreen, payload.screen())) {
                            val handler2 = SdkInstanceHelper.forInstance(sdkInstance).controller
                            val applicationContext = activity.getApplicationContext()
                            val layout = handler2.createInAppLayout(payload, ViewUtils.dimensions(applicationContext))
                            if (layout != null) {
                                val name = activity.javaClass.getName()
                                // Only an activity whose class name equals
                                // OverlayState2.activityName() shows the layout. It then returns
                                // with the payload still stored.
                                if (name == OverlayState2.activityName()) {
                                    SdkInstanceHelper.forInstance(sdkInstance).controller.showOnActivity(activity, layout, payload, true)
                                    return
                                }
                            }
                            // Reached when no layout was built or the activity differs.
                            OverlayState2.setVisible(false)
                            serviceHolder.store.payload = null
                        } else {
                            Logger.logWithDefaults(sdkInstance.logger, 0, OverlayAction(serviceHolder, payload, 2), 3)
                            OverlayState2.setVisible(false)
                            serviceHolder.store.payload = null
                        }
                    }
                } catch (e: Exception) {
                    // An exception is logged with ActionRunner(serviceHolder, 2), and the payload
                    // stays as it was.
                    sdkInstance.logger.log(1, e, ActionRunner(serviceHolder, 2))
                }
            }
            // Kind 15 initializes the LogContext with the Context passed in argument.
            15 -> {
                val logContext = target as LogContext
                val appContext = argument as Context
                logContext.initialize(appContext)
            }
            // Kind 16 passes the KitManagerImpl and its KitsLoadedCallback to the static
            // KitManagerImpl.b.
            16 -> {
                KitManagerImpl.b(target as KitManagerImpl, argument as KitsLoadedCallback)
            }
            // Kind 21 resets the handler before clearing the shared cache. If reset throws, the
            // cache is not cleared, and the source gets that exception instead of null.
            21 -> {
                val handler = target as AnalyticsHandler
                val source = argument as TaskCompletionSource<Any?>
                val cache = AnalyticsHandler.cache
                try {
                    handler.reset()
                    AnalyticsHandler.cache.clear()
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Kind 22 looks up a session by the name in target and closes it. An
            // IllegalStateException from close is ignored, so the source still gets null. Other
            // exceptions, including ones from forName, reach the source.
            22 -> {
                val key = target as String
                val source = argument as TaskCompletionSource<Any?>
                val entries = AnalyticsCache.entries
                try {
                    val session = SessionManager.forName(key)
                    try {
                        session.close()
                    } catch (ignored: IllegalStateException) {
                    }
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Kind 23 disposes every handle and then clears the map. If one dispose throws, the
            // later handles stay undisposed, the map is not cleared, and the exception goes to the
            // source.
            23 -> {
                val manager = target as TaskManager
                val source = argument as TaskCompletionSource<Any?>
                try {
                    val tasks = manager.handles
                    val it = (tasks.values as Collection<Disposable>).iterator()
                    while (it.hasNext()) {
                        it.next().dispose()
                    }
                    tasks.clear()
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Kind 24 hands the ArrayList in argument to the ChannelHandler.
            24 -> {
                (target as ChannelHandler).handle(argument as ArrayList<*>)
            }
            // Kind 25 expects a d0_2 and a String. It sends the list of channel and message on the
            // named channel through the web view's messenger, with the value of networkAdapter()
            // as the third argument. The reply goes to ReplyHandler mode 9.
            25 -> { // post the message over the JavaScriptChannel pigeon channel
                val channel = target as d0_2
                val message = argument as String
                val resultBuilder = ResultBuilder(4)
                val registry = channel.pluginRef
                val webView = registry.owner as WebViewInstance
                val messageChannel = webView.networkAdapter()
                com.google.firebase.messaging.s_2(
                    webView.messenger,
                    "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                    messageChannel,
                    null,
                ).s(
                    ListFactory.of(channel, message),
                    ReplyHandler(9, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", resultBuilder),
                )
            }
            // Kind 26 passes the article binding and the ArticleFragment$renderContent$1$2 value
            // to that class's static a.
            26 -> {
                `ArticleFragment$renderContent$1$2`.a(
                    target as IntercomFragmentHelpCenterArticleBinding,
                    argument as `ArticleFragment$renderContent$1$2`,
                )
            }
            // Kind 27 calls OverlayPresenter.a with the presenter and a View.
            27 -> {
                OverlayPresenter.a(target as OverlayPresenter, argument as View)
            }
            // Kind 28 calls OverlayPresenter.f with the presenter and a ViewGroup.
            28 -> {
                OverlayPresenter.f(target as OverlayPresenter, argument as ViewGroup)
            }
            else -> {
                // Any other kind expects a ViewHolder and a ViewCallback, and passes the current
                // value of the holder's model to onSelected.
                val holder = target as ViewHolder
                (argument as ViewCallback).onSelected(holder.model.value)
            }
        }
    }
}
