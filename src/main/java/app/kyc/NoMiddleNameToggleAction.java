/*
 * Reacts to the no-middle-name toggle on the KYC personal details screen. Each invoke copies the
 * lambda with the new checked value through create, and the copy records a tracked toggle event.
 * It then updates the middle-name field in the binding. Checked empties the field, clears its
 * error and disables it; unchecked only enables it again.
 */
package app.kyc;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsFragment;
import au.com.valbetec.tracking.ActionNames;

import app.databinding2.PersonalDetailsBaseBinding;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class NoMiddleNameToggleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create from the value passed to invoke, and read only by invokeSuspend.
     */
    public boolean checked;
    public final KycPersonalDetailsFragment fragment;
    public final PersonalDetailsBaseBinding binding;

    public NoMiddleNameToggleAction(KycPersonalDetailsFragment fragment, PersonalDetailsBaseBinding binding, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        NoMiddleNameToggleAction action = new NoMiddleNameToggleAction(this.fragment, this.binding, completion);
        // Unboxing throws if the value is null or not a Boolean.
        action.checked = (Boolean) value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean booleanValue = (Boolean) value;
        Continuation continuation = (Continuation) completion;
        return ((NoMiddleNameToggleAction) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean it = this.checked;
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ToggleChanged(ActionNames.NO_MIDDLE_NAME, it)));
        // For example, true sets the text to empty and disables the field, and a later false
        // re-enables it with the text still empty.
        if (it) {
            // Text and error are cleared while the field is still enabled, then it is disabled.
            this.binding.edittextMiddleName.setText("");
            this.binding.textInputLayoutMiddleName.setError(null);
            this.binding.edittextMiddleName.setEnabled(false);
        } else {
            // The earlier middle name is not restored; the field stays as the checked case left
            // it.
            this.binding.edittextMiddleName.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
