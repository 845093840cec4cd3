/*
 * Exposes a CharSequence's UTF-16 char values as a j$.util.stream.IntStream, converted from the
 * platform stream that chars() returns.
 */
package app.bank.linking;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public abstract class CharStreams {

    public static IntStream charsAsStream(CharSequence chars) {
        IntStream stream = IntStream$VivifiedWrapper.convert(chars.chars());
        return stream;
    }

}
