/*
 * Handles a details-changed tap on the KYC personal details screen as a suspend lambda. It records
 * a tracked button-tap event and hides the keyboard. It then sends the view model's current error
 * handler a logout and a report keyed redo_kyc_details_changed. The body completes without
 * suspending and returns Unit.
 */
package app.kyc;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsFragment;
import au.com.valbetec.tracking.ActionNames;

import common.LogoutHandler;
import app.settings.TextViewHelpers;

import controller.ErrorHandler;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import formatting.CurrencyFormatter;

import app.coroutine.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class DetailsChangedAction extends SuspendLambda implements Function2 {
    public final KycPersonalDetailsFragment fragment;

    public DetailsChangedAction(KycPersonalDetailsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value is dropped; each copy keeps only the fragment.
        return new DetailsChangedAction(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value is cast to Unit, so any other non-null argument throws ClassCastException
        // here.
        return ((DetailsChangedAction) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.DETAILS_CHANGED)));
        TextViewHelpers.hideKeyboard(this.fragment);
        // The view model is read once; its errors value is read again for each of the two calls
        // below.
        KycPersonalDetailsViewModel kycPersonalDetailsViewModel = this.fragment.getViewModel();
        ((LogoutHandler) (ErrorHandler) kycPersonalDetailsViewModel.errors.getValue()).logout();
        // Only the error handler and the report key are supplied; the four arguments after them
        // are null, and 62 is passed unchanged.
        CurrencyFormatter.report((ErrorHandler) kycPersonalDetailsViewModel.errors.getValue(), "redo_kyc_details_changed", null, null, null, null, 62);
        return Unit.INSTANCE;
    }
}
