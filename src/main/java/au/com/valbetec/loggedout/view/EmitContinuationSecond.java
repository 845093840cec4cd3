/*
 * Continuation frame for LoggedOutStateCollector.emit. It keeps the resume result and label
 * between suspensions, and on resumption it calls emit again with a null value and itself, so emit
 * can pick up from this frame.
 */
package au.com.valbetec.loggedout.view;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import au.com.valbetec.loggedout.LoggedOutStateCollector;

public final class EmitContinuationSecond extends ContinuationImpl {
    public final LoggedOutStateCollector collector;
    public int label;
    /**
     * Value or failure this frame was resumed with, stored before emit is re-entered.
     */
    public Object result;

    public EmitContinuationSecond(LoggedOutStateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sign bit tells emit that it is being resumed, not called fresh
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
