/*
 * Builds a Cue from caption text, alignment, line, anchors and position, and keeps it together
 * with an index. The constructor always sets lineType to 0 and size to -Float.MAX_VALUE. It copies
 * sizeType and sets hasSize only when hasTextSizeBit is true; otherwise CueBuilder keeps its own
 * values for both.
 */
package caption;

import android.text.Layout;
import android.text.SpannableStringBuilder;

import cue.Cue;
import cue.CueBuilder;
import event.ConsumableEvent;

public final class CueWrapper {

    public static final ConsumableEvent DEFAULT_CONFIG = new ConsumableEvent(19);
    public final int index;
    public final Cue cue;

    public CueWrapper(
            SpannableStringBuilder text,
            Layout.Alignment textAlignment,
            float line,
            int lineAnchor,
            float position,
            int positionAnchor,
            boolean hasTextSizeBit,
            int sizeType,
            int index) {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.alignment = textAlignment;
        builder.line = line;
        builder.lineType = 0;
        builder.lineAnchor = lineAnchor;
        builder.position = position;
        builder.positionAnchor = positionAnchor;
        builder.size = -3.4028235E38F;

        if (hasTextSizeBit) {
            builder.sizeType = sizeType;
            builder.hasSize = true;
        }

        this.cue = builder.build();
        this.index = index;
    }
}
