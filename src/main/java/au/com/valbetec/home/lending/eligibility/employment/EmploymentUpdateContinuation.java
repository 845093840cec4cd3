/*
 * Carries the resume state for a suspended setIndustry call on the employment view model: on
 * resumption it saves the result, sets label's sign bit and calls setIndustry again with a null
 * argument and itself.
 */
package au.com.valbetec.home.lending.eligibility.employment;

public final class EmploymentUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EmploymentViewModel source;
    /**
     * Not assigned anywhere in this class.
     */
    public EmploymentViewModel owner;
    public Object result;
    public int label;

    public EmploymentUpdateContinuation(EmploymentViewModel employmentViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = employmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.source.setIndustry(null, this);
    }
}
