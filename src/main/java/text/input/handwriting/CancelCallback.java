/*
 * Cancellation listener whose action is fixed by the kind given at construction: kind 1 clears the
 * preview ranges of the held SelectionHolder's text field state, and any kind other than 0 or 1
 * cancels the held BankLinkingJob with a null cause.
 */
package text.input.handwriting;

import android.os.CancellationSignal;

import app.ui2.TextFieldState;

import selection.SelectionHolder;

import textlayout.SelectionRange;

import runtime.BankLinkingJob;

public final class CancelCallback implements CancellationSignal.OnCancelListener {
   public final int kind;
   public final Object target;

   public CancelCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCancel() {
      int kind = this.kind;
      Object inputService;
      if (kind != 0) {
         if (kind != 1) {
            inputService = this.target;
            ((BankLinkingJob)inputService).cancel(null);
         } else {
            // A null holder or a null state skips that reset; setting ZERO removes both the
            // deletion preview and the handwriting preview.
            inputService = (SelectionHolder)this.target;
            if (inputService != null) {
               TextFieldState state = ((SelectionHolder)inputService).state;
               if (state != null) {
                  state.setDeletionPreviewRange(SelectionRange.ZERO);
               }

               state = ((SelectionHolder)inputService).state;
               if (state != null) {
                  state.setHandwritingPreviewRange(SelectionRange.ZERO);
               }
            }
         }
      } else {
         android.support.v4.media.d_2.u(this.target);
         throw null;
      }
   }
}
