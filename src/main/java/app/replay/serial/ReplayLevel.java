package app.replay.serial;

/** A breadcrumb's level; written through the writer's value rules. */
public interface ReplayLevel {
}
