/*
 * Thin wrappers around the platform SegmentFinder types, one of which builds a grapheme cluster
 * finder over given text and paint.
 */
package text.input.handwriting;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class SegmentFinders {
  public static SegmentFinder asSegmentFinder(Object segmentFinder) {
    // A plain cast: an argument that is not a SegmentFinder throws ClassCastException.
    return (SegmentFinder) segmentFinder;
  }

  public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(
          CharSequence charSequence, TextPaint textPaint) {
    return new GraphemeClusterSegmentFinder(charSequence, textPaint);
  }

  public static void prepare() {}
}
