/*
 * Binds the inherited touch event API to one PluginInstance.
 */
package app.webview;

public final class TouchEventHandler extends TouchEventBase {
    public TouchEventHandler(PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
