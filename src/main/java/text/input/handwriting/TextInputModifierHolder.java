/*
 * Tracks the current text input modifier and forwards attach and detach to the controller found
 * through it. Both forwarders do nothing when no modifier is set or the controller lookup yields
 * null.
 */
package text.input.handwriting;

import editor.ShowInstitutionPickerCoroutine;

import theme.ThemeColors;

import ui.ModifierJob;
import ui.ModifierKeys;
import ui.ShowPolicyDialogJob;

public abstract class TextInputModifierHolder implements ShowInstitutionPickerCoroutine {
   public TermsContinuation modifier;

   @Override
   public final void attachModifier() {
      TermsContinuation current = this.modifier;
      if (current != null) {
         ShowPolicyDialogJob controller = (ShowPolicyDialogJob)ThemeColors.currentValueOf((CompositionLocalReader)current, ModifierKeys.CONTROLLER);
         if (controller != null) {
            ((ModifierJob)controller).attach();
         }
      }

   }

   @Override
   public final void detachModifier() {
      TermsContinuation current = this.modifier;
      if (current != null) {
         ShowPolicyDialogJob controller = (ShowPolicyDialogJob)ThemeColors.currentValueOf((CompositionLocalReader)current, ModifierKeys.CONTROLLER);
         if (controller != null) {
            ((ModifierJob)controller).detach();
         }
      }

   }

   public final void releaseModifier(TermsContinuation modifier) {
      boolean matches;
      // Identity comparison, not equals: only the exact registered instance may release the slot.
      if (this.modifier == modifier) {
         matches = true;
      } else {
         matches = false;
      }

      // A mismatch throws IllegalStateException naming both the expected and the current modifier
      // and leaves the field unchanged; releasing null while none is set succeeds.
      if (!matches) {
         String message = (new StringBuilder("Expected textInputModifierNode to be ")).append(modifier).append(" but was ").append(this.modifier).toString();
         throw new IllegalStateException(message.toString());
      } else {
         this.modifier = null;
      }
   }
}
