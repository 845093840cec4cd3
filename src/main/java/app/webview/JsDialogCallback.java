/*
 * Settles a JavaScript dialog's JsResult from a ResultEnvelope, and kind selects the rule. Kind 0
 * confirms only when the value is Boolean.TRUE and cancels otherwise. Any other kind confirms on
 * every success.
 */
package app.webview;

import android.webkit.JsResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class JsDialogCallback implements Function1 {
  public final int kind;
  public final HostContext host;
  public final JsResult result;

  public JsDialogCallback(
      HostContext host,
      JsResult result,
      int kind) {
    this.kind = kind;
    this.host = host;
    this.result = result;
  }

  @Override
  public final Object invoke(Object o) {
    int i = this.kind;
    JsResult jsResult = this.result;
    ResultEnvelope envelope = (ResultEnvelope) o;
    switch (i) {
      case 0:
        // On failure, jsResult is left unsettled and the error is only logged.
        if (envelope.failed) {
          Throwable error = envelope.error;
          Objects.requireNonNull(error);
          PluginInstance.logError(error);
        } else if (Boolean.TRUE.equals(envelope.value)) {
          jsResult.confirm();
        } else {
          jsResult.cancel();
        }
        return null;
      default:
        if (envelope.failed) {
          Throwable error = envelope.error;
          Objects.requireNonNull(error);
          PluginInstance.logError(error);
        } else {
          jsResult.confirm();
        }
        return null;
    }
  }
}
