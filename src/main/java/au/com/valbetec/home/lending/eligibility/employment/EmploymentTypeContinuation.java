/*
 * Carries the resume state for a suspended setEmploymentType call on the employment view model: on
 * resumption it saves the result, sets label's sign bit and calls setEmploymentType again with a
 * null type and itself.
 */
package au.com.valbetec.home.lending.eligibility.employment;

import au.com.valbetec.data.user.EmploymentType;

public final class EmploymentTypeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EmploymentViewModel source;
    /**
     * Not assigned anywhere in this class.
     */
    public EmploymentType employmentType;
    public EmploymentViewModel owner;
    public Object result;
    public int label;

    public EmploymentTypeContinuation(EmploymentViewModel employmentViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = employmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.source.setEmploymentType(null, this);
    }
}
