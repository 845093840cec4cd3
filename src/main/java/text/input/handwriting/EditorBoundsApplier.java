/*
 * Puts one EditorBoundsInfo on a CursorAnchorInfo builder and returns that builder.
 */
package text.input.handwriting;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import org.jetbrains.annotations.NotNull;

import geometry.Bounds;

public abstract class EditorBoundsApplier {
   @NotNull
   public static final CursorAnchorInfo.Builder applyEditorBounds(@NotNull CursorAnchorInfo.Builder $this$applyEditorBounds, @NotNull Bounds bounds) {
      // The same bounds are converted twice and set as both the editor and the handwriting bounds,
      // so the handwriting area matches the editor.
      EditorBoundsInfo editorBoundsInfo = CompatApi.newEditorBoundsInfoBuilder().setEditorBounds(androidx.compose.ui.graphics.a_2.E(bounds)).setHandwritingBounds(androidx.compose.ui.graphics.a_2.E(bounds)).build();
      return $this$applyEditorBounds.setEditorBoundsInfo(editorBoundsInfo);
   }
}
