/*
 * Handles a menu-item event on the short summary screen. Only when the fragment's screen and that
 * screen's identifier are both non-null does it track a chat-with-us button tap and then pass the
 * identifier to trackScreen on getViewModel2. The MenuItem is ignored, and the body completes
 * without suspending.
 */
package cashout;

import android.view.MenuItem;
import app.bank.linking.TypedIdentifiable;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShortChatMenuLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CashOutSummaryShortFragment fragment;

    public ShortChatMenuLambda(CashOutSummaryShortFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The menu item is not kept; the fresh instance carries only the captured fragment.
        return new ShortChatMenuLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((ShortChatMenuLambda) create((MenuItem) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        CashOutSummaryShortFragment shortFragment = fragment;
        TypedIdentifiable screen = shortFragment.getScreen();
        // If the screen is null or its identifier is null, nothing is tracked at all.
        if (screen != null) {
            String identifier = screen.getIdentifier();
            if (identifier != null) {
                EventIdentifier.ButtonTapped id = new EventIdentifier.ButtonTapped(ActionNames.CHAT_WITH_US);
                // The tap is recorded before trackScreen runs, so tracking sees the tap first.
                shortFragment.trackEvent(new TrackingElement.Event(id));
                shortFragment.getViewModel2().trackScreen(identifier);
            }
        }
        return Unit.INSTANCE;
    }
}
