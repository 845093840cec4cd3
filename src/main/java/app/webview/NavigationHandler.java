/*
 * Binds the inherited navigation callbacks to one PluginInstance.
 */
package app.webview;

public final class NavigationHandler extends NavigationBase {
    public NavigationHandler(PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
