package threading;

/**
 * The decoder a reduced-priority DecoderThread (kind 1) is started for. Written from that caller,
 * which keeps it and calls nothing on it.
 */
public interface StartedState {
}
