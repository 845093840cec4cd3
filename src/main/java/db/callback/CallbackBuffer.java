package db.callback;

/**
 * The buffer media/track's CodecHandler hands to its subclasses. Written from that caller, which
 * reads nothing of it.
 */
public interface CallbackBuffer {
}
