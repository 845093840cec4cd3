package app.events2;

import androidx.work.impl.constraints.ConstraintListener;
import app.bus.EventBus;
import kotlinx.coroutines.channels.ProducerScope;
import constraints.ConstraintsNotMet;
import constraints.EventEmpty;

public final class EventPublisher implements ConstraintListener<Object> {
    public final ConstraintController source;
    public final ProducerScope bus;

    public EventPublisher(ConstraintController constraintController, ProducerScope channelSink) {
        this.source = constraintController;
        this.bus = channelSink;
    }

    /**
     * Posts exactly one event per call: ConstraintsNotMet with the current limit when constrained,
     * otherwise EventEmpty.
     */
    public final void publish(Object obj) {
        EventBus.post(this.bus, this.source.isConstrained(obj) ? new ConstraintsNotMet(this.source.getReason()) : EventEmpty.INSTANCE);
    }

    /** The tracker's change callback: the new value is published. */
    @Override
    public void onConstraintChanged(Object value) {
        publish(value);
    }
}
