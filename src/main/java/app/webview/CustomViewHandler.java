/*
 * Binds the inherited custom view API to one PluginInstance.
 */
package app.webview;

public final class CustomViewHandler extends CustomViewBase {
    public CustomViewHandler(PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
