package event;

/**
 * The default settings object of the caption wrappers; {@code kind} says which
 * one. Nothing reads it yet, so it holds the kind only.
 */
public final class ConsumableEvent {

    public final int kind;

    public ConsumableEvent(int kind) {
        this.kind = kind;
    }
}
