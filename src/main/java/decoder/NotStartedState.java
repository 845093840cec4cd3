package decoder;

/**
 * The decoder whose loop a DecoderThread (kind 0) runs: decodeNext decodes one input and returns
 * false once the decoder is released. Written from DecoderThread, its only caller.
 */
public interface NotStartedState {
    boolean decodeNext() throws InterruptedException;
}
