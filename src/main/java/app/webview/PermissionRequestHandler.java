/*
 * Binds the inherited permission request API to one PluginInstance.
 */
package app.webview;

public final class PermissionRequestHandler extends PermissionRequestBase {
    public PermissionRequestHandler(PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
