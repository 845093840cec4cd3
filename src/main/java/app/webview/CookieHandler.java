/*
 * Binds the inherited instance registry API to one PluginInstance.
 */
package app.webview;

public final class CookieHandler extends InstanceRegistry {
    public CookieHandler(final PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
