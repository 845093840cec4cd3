/*
 * Holds the mutable fields that one parser works through: the input source, an element stack with
 * its depth, the current id length and element size, and byte buffers.
 */
package app.ebml;

import picker.ShowInstitutionPickerCoroutine;

import java.util.ArrayDeque;

/**
 * Mutable parser state.
 */
public final class EbmlParserState {

    public final byte[] scratch = new byte[8];
    public final ArrayDeque stack = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();
    public int depth;
    public ShowInstitutionPickerCoroutine input;
    public int idLength;
    public long elementSize;
}
