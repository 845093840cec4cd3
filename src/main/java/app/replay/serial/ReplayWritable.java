package app.replay.serial;

import java.io.IOException;

/** A replay value that writes itself as JSON. */
public interface ReplayWritable {
    void writeTo(ReplayWriter writer, SerializeContext context) throws IOException;
}
