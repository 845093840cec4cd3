/*
 * Runs one of several unrelated background jobs: `kind` chooses the branch, and that branch casts
 * the three untyped slots to the types it needs. Several branches hand their results back through
 * another channel rather than returning them: a main-thread handler post, a result callback, or a
 * `TaskCompletionSource`. The in-app branch logs each failure and stops, and does not rethrow.
 * Branches 9 to 11 call `Tasks.await`, which blocks until the task finishes, so they need a worker
 * thread.
 */
package app.handlers2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.HandlerThread
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.RelativeLayout
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.moengage.pushbase.push.PushMessageListener
import com.mparticle.MParticle
import com.mparticle.internal.KitsLoadedCallback
import com.mparticle.kits.KitManagerImpl
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONArray
import auth.AuthClient
import auth.OtpViewModel
import authutil.FirebaseAuthTasks
import app.core.SessionHolder
import app.dispatch.DispatchTask
import campaign.DataTask
import campaign.TimingRecord
import app.bridge2.FormState
import app.bridge2.ResultCallback
import config.RemoteConfigProvider
import converters.AuthHelper
import dispatch.ResultDispatch
import errors.CoroutineLauncher
import firebaseapp.SessionManager
import firebasecore.AnalyticsCache
import firebasecore.AppInitResponse
import firebasecore.OptionsData
import global.Handlers
import app.inapp3.HtmlInAppView
import html.InAppLogMessage
import inapp.TaskOwner
import job.ListenerAdapter
import keys.KeyHandler
import logger.Logger
import meta.MetaUtils
import model.SdkInstance
import payload.SelfHandledCampaignPayload
import pinning.ErrorDispatch
import pinning.HttpBridge
import push.PushService
import pushcore.PushLogMessage
import push.SdkInstanceRegistry
import remoteconfig.TaskManager
import results.ResultBuilder
import tasks.ContextTask
import tasks.TaskCallback
import token.TokenNotification
import user.TokenResult
import webclient.CompatWebViewClientProxy
import webclient.WebViewClientProxy
import app.webview.FlutterWebViewClient
import app.handlers2.PlatformHandler
import app.ui3.InAppWebView

