/*
 * Continuation used to resume HomeStateFlowMapper.emit. On resumption it keeps the delivered value
 * in result, sets the sign bit of stateBits, and calls emit again with itself, passing null as the
 * emitted value.
 */
package app.consent;

import au.com.valbetec.home.HomeStateFlowMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ConsentStateFlowCollector extends ContinuationImpl {
    public final HomeStateFlowMapper collector;
    public int stateBits;
    public Object result;

    public ConsentStateFlowCollector(HomeStateFlowMapper homeStateFlowMapper, Continuation completion) {
        super(completion);
        this.collector = homeStateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
