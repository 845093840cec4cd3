/*
 * Handles the result of a file-chooser request, which arrives as a ResultEnvelope. On success, its
 * list of path strings becomes an array of Uri objects for the WebView's ValueCallback. On
 * failure, the error is only logged through PluginInstance.logError.
 */
package app.webview;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class FileChooserCallback implements Function1 {
  public final HostContext host;
  public final boolean multiple;
  public final ValueCallback filePathCallback;

  public FileChooserCallback(
      HostContext host,
      boolean multiple,
      ValueCallback filePathCallback) {
    this.host = host;
    this.multiple = multiple;
    this.filePathCallback = filePathCallback;
  }

  @Override
  public final Object invoke(Object o) {
    ResultEnvelope result = (ResultEnvelope) o;
    if (result.failed) {
      Throwable error = result.error;
      // A failed envelope with a null error throws NullPointerException here instead of logging.
      Objects.requireNonNull(error);
      PluginInstance.logError(error);
    } else {
      List paths = (List) result.value;
      Objects.requireNonNull(paths);
      if (this.multiple) {
        // Each string goes through Uri.parse in list order, so two paths give a two-element array
        // in the same order.
        Uri[] uriArray = new Uri[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
          uriArray[i] = Uri.parse((String) paths.get(i));
        }
        this.filePathCallback.onReceiveValue(uriArray);
      }
    }
    return null;
  }
}
