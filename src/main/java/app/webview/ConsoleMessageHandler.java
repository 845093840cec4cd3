/*
 * Binds the inherited console message API to one PluginInstance.
 */
package app.webview;

public final class ConsoleMessageHandler extends ConsoleMessageBase {
    public ConsoleMessageHandler(PluginInstance pluginInstance) {
        super(pluginInstance);
    }
}
