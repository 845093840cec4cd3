package app.focus;

/**
 * Represents an effect within a Layer.
 */
public enum LayerEffect {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    CLIP_RECT,
    CLIP_RRECT,
    CLIP_PATH,
    TRANSFORM,
    OPACITY,
}
