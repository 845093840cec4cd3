/*
 * Suspend lambda for EligibilityBankDetailsNewFragment that receives a Boolean state, records a
 * ToggleChanged event for JOINT_ACCOUNT with it, and then sends a HomeStateLambda holding the same
 * Boolean to the fragment's BankDetailsViewModel through updateState. create makes a fresh
 * instance with the shared fragment and the stored Boolean, and invoke runs create then
 * invokeSuspend. The body never suspends and returns Unit.
 */
package app.bankdetails;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.HomeStateLambda;
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsNewFragment;
import au.com.valbetec.tracking.ActionNames;

import app.viewmodel.ViewModelHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;
import app.coroutine.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class NewJointAccountToggleLambda extends SuspendLambda implements Function2 {
    public final EligibilityBankDetailsNewFragment fragment;
    /**
     * Set by create from the argument and read once by invokeSuspend.
     */
    public boolean jointAccount;

    public NewJointAccountToggleLambda(EligibilityBankDetailsNewFragment eligibilityBankDetailsNewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = eligibilityBankDetailsNewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NewJointAccountToggleLambda fragment2 = new NewJointAccountToggleLambda(this.fragment, continuation);
        // A null argument fails here with NullPointerException during unboxing.
        fragment2.jointAccount = (Boolean) obj;
        return fragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be a Boolean; anything else throws ClassCastException.
        boolean checked = ((Boolean) obj).booleanValue();
        return ((NewJointAccountToggleLambda) create(Boolean.valueOf(checked), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean checked = this.jointAccount;
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ToggleChanged(ActionNames.JOINT_ACCOUNT, checked));
        KProperty[] properties = EligibilityBankDetailsNewFragment.viewModelProperties;
        EligibilityBankDetailsNewFragment fragment = this.fragment;
        // Tracking runs before updateState, so a failing update still leaves the event recorded.
        fragment.trackEvent(event);
        ViewModelHolder bankDetailsViewModel = (BankDetailsViewModel) fragment.viewModel.getValue();
        // The checked value and 3 are handed to HomeStateLambda unchanged.
        bankDetailsViewModel.updateState(new HomeStateLambda(checked, 3));
        return Unit.INSTANCE;
    }
}
