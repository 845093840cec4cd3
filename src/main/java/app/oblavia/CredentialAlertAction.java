/*
 * Acts on the input-field choice made in an alert on the bank credential screen. create stores the
 * Dialog.Alert.InputType in inputType, and invokeSuspend branches on its ordinal. Ordinal 0 tracks
 * FORGOT_ID and opens the institution's forgotten login ID URL. Ordinal 1 tracks FORGOT_PASSWORD
 * and opens the forgotten password URL. Any other ordinal does nothing, and the method never
 * suspends.
 */
package app.oblavia;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.basiq.views.fragments.OblaViaCredentialFragment;
import au.com.valbetec.data.basiq.InstitutionsDetail;
import au.com.valbetec.tracking.ActionNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CredentialAlertAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Bank whose recovery URLs are opened; passed unchanged to every instance created from this
     * one.
     */
    public final InstitutionsDetail institution;
    /**
     * Set only by create; kept as Object and cast back in invokeSuspend.
     */
    public Object inputType;
    public final OblaViaCredentialFragment fragment;

    public CredentialAlertAction(OblaViaCredentialFragment oblaViaCredentialFragment, InstitutionsDetail institutionsDetail, Continuation continuation) {
        super(2, continuation);
        this.fragment = oblaViaCredentialFragment;
        this.institution = institutionsDetail;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CredentialAlertAction credentialAlertAction = new CredentialAlertAction(this.fragment, this.institution, continuation);
        credentialAlertAction.inputType = obj;
        return credentialAlertAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CredentialAlertAction) create((Dialog.Alert.InputType) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Dialog.Alert.InputType inputType = (Dialog.Alert.InputType) this.inputType;
        // Branching on the ordinal ties behaviour to the declaration order in InputType:
        // reordering its constants swaps or disables these actions.
        int i10 = inputType.ordinal();
        if (i10 == 0) {
            TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.FORGOT_ID));
            int defaultIndex = OblaViaCredentialFragment.defaultIndex;
            this.fragment.trackEvent(event);
            String forgottenLoginIdUrl = this.institution.getForgottenLoginIdUrl();
            // A null URL still leaves the tap tracked but opens nothing.
            if (forgottenLoginIdUrl != null) {
                OblaViaCredentialFragment.openUrl(this.fragment, forgottenLoginIdUrl);
            }
        } else if (i10 == 1) {
            TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.FORGOT_PASSWORD));
            int defaultIndex = OblaViaCredentialFragment.defaultIndex;
            this.fragment.trackEvent(event);
            String forgottenPasswordUrl = this.institution.getForgottenPasswordUrl();
            // As above, the tap is tracked whether or not the institution supplies a password
            // reset URL.
            if (forgottenPasswordUrl != null) {
                OblaViaCredentialFragment.openUrl(this.fragment, forgottenPasswordUrl);
            }
        }
        return Unit.INSTANCE;
    }
}
