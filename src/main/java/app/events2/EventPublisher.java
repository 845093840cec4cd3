package app.events2;

import app.bus.ChannelSink;
import app.bus.EventBus;
import constraints.ConstraintsNotMet;
import constraints.EventEmpty;

public final class EventPublisher {
    public final ConstraintController source;
    public final ChannelSink bus;

    public EventPublisher(ConstraintController constraintController, ChannelSink channelSink) {
        this.source = constraintController;
        this.bus = channelSink;
    }

    /**
     * Posts exactly one event per call: ConstraintsNotMet with the current limit when constrained,
     * otherwise EventEmpty. bus must be an EventBus.
     */
    public final void publish(Object obj) {
        ((EventBus) this.bus).post(this.source.isConstrained(obj) ? new ConstraintsNotMet(this.source.getLimit()) : EventEmpty.INSTANCE);
    }
}
