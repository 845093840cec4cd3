/*
 * Handles each ActionItem received. It puts the item's label into the form's first text field and
 * records the item's identifier as the selected identifier in the fragment's UserPreferences.
 * create builds a new instance sharing the same binding and fragment and keeps the item in a
 * field. invoke runs that instance straight away. The body never suspends and returns Unit once
 * both writes are done.
 */
package au.com.valbetec.home.lending.eligibility.kyc.passport;

import app.databinding2.TwoFieldFormBinding;

import app.flow2.ActionItem;

import app.auth.session.UserPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class PassportLabelUpdateLambda extends SuspendLambda implements Function2<ActionItem, Continuation<? super Unit>, Object> {

    public Object item;

    public final TwoFieldFormBinding binding;

    public final PassportDetailsFragment fragment;

    public PassportLabelUpdateLambda(TwoFieldFormBinding twoFieldFormBinding, PassportDetailsFragment passportDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.binding = twoFieldFormBinding;
        this.fragment = passportDetailsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        PassportLabelUpdateLambda passportLabelUpdateLambda = new PassportLabelUpdateLambda(this.binding, this.fragment, continuation);
        // The item is kept in a field because invokeSuspend is given only the resume result, not
        // the lambda argument.
        passportLabelUpdateLambda.item = obj;
        return passportLabelUpdateLambda;
    }

    @Override
    public final Object invoke(ActionItem actionItem, Continuation<? super Unit> continuation) {
        return ((PassportLabelUpdateLambda) create(actionItem, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ActionItem actionItem = (ActionItem) this.item;
        // The shown text and the stored identifier come from the same item, so the field and the
        // saved preference describe the same choice.
        this.binding.firstEditText.setText(actionItem.getLabel());
        KProperty[] kPropertyArr = PassportDetailsFragment.delegatedProperties4;
        ((UserPreferences) this.fragment.userPreferences.getValue()).setSelectedIdentifier(actionItem.getIdentifier());
        return Unit.INSTANCE;
    }
}
