/*
 * Collects one caption of up to 32 characters per row, together with style marks set at character
 * offsets and the earlier rows held in lines, and turns the result into a positioned Cue.
 * appendChar and deleteLastChar change the current row, and deleteLastChar also moves any marks at
 * the old end so their offsets stay in step with the text. buildSpannedText replays the marks in
 * order as underline, italic and color spans. buildCue puts the earlier rows in front of that
 * styled row and works out the anchor, horizontal position and line from indent, tabOffset, mode,
 * position and row.
 */
package caption;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

import cue.Cue;
import cue.CueBuilder;

public final class CaptionBuilder {

    /**
     * ActiveEvent marks in offset order; buildSpannedText reads each mark's span end from the next
     * mark, and deleteLastChar expects the marks with the highest offsets at the end of the list.
     */
    public final ArrayList styleMarks = new ArrayList();
    public final ArrayList lines = new ArrayList();
    public final StringBuilder text = new StringBuilder();
    public int mode;
    public int position;
    public int indent;
    public int tabOffset;
    public int row;

    public CaptionBuilder(int captionMode, int startRow) {
        this.mode = captionMode;
        this.styleMarks.clear();
        this.lines.clear();
        this.text.setLength(0);
        // The default position of 15 becomes line -2 in buildCue (15 - 15 - 2).
        this.position = 15;
        this.indent = 0;
        this.tabOffset = 0;
        this.row = startRow;
    }

    public final void appendChar(char ch) {
        // A row holds at most 32 characters; any further character is dropped silently.
        if (this.text.length() < 32) {
            this.text.append(ch);
        }
    }

    public final void deleteLastChar() {
        StringBuilder sb = this.text;
        int lastIdx = sb.length();
        if (lastIdx > 0) {
            sb.delete(lastIdx - 1, lastIdx);
            // Style marks that pointed past the removed character move back by one.
            int count = this.styleMarks.size();
            // Only the marks at the end of the list that sit at the old length move; the walk
            // stops at the first mark with any other offset. For example, offsets 1,3,3 on "abc"
            // become 1,2,2.
            while (true) {
                int loc = count - 1;
                if (loc < 0) {
                    break;
                }
                Object mark = this.styleMarks.get(loc);
                if (((ActiveEvent) mark).offset != lastIdx) {
                    break;
                }
                ((ActiveEvent) mark).offset = lastIdx - 1;
                count = loc;
            }
        }
    }

    public final Cue buildCue(int forcedPositionAnchor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int row = 0;
        while (row < this.lines.size()) {
            builder.append((CharSequence)this.lines.get(row));
            builder.append('\n');
            row++;
        }
        builder.append(buildSpannedText());
        // Each earlier row adds a newline, so this returns null only when lines is empty and the
        // current row has no text.
        if (builder.length() == 0) {
            return null;
        }

        int startColumn = this.indent + this.tabOffset;
        // endColumn counts the free columns after the text, using the whole builder length,
        // earlier rows and newlines included; it goes negative when the text overflows.
        int endColumn = 32 - startColumn - builder.length();
        int columnOffset = startColumn - endColumn;
        int positionX;
        // Integer.MIN_VALUE means no anchor is forced. Outside mode 2 the anchor is 0. In mode 2
        // it is 1 when the two gaps differ by less than 3 or the text overflows; otherwise it is 2
        // if the left gap is wider and 0 if not. For example, indent 20 with 8 characters gives
        // endColumn 4, an offset of 16 and anchor 2.
        if (forcedPositionAnchor == Integer.MIN_VALUE) {
            if (this.mode != 2 || Math.abs(columnOffset) >= 3 && endColumn >= 0) {
                positionX = (this.mode == 2 && columnOffset > 0) ? 2 : 0;
            } else {
                positionX = 1;
            }
        } else {
            positionX = forcedPositionAnchor;
        }

        // Horizontal position as a fraction of the 32-column width.
        float objectPosition;
        int alignmentBias;
        if (positionX != 1) {
            if (positionX == 2) {
                alignmentBias = 32 - endColumn;
            } else {
                alignmentBias = startColumn;
            }
            // Maps columns 0 to 32 onto 0.1 to 0.9. For example, anchor 2 with endColumn 4 gives a
            // bias of 28, and 28/32*0.8+0.1 = 0.8. Any forced anchor other than 1 or 2 uses
            // startColumn.
            objectPosition = (((float)alignmentBias / 32) * 0.8f) + 0.1f;
        } else {
            objectPosition = 0.5f;
        }

        // Rows in the lower half are counted from the bottom of the screen.
        int linePosition = this.position;
        // For example, position 15 gives -2 and position 8 gives -9. In mode 1 a row in the upper
        // half moves up by row - 1, so position 3 with row 4 gives 0.
        if (linePosition > 7) {
            linePosition -= 15;
            linePosition -= 2;
        } else if (this.mode == 1) {
            linePosition -= this.row - 1;
        }

        CueBuilder cueBuilder = new CueBuilder();
        cueBuilder.text = builder;
        cueBuilder.alignment = Layout.Alignment.ALIGN_NORMAL;
        cueBuilder.line = (float)linePosition;
        cueBuilder.lineType = 1;
        cueBuilder.position = objectPosition;
        cueBuilder.positionAnchor = positionX;
        Cue cue = cueBuilder.build();
        return cue;
    }

