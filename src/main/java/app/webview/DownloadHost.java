/*
 * Binds a PluginInstance to the DownloadHostApi base through its constructor alone.
 */
package app.webview;

public final class DownloadHost extends DownloadHostApi {
  public DownloadHost(PluginInstance a_instance) {
    super(a_instance);
  }
}
