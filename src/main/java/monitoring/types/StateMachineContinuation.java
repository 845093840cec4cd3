/*
 * Carries state for StateMachine.process across suspensions, with its fields holding values kept
 * between resumptions. invokeSuspend stores the resume value in result, sets the sign bit of flags
 * and re-enters owner.process with this same object.
 */
package monitoring.types;

import coroutineimpl.ContinuationBase;

import state.StateHolder;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
public final class StateMachineContinuation extends ContinuationBase {
    public Iterator entryIterator;
    public ProductType kind;
    public final StateMachine owner;
    public StateHolder stateHolder;
    public Map extraMap;
    public Object pendingValue;
    public Map resultMap;
    public Object result;
    public int flags;

    public StateMachineContinuation(StateMachine stateMachine, Continuation continuation2) {
        super(continuation2);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
