/*
 * Plugin entry point that wires the WebView host APIs to a Flutter messenger. On attach it creates
 * one PluginInstance, registers a view channel and installs a handler for each API on the
 * messenger. On detach it passes null to each of the same setUp calls, marks the channel disposed
 * and drops the instance. Between these, activity callbacks switch the instance's context, which
 * decides how runOnMainThread posts work.
 */
package app.webview;

import accessibility.AccessibilityHelper;

import activity.ActivityLifecycleAware;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.content.Context;

import app.bridge2.BinaryMessenger;

import app.core.ViewUtils;

import app.dispatch3.CoroutineUtils;
import app.dispatch3.KTypeFactory;

import app.region.RecyclerViewBinder;

import app.survey.listener.SurveyListener;

import codecs.CodecHolder;

import crash.CrashSessionStore;

import drawables.SelectionDrawables;

import firebase.bridge.MultiRoleHandler;

import formatting.CurrencyFormatter;

import hostapi.HostApiRegistry;

import java.util.Map;

import messaging.ChannelSetup;

import scrolling.ScrollApiRegistry;

import strings.StringUtils;

public final class WebViewFlutterPlugin implements SurveyListener, ActivityLifecycleAware {
    public CrashSessionStore binding;
    public PluginInstance webView;

    @Override
    public final void onSurveyShown(CrashSessionStore plugin) {
        this.binding = plugin;
        // The context starts as the application context and the assets come from it. The activity
        // callbacks below may later replace the context.
        PluginInstance pluginInstance = this.webView = new PluginInstance(
                (BinaryMessenger) binding.binaryMessenger,
                (Context) binding.applicationContext,
                new AssetSource(((Context) binding.applicationContext).getAssets(),
                        (MultiRoleHandler) binding.flutterAssets));
        androidx.lifecycle.n0_2 registrar = (androidx.lifecycle.n0_2) this.binding.registrar;
        ChannelRegistration channelRegistration =
                new ChannelRegistration(pluginInstance.channel);
        Map map = registrar.a;
        // Registers only if the key is free, so an existing entry for that key is kept.
        if (!map.containsKey("plugins.flutter.io/webview")) {
            map.put("plugins.flutter.io/webview", channelRegistration);
        }
        PluginInstance instance = this.webView;
        CodecHolder codecHolder = ReferredState.codecHolder;
        ApprovedState channel = instance.channel;
        BinaryMessenger messenger = instance.messenger;
        // Each setUp pairs the messenger with one handler built over the same PluginInstance.
        // onSurveyDismissed must make the same calls with null for every entry added here.
        ViewUtils.setUp(messenger, channel);
        RecyclerViewBinder.setUp(messenger, new ProgressHandler(instance));
        com.google.crypto.tink.internal.t_2.x0(messenger, new DisplayListenerHandler(instance));
        com.bumptech.glide.b_2.B0(messenger, new FileChooserHandler(instance));
        SelectionDrawables.setUp(messenger, new CookieHandler(instance));
        AnalyticsLogger.setUp(messenger, new NavigationHandler(instance));
        AccessibilityHelper.setUp(messenger, new WebViewApiHandler(instance));
        StringUtils.setUp(messenger, new WebChromeApiHandler(instance));
        HostApiRegistry.setUp(messenger, new HostApiHandler(instance));
        com.bumptech.glide.c_2.u0(messenger, new PermissionRequestHandler(instance));
        ScrollApiRegistry.setUp(messenger, new ScrollChangeHandler(instance));
        CurrencyFormatter.setUp(messenger, new TouchEventHandler(instance));
        ChannelSetup.setUp(messenger, new ChannelApiHandler(instance));
        CoroutineUtils.setUp(messenger, new DownloadHandler(instance));
        KTypeFactory.setUp(messenger, new GeolocationHandler(instance));
    }


    @Override
    public final void onSurveyDismissed(CrashSessionStore plugin) {
        WebViewInstance webViewInstance = this.webView;
        // Nothing to tear down if attach never ran or detach already ran.
        if (webViewInstance == null) {
            return;
        }
        CodecHolder codecHolder = ReferredState.codecHolder;
        BinaryMessenger messenger = webViewInstance.messenger;
        // Passing null to each setUp detaches that API from the messenger, mirroring the list in
        // onSurveyShown.
        ViewUtils.setUp(messenger, null);
        RecyclerViewBinder.setUp(messenger, null);
        com.google.crypto.tink.internal.t_2.x0(messenger, null);
        com.bumptech.glide.b_2.B0(messenger, null);
        SelectionDrawables.setUp(messenger, null);
        AnalyticsLogger.setUp(messenger, null);
        AccessibilityHelper.setUp(messenger, null);
        StringUtils.setUp(messenger, null);
        HostApiRegistry.setUp(messenger, null);
        com.bumptech.glide.c_2.u0(messenger, null);
        ScrollApiRegistry.setUp(messenger, null);
        CurrencyFormatter.setUp(messenger, null);
        ChannelSetup.setUp(messenger, null);
        CoroutineUtils.setUp(messenger, null);
        KTypeFactory.setUp(messenger, null);
        ApprovedState channel = this.webView.channel;
        channel.handler.removeCallbacks(new CleanupRunnable(channel, 1));
        // The instance is cleared last because the lines above read its messenger and channel.
        channel.disposed = true;
        this.webView = null;
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(
            android.support.v4.media.e_2 activityPluginBinding) {
        PluginInstance pluginInstance = this.webView;
        if (pluginInstance == null) return;
        // Only an Activity context makes runOnMainThread use runOnUiThread.
        pluginInstance.context = (Activity) activityPluginBinding.a;
    }

    @Override
    public final void onAttachedToActivity(android.support.v4.media.e_2 activityPluginBinding) {
        // No null check, unlike the reattach callback: onSurveyShown must have run first.
        this.webView.context = (Activity) activityPluginBinding.a;
    }

    @Override
    public final void onDetachedFromActivity() {
        // Falling back to the application context makes runOnMainThread post through a main-looper
        // Handler.
        webView.context = (Context) binding.applicationContext;
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        webView.context = (Context) binding.applicationContext;
    }
}
