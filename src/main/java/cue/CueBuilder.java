/*
 * Callers set the public fields directly, then build() copies them into a new Cue.
 */
package cue;

import android.text.Layout;

/**
 * Collects a cue's fields; unset numbers stay unset (-Float.MAX_VALUE, Integer.MIN_VALUE).
 */
public final class CueBuilder {

    public CharSequence text;
    public Layout.Alignment alignment;
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -Float.MAX_VALUE;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = -Float.MAX_VALUE;
    public int sizeType = Integer.MIN_VALUE;
    /**
     * Defaults to false.
     */
    public boolean hasSize;

    /**
     * Each call makes a fresh Cue, so reassigning a builder field afterwards leaves earlier cues
     * as they were.
     */
    public Cue build() {
        return new Cue(this);
    }
}
