/*
 * Receives a pull given as an offset, a delta and a size.
 */
package app.ui;

public interface VelocityListener {

    void onPull(long offset, float delta, long size);
}