/**
 * `first`, `second` and `third` have no fixed types. Their meaning depends on `kind`, and most
 * branches cast them outside any try block, so a mismatched slot throws `ClassCastException` out
 * of `run()`.
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int // selects the task that run() performs
) : Runnable {

    /**
     * Puts the arguments in the order branch 4 casts them: context, then listener, then intent.
     */
    constructor(listener: PushMessageListener, context: Context, intent: Intent) : this(context, listener, intent, 4)

    override fun run() {
        when (kind) {
            0 -> {
                val context = first as Context; val sdkInstance = second as SdkInstance
                android.support.v4.media.d_2.u(third)
                val handler = SdkInstanceHandler(context, sdkInstance, 0)
                val instance = handler.sdkInstance; val ctx = handler.context
                // A thrown exception and a null campaign both end the task. An exception is logged
                // with message kind 1, while a null campaign ends it silently.
                val cursor = try {
                    instance.logger.log(message = HandlerLogMessage(handler, 0))
                    // a disabled module is reported as a failure
                    if (!DuplicateInstitutionAlertFactory.isInAppEnabled(ctx, instance)) throw NullPointerException()
                    // The state update runs before the eligible campaign is chosen from the
                    // instance cache's `selfHandledCampaigns`.
                    DuplicateInstitutionAlertFactory.updateState(ctx, instance)
                    handler.getEligibleCampaign(InAppInstanceProvider.getCacheForInstance(instance).selfHandledCampaigns)
                } catch (e: Exception) { instance.logger.log(1, e, HandlerLogMessage(handler, 1)); return } ?: return
                // The payload is built from the chosen campaign, and a null payload ends the task
                // without a log entry.
                val payload = try {
                    instance.logger.log(message = CampaignLogMessage(handler, cursor, 0))
                    handler.buildPayload(cursor, null)
                } catch (e: Exception) { instance.logger.log(1, e, HandlerLogMessage(handler, 1)); return } ?: return
                try {
                    val selfHandled = payload as SelfHandledCampaignPayload
                    // A null `payloadContent` throws here, and the catch below logs it like any
                    // other failure.
                    val shortcutId = selfHandled.payloadContent!!
                    val taskDataWrapper = TaskDataWrapper(selfHandled.campaignContext, selfHandled.campaignId, selfHandled.campaignName)
                    val cacheInAppTask = DataTask(taskDataWrapper, MetaUtils.accountMeta(instance), TimingRecord(shortcutId, selfHandled.dismissInterval))
                    // The listener task is posted to the main handler, so the campaign data
                    // reaches listeners on the main thread.
                    Handlers.mainHandler.post(DataListenerTask(cacheInAppTask))
                } catch (e: Exception) { instance.logger.log(1, e, HandlerLogMessage(handler, 1)) }
            }
            1 -> {
                val sender = first as Context; val owner = second as TaskOwner; val campaignId = third as String
                val sdkInstance = owner.sdkInstance
                // The test campaign is not shown here. A `ContextTask` of kind 29 carrying the
                // sender, instance and campaign id is queued on the instance's task handler under
                // the tag `INAPP_SHOW_TEST_INAPP_TASK`.
                owner.sdkInstance.taskHandler.submit(ListenerAdapter("INAPP_SHOW_TEST_INAPP_TASK", true, ContextTask(sender, sdkInstance, campaignId, 29)))
            }
            2 -> {
                val view = first as HtmlInAppView; val url = second as String; val handlers = third as ViewGroup
                val platformHandler = view.payload; val sdkInstance = view.sdkInstance
                // Any `Throwable` during setup is logged and sets `htmlSetupFailed` on the
                // instance's cache, and the web view is then not added.
                try { sdkInstance.logger.log(message = InAppLogMessage(view, 6)); val activity = view.context as Activity; val webView = InAppWebView(activity); webView.id = View.generateViewId()
                    val settings = webView.settings; settings.javaScriptEnabled = true; settings.useWideViewPort = true; settings.loadWithOverviewMode = true
                    settings.displayZoomControls = false; settings.domStorageEnabled = true; settings.allowFileAccess = true
                    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    webView.webViewClient = FlutterWebViewClient(platformHandler)
                    // Page scripts reach the handler under the name `moengageInternal`.
                    webView.addJavascriptInterface(PlatformHandler(view.context as Activity, platformHandler, view.container, sdkInstance), "moengageInternal")
                    webView.loadDataWithBaseURL("file://$url/", platformHandler.htmlContent, "text/html", "utf-8", null)
                    // The view fills its parent, and the transparent background lets the container
                    // show through.
                    webView.layoutParams = params; webView.setBackgroundColor(Color.TRANSPARENT); handlers.addView(webView)
                } catch (t: Throwable) { Logger.print(1, t, InAppLogMessage(view, 7)); InAppInstanceProvider.getCacheForInstance(sdkInstance).htmlSetupFailed = true }
            }
            3 -> {
                val tokens = first as Set<*>; val provider = second as String; val handler = third as PushService
                // The inner catch logs a failure for one token and lets the loop go on to the
                // next. The outer catch covers failures of the iteration itself.
                try { val iter = tokens.iterator(); while (iter.hasNext()) { android.support.v4.media.d_2.u(iter.next()); try { TokenNotification(provider, handler); throw NullPointerException() } catch (t: Throwable) { Logger.print(1, t, LogMessages.tokenListenerFailed) } }
                } catch (t: Throwable) { Logger.print(1, t, LogMessages.tokenListenersFailed) }
            }
            4 -> {
                val ctxRef = first as Context; val instance = second as PushMessageListener; val intentRef = third as Intent
                val holder = instance.i; val sdkInstance = holder.sdkInstance
                try {
                // When the SDK is disabled, the intent is only logged and left unchanged.
                if (!SdkInstanceRegistry.getRepository(ctxRef, sdkInstance).isSdkEnabled()) { sdkInstance.logger.log(message = PushLogMessage(holder, 0)) } else {
                // The five push extras are removed only after handling, so later readers of the
                // same intent no longer see them. An intent with no extras is left untouched.
                val extras = intentRef.extras; if (extras != null) { holder.handleNotification(ctxRef, extras); intentRef.removeExtra("moe_template_meta"); intentRef.removeExtra("shownOffline"); intentRef.removeExtra("moe_push_source"); intentRef.removeExtra("from_appOpen"); intentRef.removeExtra("moe_cid_attr") } }
                } catch (e: Exception) { sdkInstance.logger.log(1, e, PushLogMessage(holder, 1)) }
            }
            5 -> MParticle.a(first as Context, second as MParticle.ResetListener, third as HandlerThread)
            6 -> KitManagerImpl.a(first as KitManagerImpl, second as JSONArray, third as KitsLoadedCallback)
            7 -> {
                val bridge = first as HttpBridge; val call = second as FormState; val result = third as ResultCallback
                val mainHandler = bridge.handler
                // Every key must be present with the right type. These casts run before the try,
                // so a bad argument throws out of `run()` and nothing is posted to `result`.
                val params = call.arguments as HashMap<String, Any>; val endpoint = params["url"] as String; val certificates = params["fingerprints"] as List<String>; val headers = params["headers"] as Map<String, String>; val timeout = params["timeout"] as Int; val method = params["type"] as String
                try {
                    val success = HttpBridge.check(endpoint, certificates, headers, timeout, method)
                    // A `true` check posts `ResultDispatch` kind 1 and a `false` check posts kind
                    // 2. If `mainHandler` is null, nothing is posted in any outcome.
                    if (success) mainHandler?.post(ResultDispatch(result, 1)) else mainHandler?.post(ResultDispatch(result, 2))
                } catch (e: UnknownHostException) { mainHandler?.post(DispatchTask(18, result, e)) }
                catch (e: SocketTimeoutException) { mainHandler?.post(DispatchTask(19, result, e)) }
                catch (e: IOException) { mainHandler?.post(DispatchTask(20, result, e)) }
                catch (e: Exception) { mainHandler?.post(ErrorDispatch(result, e, 1)) }
            }
            8 -> {
                val manager = first as KeyHandler; val info = second as TaskCallback; val event = third as KeyEvent
                // The event time comes from the original `KeyEvent`, and the key codes come from
                // `info`.
                manager.synthesizeEvent(false, info.physicalKey, info.logicalKey, event.eventTime)
            }
            9 -> {
                val auth = first as AuthClient; val task = second as OtpViewModel; val forceRefresh = third as Boolean
                // With no signed-in user, the error is reported at once and no token is requested.
                val rawTask = FirebaseAuthTasks.currentUser(auth)
                if (rawTask == null) { task.error(CoroutineLauncher.noCurrentUser()) } else {
                // `Tasks.await` blocks until the token task finishes. Its failure surfaces as an
                // exception and is converted for `task.error`.
                try { task.success(AuthHelper.toMap(Tasks.await(rawTask.getIdToken(forceRefresh)) as TokenResult)) }
                catch (e: Exception) { task.error(CoroutineLauncher.fromException(e)) } }
            }
            10 -> {
                val cache = first as AnalyticsCache; val mgr = second as SessionManager; val source = third as TaskCompletionSource<Any>
                try {
                    val instance = SessionHolder(16)
                    // Deletion is checked again before each read of the app's properties.
                    mgr.checkNotDeleted()
                    instance.name = mgr.name
                    mgr.checkNotDeleted()
                    instance.options = AnalyticsCache.toOptionsData(mgr.options)
                    instance.dataCollectionEnabled = mgr.isDataCollectionEnabled()
                    // Waits for the plugin constants, so a failed lookup goes to `setException`
                    // below.
                    instance.pluginConstants = Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(mgr))
                    val chain = AppInitResponse()
                    // `name`, `options` and `pluginConstants` must be non-null, and a missing one
                    // fails the whole source. `dataCollectionEnabled` is allowed to be null.
                    chain.name = instance.name as String? ?: throw IllegalStateException("Nonnull field \"name\" is null.")
                    chain.options = instance.options as OptionsData? ?: throw IllegalStateException("Nonnull field \"options\" is null.")
                    chain.dataCollectionEnabled = instance.dataCollectionEnabled as Boolean?
                    chain.pluginConstants = instance.pluginConstants as Map<String, Any>? ?: throw IllegalStateException("Nonnull field \"pluginConstants\" is null.")
                    // Exactly one of `setResult` or `setException` runs, because the result is set
                    // last inside the try.
                    source.setResult(chain)
                } catch (e: Exception) { source.setException(e) }
            }
            11 -> {
                val handler = first as TaskManager; val mgr = second as SessionManager; val source = third as TaskCompletionSource<Any>
                try { val config = (mgr.get(RemoteConfigProvider::class.java) as RemoteConfigProvider).getDefault()
                    // The result copies the option entries and adds a `parameters` entry that
                    // holds every value from `getAll()`.
                    val optionsMap = TaskManager.configToMap(config); val resultMap = HashMap(optionsMap); resultMap["parameters"] = TaskManager.parametersToMap(config.getAll())
                    source.setResult(resultMap)
                } catch (e: Exception) { source.setException(e) }
            }
            12 -> {
                val factory = first as WebViewClientProxy; val view = second as WebView; val cb = third as WebResourceRequest
                // The decision about loading the URL is delegated to `factory.api`, which gets the
                // proxy, view and request, plus a `ResultBuilder` for its answer.
                val callbackAdapter = ResultBuilder(17); factory.api.shouldOverrideUrlLoading(factory, view, cb, callbackAdapter)
            }
            13 -> {
                val factory = first as CompatWebViewClientProxy; val view = second as WebView; val cb = third as WebResourceRequest
                val callbackAdapter = ResultBuilder(29); factory.api.shouldOverrideUrlLoading(factory, view, cb, callbackAdapter)
            }
            else -> {
                // Every `kind` outside 0 to 13 lands here, including negative values.
                OverlayPresenter.e(first as OverlayPresenter, second as ViewGroup, third as Int?)
            }
        }
    }
}
