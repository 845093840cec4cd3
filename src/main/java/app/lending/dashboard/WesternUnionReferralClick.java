/*
 * Handles a tap on the referral banner. It tracks the tap, reads the action URL from the banner in
 * the fragment's current dashboard state and starts an ACTION_VIEW intent for it. create copies
 * the fragment into a fresh instance, and invoke runs it at once. Any exception while parsing the
 * URL or starting the activity is caught and passed to d10.d_2.b, so it does not leave
 * invokeSuspend.
 */
package app.lending.dashboard;

import android.content.Intent;
import android.net.Uri;

import app.lending.dashboard.LendingDashboardState;
import au.com.valbetec.arch.EventIdentifier$ButtonTapped;
import au.com.valbetec.arch.TrackingElement$Event;
import au.com.valbetec.data.model.insights.WuBanner;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WesternUnionReferralClick extends SuspendLambda implements Function2 {
    public final LendingDashboardFragment fragment;

    public WesternUnionReferralClick(LendingDashboardFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WesternUnionReferralClick(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WesternUnionReferralClick) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        fragment.trackEvent(new TrackingElement$Event(new EventIdentifier$ButtonTapped(ActionNames.WESTERN_UNION_REFERRAL)));
        // The state is cast to LendingDashboardState; when it holds no banner, the URL stays null.
        WuBanner wuBanner = ((LendingDashboardState) fragment.getViewModel2().state).wuBanner;
        String actionUrl = null;
        if (wuBanner != null) {
            actionUrl = wuBanner.getActionUrl();
        }
        try {
            // A missing banner or URL becomes an empty string, so the intent is still attempted
            // with an empty URI rather than skipped.
            if (actionUrl == null) {
                actionUrl = "";
            }
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)));
        } catch (Exception e) {
            // Only the parsing and activity start are guarded; the tracking call above has already
            // run.
            d10.d_2.b(e);
        }
        return Unit.INSTANCE;
    }
}
