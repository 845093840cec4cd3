/*
 * Binds the inherited download API to one PluginInstance.
 */
package app.webview;

public final class DownloadHandler extends DownloadBase {
    public DownloadHandler(PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
