/*
 * Binds a PluginInstance to the AnalyticsService base through its constructor alone.
 */
package app.webview;

public final class ViewHostAdapter extends AnalyticsService {
  public ViewHostAdapter(PluginInstance a_instance) {
    super(a_instance);
  }
}
