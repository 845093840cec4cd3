package app.replay.serial;

/** What a replay value is written to (ep.SdkInstanceHandler, the JSON writer). */
public interface ReplayWriter {
}
