/*
 * Runs handwriting gestures against a text field state through CashOutResult and reports the
 * outcome. Performing a gesture yields an int status that goes to an optional IntConsumer, while
 * previewing returns a boolean directly.
 */
package text.input.handwriting;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import j$.util.function.IntConsumer;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.GestureHandler;

import editor.EditCommand;

import org.jetbrains.annotations.NotNull;

import app.ui2.TextFieldState;

import selection.SelectionHolder;

public final class HandwritingDispatcher {
   @NotNull
   public static final HandwritingDispatcher INSTANCE = new HandwritingDispatcher();

   public final void dispatchHandwritingGesture(TextFieldState state, SelectionHolder selectionPaddingDp, @NotNull HandwritingGesture handwritingGesture, GestureHandler textInputServiceAndroid, Executor executor, IntConsumer consumer, @NotNull Function1<? super EditCommand, Unit> imeAction) {
      // Status 3 is what the consumer receives when there is no state and the gesture is not run.
      int gestureStatus = 3;
      if (state != null) {
         gestureStatus = CashOutResult.INSTANCE.performHandwritingGesture(state, handwritingGesture, selectionPaddingDp, textInputServiceAndroid, imeAction);
      }

      if (consumer != null) {
         // With an executor the status is posted as a DeferredCallback of kind 0, which calls
         // accept when the executor runs it; without one, accept runs on the caller's thread. A
         // null consumer drops the status.
         if (executor != null) {
            executor.execute((Runnable)(new DeferredCallback((Object)consumer, gestureStatus, 0)));
         } else {
            consumer.accept(gestureStatus);
         }

      }
   }

   public final boolean dispatchPreviewableGesture(TextFieldState focusedRect, SelectionHolder textInputServiceAndroid, @NotNull PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
      boolean previewed = false;
      if (focusedRect != null) {
         previewed = CashOutResult.INSTANCE.previewHandwritingGesture(focusedRect, previewableHandwritingGesture, textInputServiceAndroid, cancellationSignal);
      }

      return previewed;
   }
}
