/*
 * Lists the replay event kinds and writes each as its ordinal number, so DomContentLoaded writes
 * 0, Custom 5 and Plugin 6.
 */
package app.replay.events;

import app.replay.serial.ReplayWritable;
import app.replay.serial.ReplayWriter;
import app.replay.serial.SerializeContext;

import ep.SdkInstanceHandler;

import java.io.IOException;

public enum EventType implements ReplayWritable {
    /**
     * DomContentLoaded.
     */
    DomContentLoaded,
    /**
     * Load.
     */
    Load,
    /**
     * FullSnapshot.
     */
    FullSnapshot,
    /**
     * IncrementalSnapshot.
     */
    IncrementalSnapshot,
    /**
     * Meta.
     */
    Meta,
    /**
     * Custom.
     */
    Custom,
    /**
     * Plugin.
     */
    Plugin,
    ;
    /**
     * The written number is the declaration position, so reordering or inserting constants changes
     * every value readers see.
     */
    @Override
    public final void writeTo(ReplayWriter writer, SerializeContext context) throws IOException {
        ((SdkInstanceHandler) writer).value((long) ordinal());
    }
}
