/*
 * Binds the inherited scroll change API to one PluginInstance.
 */
package app.webview;

public final class ScrollChangeHandler extends ScrollChangeBase {
    public ScrollChangeHandler(PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
