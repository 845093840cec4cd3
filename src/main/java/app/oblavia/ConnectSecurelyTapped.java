/*
 * Handles a tap on the connect-securely button, delivered as a Unit value. It records a
 * ButtonTapped event named INTRO_CONNECT_MY_BANK on the fragment. It then asks the view model's
 * lazily held IFlutterUtils to start a multiple-bank sync. Every invoke runs on a new instance
 * from create, which keeps only the fragment.
 */
package app.oblavia;

import au.com.melnorel.flutterutils.IFlutterUtils;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.basiq.views.fragments.OblaViaConnectSecurelyFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConnectSecurelyTapped extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OblaViaConnectSecurelyFragment fragment;

    public ConnectSecurelyTapped(OblaViaConnectSecurelyFragment oblaViaConnectSecurelyFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = oblaViaConnectSecurelyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectSecurelyTapped(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The Unit argument is only cast, never read; a value of another type throws
        // ClassCastException.
        return ((ConnectSecurelyTapped) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TrackingElement.Event trackingElement$Event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.INTRO_CONNECT_MY_BANK));
        int i = OblaViaConnectSecurelyFragment.zero;
        // The event is tracked before the sync starts, so it is already recorded if
        // startMultipleBankSync throws.
        this.fragment.trackEvent(trackingElement$Event);
        ((IFlutterUtils) this.fragment.getViewModel2().getFlutterUtils().getValue()).startMultipleBankSync();
        return Unit.INSTANCE;
    }
}
