/*
 * Binds a PluginInstance to the KycSummaryViewModel base through its constructor alone.
 */
package app.webview;

public final class ProgressHost extends KycSummaryViewModel {
  public ProgressHost(PluginInstance a_instance) {
    super(a_instance);
  }
}
