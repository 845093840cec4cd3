package app.replay.serial;

import java.io.IOException;

/** A value that writes itself as JSON to a replay writer. */
public interface ReplayWritable {
    void writeTo(ReplayWriter writer, SerializeContext context) throws IOException;
}
