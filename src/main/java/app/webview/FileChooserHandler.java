/*
 * Binds the inherited file chooser API to one PluginInstance.
 */
package app.webview;

public final class FileChooserHandler extends FileChooserBase {
    public FileChooserHandler(PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
