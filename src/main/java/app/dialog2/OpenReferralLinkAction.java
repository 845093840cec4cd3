/*
 * Suspend block behind the referral action of an AlertDialogFragment. It records a button-tap
 * tracking event, then asks the system to open the alert's action URL with a VIEW intent. create
 * copies the fragment and alert into a new instance, and invoke runs it right away with Unit.
 */
package app.dialog2;

import android.content.Intent;
import android.net.Uri;

import app.logging.LogTrees;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.view.utils.ActionNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

@SuppressWarnings("deprecation")
public final class OpenReferralLinkAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AlertDialogFragment context;

    public final Dialog.Alert payload;

    public OpenReferralLinkAction(AlertDialogFragment context, Dialog.Alert dialogAlert, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.payload = dialogAlert;
    }

    @Override
    public final Continuation create(Object unitState, Continuation continuation) {
        return new OpenReferralLinkAction(context, payload, continuation);
    }

    @Override
    public final Object invoke(Object unitState, Object continuation) {
        return ((OpenReferralLinkAction) this.create((Unit) unitState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Tracking runs first, so the tap is recorded even when opening the link fails.
        this.context.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.WESTERN_UNION_REFERRAL)));
        String url = payload.getActionUrl();
        // A null action URL becomes an empty string, so Uri.parse always receives a non-null
        // value.
        if (url == null) {
            url = "";
        }
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {
            LogTrees.logError(e);
        }
        return Unit.INSTANCE;
    }
}
