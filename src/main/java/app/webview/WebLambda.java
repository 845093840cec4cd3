/*
 * Puts four unrelated callbacks behind one Function1, where kind picks the branch and first and
 * second hold its captured objects. Kind 0 settles a JavaScript prompt from a ResultEnvelope. Kind
 * 1 forwards to OverlayPresenter.b. Kind 2 removes a pending Runnable from a held Handler. Any
 * other kind delivers a CallbackArgs payload to a CallbackHolder.
 */
package app.webview;

import android.webkit.JsPromptResult;

import io.intercom.android.sdk.models.OverlayState;
import io.intercom.android.sdk.overlay.OverlayPresenter;
import io.intercom.android.sdk.store.Store;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.callback.CallbackArgs;
import app.callback.CallbackHolder;
import app.mainthread.HandlerHolder;

public final class WebLambda implements Function1<Object, Object> {
  public final int kind;
  public final Object first;
  public final Object second;

  public WebLambda(int kind, Object a1, Object a2) {
    this.kind = kind;
    this.first = a1;
    this.second = a2;
  }

  @Override
  public final Object invoke(Object cause) {
    int i = this.kind;
    Object obj = this.second;
    Object obj2 = this.first;
    // Each branch casts first, second and the argument to its own types, so a mismatched kind
    // throws ClassCastException when invoked.
    switch (i) {
      case 0: {
        JsPromptResult jsPromptResult = (JsPromptResult) obj;
        ResultEnvelope envelope = (ResultEnvelope) cause;
        if (envelope.failed) {
          Throwable error = envelope.error;
          Objects.requireNonNull(error);
          PluginInstance.logError(error);
        } else {
          String retstr = (String) envelope.value;
          // A null string cancels the prompt, while any non-null string confirms it with that
          // text.
          if (retstr != null) jsPromptResult.confirm(retstr);
          else jsPromptResult.cancel();
        }
        return null;
      }
      case 1:
        return OverlayPresenter.b((OverlayPresenter) obj2, (Store) obj, (OverlayState) cause);
      case 2: {
        HandlerHolder handlerHolder = (HandlerHolder) obj2;
        Runnable runnable = (Runnable) obj;
        // removeCallbacks drops every queued posting of this runnable, but a run already in
        // progress is not stopped.
        handlerHolder.handler.removeCallbacks(runnable);
        return Unit.INSTANCE;
      }
      default: {
        CallbackHolder callbackHolder = (CallbackHolder) obj2;
        CallbackArgs callbackArgs = (CallbackArgs) obj;
        callbackHolder.deliver(callbackArgs.payload);
        return Unit.INSTANCE;
      }
    }
  }
}
