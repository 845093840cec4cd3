/*
 * Writes each incremental source as its ordinal, so declaration order fixes the numbers: Mutation
 * 0, MouseMove 1, Scroll 3.
 */
package app.replay.events;

import app.replay.serial.ReplayWritable;
import app.replay.serial.ReplayWriter;
import app.replay.serial.SerializeContext;

import ep.SdkInstanceHandler;

import java.io.IOException;

/** An incremental event's source, written as its rrweb number (MouseInteraction 2, TouchMove 6). */
public enum IncrementalSource implements ReplayWritable {
    /**
     * Reordering or inserting constants changes the number written for every constant after the
     * change.
     */
    Mutation, MouseMove, MouseInteraction, Scroll, ViewportResize, Input, TouchMove;

    @Override
    public final void writeTo(ReplayWriter writer, SerializeContext context) throws IOException {
        ((SdkInstanceHandler) writer).value((long) ordinal());
    }
}
