/*
 * Subclasses ChannelFlow, passing its four constructor arguments on in the superclass's order and
 * adding a final priority that is always 0.
 */
package app.store;

import channels.ProducerScope;
import flow.ChannelFlow;
import kotlin.coroutines.CoroutineContext;

public final class FlowRequest extends ChannelFlow {

    public final int priority = 0;

    public FlowRequest(ProducerScope producerScope, boolean subscribeImmediately, StateHolder currentHolder, CoroutineContext context) {
        super(subscribeImmediately, currentHolder, producerScope, context);
    }
}
