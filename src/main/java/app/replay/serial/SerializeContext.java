package app.replay.serial;

/** What a replay value is written with, handed on to the values inside it. */
public interface SerializeContext {
}
