/*
 * Exposes a CharSequence's Unicode code points as a j$.util.stream.IntStream, converted from
 * codePoints(); a surrogate pair yields one value, not two.
 */
package app.bank.linking;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public abstract class CodePointStreams {

    public static IntStream codePointsAsStream(CharSequence chars) {
        IntStream stream = IntStream$VivifiedWrapper.convert(chars.codePoints());
        return stream;
    }

}
