package app.replay.serial;

/** The context a replay value is written in, handed on to the values it holds. */
public interface SerializeContext {
}
