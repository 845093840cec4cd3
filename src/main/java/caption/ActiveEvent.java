package caption;

/**
 * A style mark in a caption row: from {@code offset} on, the text takes {@code style}
 * (0-6 a colour of {@link ApprovedState#COLORS}, 7 italics, 8 no change) and the underline flag.
 */
public final class ActiveEvent {

    public final int style;
    public final boolean underline;
    public int offset;

    public ActiveEvent(int style, boolean underline, int offset) {
        this.style = style;
        this.underline = underline;
        this.offset = offset;
    }
}
