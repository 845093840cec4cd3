/*
 * Wraps display listeners that get registered while a DisplayListenerCleanup is created and
 * reroutes them through a proxy. Listeners that already existed are left alone.
 */
package app.webview;

import android.hardware.display.DisplayManager;

import java.util.ArrayList;

public final class DisplayListenerHandler extends DisplayListenerBase {

    public DisplayListenerHandler(final PluginInstance pluginInstance) {
        super(pluginInstance);
    }

    @Override
    public final DisplayListenerCleanup create() {
        // The builder's stack holds the listeners registered before construction, used as the
        // baseline for the difference below.
        final JsonTreeBuilder displayListenerProxy = new JsonTreeBuilder(0);
        final DisplayManager displayManager = (DisplayManager) ((PluginInstance) this.plugin).context.getSystemService("display");
        displayListenerProxy.stack = JsonTreeBuilder.extractDisplayListeners(displayManager);
        final DisplayListenerCleanup displayListenerCleanup = new DisplayListenerCleanup(this);
        final ArrayList<DisplayManager.DisplayListener> extractDisplayListeners = JsonTreeBuilder.extractDisplayListeners(displayManager);
        // After removeAll, only the listeners that appeared while DisplayListenerCleanup was
        // constructed remain. For example, listeners {A} before and {A, B} after leave [B].
        extractDisplayListeners.removeAll(displayListenerProxy.stack);
        if (!extractDisplayListeners.isEmpty()) {
            // Each new listener is unregistered, and a proxy built over the whole list of new
            // listeners is registered. The null handler delivers callbacks on the calling thread's
            // looper.
            for (final DisplayManager.DisplayListener displayListener : extractDisplayListeners) {
                displayManager.unregisterDisplayListener(displayListener);
                displayManager.registerDisplayListener(new DisplayListenerProxy(extractDisplayListeners, displayManager), null);
            }
        }
        return displayListenerCleanup;
    }
}
