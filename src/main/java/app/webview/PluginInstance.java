/*
 * Shared per-plugin state: messenger, current context and asset source. Handlers use it to log
 * errors and to run work on the main thread.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

public final class PluginInstance extends WebViewInstance {
    /**
     * Not final: the plugin swaps it between an Activity and the application context as activities
     * attach and detach.
     */
    public Context context;
    public final AssetSource assetManager;

    public PluginInstance(final BinaryMessenger binaryMessenger, final Context context, final AssetSource assetManager) {
        super(binaryMessenger);
        this.context = context;
        this.assetManager = assetManager;
    }

    public static void logError(final Throwable t) {
        final String simpleName = t.getClass().getSimpleName();
        final String message = t.getMessage();
        final String stackTraceString = Log.getStackTraceString(t);
        final StringBuilder sb = new StringBuilder();
        // The result reads "Name, Message: text, Stacktrace: trace". A null message appears as the
        // text null.
        sb.append(simpleName).append(", Message: ").append(message).append(", Stacktrace: ").append(stackTraceString);
        Log.e("WebChromeClientImpl", sb.toString());
    }

    public final void runOnMainThread(Runnable runnable) {
        // With an Activity, runOnUiThread runs the runnable at once if already on the UI thread.
        // Otherwise a main-looper Handler always queues it for later.
        if (this.context instanceof Activity) {
            ((Activity) this.context).runOnUiThread(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
