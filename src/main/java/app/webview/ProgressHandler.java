/*
 * Binds the inherited API base to one PluginInstance.
 */
package app.webview;

public final class ProgressHandler extends PigeonApiBase {


    public ProgressHandler(final PluginInstance pluginInstance) {
        super(pluginInstance);
    }


}
