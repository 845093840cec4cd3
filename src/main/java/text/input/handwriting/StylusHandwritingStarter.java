/*
 * Singleton whose only method passes a host view to InputMethodManager.startStylusHandwriting,
 * with no checks of its own.
 */
package text.input.handwriting;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.jetbrains.annotations.NotNull;

public final class StylusHandwritingStarter {
   @NotNull
   public static final StylusHandwritingStarter INSTANCE = new StylusHandwritingStarter();

   public final void startStylusHandwriting(@NotNull InputMethodManager imm, @NotNull View hostView) {
      imm.startStylusHandwriting(hostView);
   }
}
