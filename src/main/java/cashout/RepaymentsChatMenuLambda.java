/*
 * Handles a menu-item event on the repayments screen. When the fragment's screen and that screen's
 * identifier are both present, it tracks a chat-with-us button tap and then passes the identifier
 * to the view model's trackScreen. The MenuItem itself is ignored, and the work finishes without
 * suspending.
 */
package cashout;

import android.view.MenuItem;
import app.bank.linking.TypedIdentifiable;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.cashoutflow.CashOutRepaymentsFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RepaymentsChatMenuLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CashOutRepaymentsFragment fragment;

    public RepaymentsChatMenuLambda(CashOutRepaymentsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming MenuItem is dropped; only the captured fragment carries over to the new
        // instance.
        return new RepaymentsChatMenuLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((RepaymentsChatMenuLambda) create((MenuItem) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        CashOutRepaymentsFragment repaymentsFragment = fragment;
        TypedIdentifiable screen = repaymentsFragment.getScreen();
        // With no screen, or a screen whose identifier is null, neither the tap nor the screen is
        // tracked.
        if (screen != null) {
            String identifier = screen.getIdentifier();
            if (identifier != null) {
                EventIdentifier.ButtonTapped id = new EventIdentifier.ButtonTapped(ActionNames.CHAT_WITH_US);
                // The tap event is recorded before trackScreen is called, so the two reach
                // tracking in that order.
                repaymentsFragment.trackEvent(new TrackingElement.Event(id));
                repaymentsFragment.getViewModel().trackScreen(identifier);
            }
        }
        return Unit.INSTANCE;
    }
}
