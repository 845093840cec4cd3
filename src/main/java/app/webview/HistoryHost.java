/*
 * Binds a PluginInstance to the HistoryHostApi base through its constructor alone.
 */
package app.webview;

public final class HistoryHost extends HistoryHostApi {
  public HistoryHost(PluginInstance a_instance) {
    super(a_instance);
  }
}
