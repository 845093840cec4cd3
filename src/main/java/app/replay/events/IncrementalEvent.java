/*
 * Base for incremental snapshot events, fixing the event type and carrying which incremental
 * source produced the event.
 */
package app.replay.events;

/**
 * IncrementalEvent.
 */
public abstract class IncrementalEvent extends BaseEvent {

    public IncrementalSource payload;

    /**
     * IncrementalEvent.
     */
    public IncrementalEvent(IncrementalSource payload) {
        super(EventType.IncrementalSnapshot);
        this.payload = payload;
    }
}
