/*
 * Adds to a CursorAnchorInfo builder the visible bounds of each text line that the given rectangle
 * spans vertically, and returns the same builder for chaining.
 */
package text.input.handwriting;

import android.view.inputmethod.CursorAnchorInfo;

import app.compat.ApiCompat;

import org.jetbrains.annotations.NotNull;

import geometry.Bounds;
import textlayout.TextLayout;

public abstract class CharacterBoundsApplier {
   @NotNull
   public static final CursorAnchorInfo.Builder applyCharacterBounds(@NotNull CursorAnchorInfo.Builder $this$applyCharacterBounds, @NotNull TextLayout textLayoutResult, @NotNull Bounds bounds) {
      // A rectangle with no height or no width (top >= bottom or left >= right) adds nothing and
      // the builder comes back unchanged.
      if (!(bounds.top >= bounds.bottom) && !(bounds.left >= bounds.right)) {
         int firstLine = textLayoutResult.getLineForVerticalPosition(bounds.top);
         int lastLine = textLayoutResult.getLineForVerticalPosition(bounds.bottom);
         if (firstLine <= lastLine) {
            int line = firstLine;

            while(true) {
               ApiCompat.applyVisibleLineBounds($this$applyCharacterBounds, textLayoutResult.getLineLeft(line), textLayoutResult.getLineTop(line), textLayoutResult.getLineRight(line), textLayoutResult.getLineBottom(line));
               if (line == lastLine) {
                  break;
               }

               ++line;
            }
         }
      }

      return $this$applyCharacterBounds;
   }
}
