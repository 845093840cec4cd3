/*
 * When scheduled, prepares itself through the superclass and then adds itself to the pending list
 * of its owner's target, which must be a NotStartedState for the cast to succeed.
 */
package caption;

import media.extractor.OffsetSeekMap;
import app.handlers.DispatchHandler;

public final class PendingEvent extends OffsetSeekMap {

    public final DispatchHandler owner;

    public PendingEvent(DispatchHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void schedule() {
        NotStartedState target = (NotStartedState)this.owner.target;
        super.prepare();
        target.pending.add(this);
    }
}
