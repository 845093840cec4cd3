package app.state;

import au.com.valbetec.arch.state.InputUpdate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds suspended state for FormField.updateValue, including a saved field and two InputUpdate
 * values kept across suspension. On resume it re-enters updateValue with itself.
 */
public final class UpdateContinuation extends ContinuationImpl {
    public FormField savedFormField;
    public InputUpdate firstUpdate;
    public InputUpdate secondUpdate;
    public Object result;
    public int label;
    public final FormField formField;

    public UpdateContinuation(FormField formField, Continuation completion) {
        super(completion);
        this.formField = formField;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks the call as resumed. updateValue gets null and this
        // continuation, whose result field carries the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.formField.updateValue(null, this);
    }
}
