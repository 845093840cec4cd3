/*
 * Base for replay events, stamping each with its event type and its wall-clock creation time in
 * milliseconds.
 */
package app.replay.events;

import java.util.Arrays;

public abstract class BaseEvent {

    public EventType source;
    public long time;

    /**
     * Base Event.
     */
    public BaseEvent(EventType source) {
        this.source = source;
        this.time = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseEvent)) {
            return false;
        }
        BaseEvent baseEvent = (BaseEvent) o;
        // Two events of the same type created in the same millisecond compare equal, and the hash
        // uses the same two fields.
        return this.time == baseEvent.time &&
                this.source == baseEvent.source;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.source, this.time});
    }
}
