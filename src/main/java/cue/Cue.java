/*
 * Holds a caption cue's text and placement as final fields, each copied once from a CueBuilder
 * when its build() calls the constructor.
 */
package cue;

import android.text.Layout;

/**
 * A caption cue: its text and where it is placed. Built by {@link CueBuilder}.
 */
public final class Cue {

    public final CharSequence text;
    public final Layout.Alignment alignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final int sizeType;
    /**
     * Copied as given, with no check against size's own marker.
     */
    public final boolean hasSize;

    /**
     * The constructor is package-private, so cues come from CueBuilder.build(). Unset numbers keep
     * the builder's markers: a line never set reads -Float.MAX_VALUE here.
     */
    Cue(CueBuilder builder) {
        this.text = builder.text;
        this.alignment = builder.alignment;
        this.line = builder.line;
        this.lineType = builder.lineType;
        this.lineAnchor = builder.lineAnchor;
        this.position = builder.position;
        this.positionAnchor = builder.positionAnchor;
        this.size = builder.size;
        this.sizeType = builder.sizeType;
        this.hasSize = builder.hasSize;
    }
}
