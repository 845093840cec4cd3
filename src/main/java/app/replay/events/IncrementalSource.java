package app.replay.events;

import app.replay.serial.ReplayWritable;
import app.replay.serial.ReplayWriter;
import app.replay.serial.SerializeContext;

import ep.SdkInstanceHandler;

import java.io.IOException;

/** What an incremental snapshot records, written as its number in the replay format. */
public enum IncrementalSource implements ReplayWritable {
    Mutation,
    MouseMove,
    MouseInteraction,
    Scroll,
    ViewportResize,
    Input,
    TouchMove,
    ;

    @Override
    public final void writeTo(ReplayWriter writer, SerializeContext context) throws IOException {
        ((SdkInstanceHandler) writer).value((long) ordinal());
    }
}
