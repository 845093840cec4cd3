/*
 * Binds a PluginInstance to the TitleHostApi base through its constructor alone.
 */
package app.webview;

public final class TitleHost extends TitleHostApi {
  public TitleHost(PluginInstance a_instance) {
    super(a_instance);
  }
}
