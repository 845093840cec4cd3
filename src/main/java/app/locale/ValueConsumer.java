/*
 * Single-method callback that receives one value, including values LatestValueSubject replays.
 */
package app.locale;

public interface ValueConsumer {
    void accept(Object value);
}