    public final SpannableString buildSpannedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(this.text);
        // row, limit and type hold the start offsets of the open underline, italic and color runs,
        // and limitLen holds the color of the open color run; -1 in row, limit or limitLen means
        // no run is open.
        int row = -1;
        int limit = -1;
        int limitLen = -1;
        int colorIndex = -1;
        int type = 0;
        boolean styleAndColor = false;
        int i = 0;
        while (i < this.styleMarks.size()) {
            ActiveEvent mark = (ActiveEvent)this.styleMarks.get(i);
            boolean isUnderline = mark.underline;
            int style = mark.style;
            // Style 8 keeps italics and color as they are; 7 turns on italics and keeps the color.
            if (style != 8) {
                styleAndColor = style == 7;
                if (style != 7) {
                    colorIndex = ApprovedState.COLORS[style];
                }
            }
            int pos = mark.offset;
            int nextPos = (i + 1 < this.styleMarks.size()) ? ((ActiveEvent)this.styleMarks.get(i + 1)).offset : builder.length();
            // A mark at the same offset as the next one opens and closes nothing, but its style
            // and color still carry forward, so the last mark at an offset decides the run.
            if (pos != nextPos) {
                if (row != -1 && !isUnderline) {
                    // 0x21 makes spans exclusive at both ends, and StyleSpan(2) is italic.
                    builder.setSpan(new UnderlineSpan(), row, pos, 0x21);
                    row = -1;
                } else if (row == -1 && isUnderline) {
                    row = pos;
                }

                if (limit != -1 && !styleAndColor) {
                    builder.setSpan(new StyleSpan(2), limit, pos, 0x21);
                    limit = -1;
                } else if (limit == -1 && styleAndColor) {
                    limit = pos;
                }

                if (colorIndex != limitLen) {
                    if (limitLen != -1) {
                        builder.setSpan(new ForegroundColorSpan(limitLen), type, pos, 0x21);
                    }
                    limitLen = colorIndex;
                    type = pos;
                }
            }
            i++;
        }

        // Runs still open after the last mark close at the end of the text; a run that starts
        // exactly at the end is dropped because it would be empty.
        int cueEndIndex = builder.length();
        if (row != -1 && row != cueEndIndex) {
            builder.setSpan(new UnderlineSpan(), row, cueEndIndex, 0x21);
        }

        if (limit != -1 && limit != cueEndIndex) {
            builder.setSpan(new StyleSpan(2), limit, cueEndIndex, 0x21);
        }

        if (type != cueEndIndex && limitLen != -1) {
            builder.setSpan(new ForegroundColorSpan(limitLen), type, cueEndIndex, 0x21);
        }

        SpannableString spannedString = new SpannableString(builder);
        return spannedString;
    }

    public final boolean isEmpty() {
        // A builder that holds only style marks counts as not empty here, yet buildCue returns
        // null for it.
        if (this.styleMarks.isEmpty() && this.lines.isEmpty() && this.text.length() == 0) {
            return true;
        }
        return false;
    }
}
