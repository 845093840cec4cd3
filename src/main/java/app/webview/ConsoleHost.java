/*
 * Binds a PluginInstance to the ConsoleHostApi base through its constructor alone.
 */
package app.webview;

public final class ConsoleHost extends ConsoleHostApi {
  public ConsoleHost(PluginInstance a_instance) {
    super(a_instance);
  }
}
