/*
 * Binds the inherited geolocation API to one PluginInstance.
 */
package app.webview;

public final class GeolocationHandler extends GeolocationBase {
    public GeolocationHandler(PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
