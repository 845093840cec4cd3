/*
 * Binds the inherited web settings API to one PluginInstance.
 */
package app.webview;

public final class WebSettingsHandler extends WebSettingsBase {
    public WebSettingsHandler(PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
