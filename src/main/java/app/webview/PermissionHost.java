/*
 * Binds a PluginInstance to the PermissionHostApi base through its constructor alone.
 */
package app.webview;

public final class PermissionHost extends PermissionHostApi {
  public PermissionHost(PluginInstance a_instance) {
    super(a_instance);
  }
}
