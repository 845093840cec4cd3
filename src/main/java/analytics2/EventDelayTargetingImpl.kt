package analytics2

/** The owner of the analytics log messages: the tag they start with. */
class EventDelayTargetingImpl(val tag: String)
