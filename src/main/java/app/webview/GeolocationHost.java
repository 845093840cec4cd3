/*
 * Binds a PluginInstance to the GeolocationHostApi base through its constructor alone.
 */
package app.webview;

public final class GeolocationHost extends GeolocationHostApi {
  public GeolocationHost(PluginInstance a_instance) {
    super(a_instance);
  }
}
