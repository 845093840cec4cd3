/*
 * Takes each WebView download-start event and hands every argument to a DownloadStartTask, which
 * runs on the plugin's main thread rather than the caller's thread.
 */
package app.webview;

import android.webkit.DownloadListener;

public final class DownloadBridge implements DownloadListener {
  public final DownloadHost owner;

  public DownloadBridge(DownloadHost a_owner) {
    owner = a_owner;
  }

  /**
   * The cast throws if the owner's pluginInstance is not a PluginInstance.
   */
  @Override /* DownloadListener */
  public final void onDownloadStart(
      String url,
      String userAgent,
      String contentDisposition,
      String mimetype,
      long contentLength) {
    ((PluginInstance) owner.pluginInstance).runOnMainThread(
        new DownloadStartTask(this,
            url, userAgent, contentDisposition, mimetype, contentLength));
  }
}
