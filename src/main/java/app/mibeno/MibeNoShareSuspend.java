/*
 * Suspend block run from a menu item that records a share tap and opens the system share chooser.
 * It sends one tracking event, builds a plain-text ACTION_SEND intent carrying the share body
 * string, and starts it wrapped in a chooser titled with the menu label string.
 */
package app.mibeno;

import android.content.Intent;
import android.view.MenuItem;

import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.others.mibeno.MibeNoFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import resources.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class MibeNoShareSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MibeNoFragment fragment;

    public MibeNoShareSuspend(MibeNoFragment mibeNoFragment, Continuation completion) {
        super(2, completion);
        this.fragment = mibeNoFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MibeNoFragment mibeNoFragment = this.fragment;
        Continuation continuation = completion;
        return new MibeNoShareSuspend(mibeNoFragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // The MenuItem is only cast; create discards it, so which item was tapped has no effect.
        return ((MibeNoShareSuspend) create((MenuItem) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        KProperty[] properties = MibeNoFragment.viewModelProperties;
        // Tracking comes before the intent is built, so the tap is logged whatever the user then
        // picks.
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.MAKE_IT_REIN_SHARE)));
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", StringResources.getString(R.string.mir_2021_share_body).toString());
        // The same body also goes under sms_body, a key some messaging apps read in place of
        // EXTRA_TEXT.
        intent.putExtra("sms_body", StringResources.getString(R.string.mir_2021_share_body).toString());
        // createChooser makes the system show its picker each time rather than reusing a default
        // app.
        this.fragment.startActivity(Intent.createChooser(intent, StringResources.getString(R.string.mir_2021_menu_label)));
        return Unit.INSTANCE;
    }
}
