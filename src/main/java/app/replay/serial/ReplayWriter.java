package app.replay.serial;

/** Where a replay value is written: the JSON writer {@code ep.SdkInstanceHandler}. */
public interface ReplayWriter {
}
