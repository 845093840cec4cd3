/*
 * Handles a menu item click on the cash-out summary fragment. When the fragment's screen has a
 * non-null identifier, it records a chat button tap as a tracking event and then asks the view
 * model to open chat for that identifier. The clicked MenuItem is never read.
 */
package cashout2;

import android.view.MenuItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.bank.linking.TypedIdentifiable;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatMenuItemClickLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CashOutSummaryTRAFragment this$0;

   public ChatMenuItemClickLambda(CashOutSummaryTRAFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object item, Continuation continuation) {
      return (Continuation)(new ChatMenuItemClickLambda(this.this$0, continuation));
   }

   @Override
   public final Object invoke(Object item, Object continuation) {
      // invoke casts the arguments, builds a fresh instance through create and runs it at once
      // with Unit as the resumption value; the item is cast to MenuItem but not kept.
      return ((ChatMenuItemClickLambda)this.create((MenuItem)item, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CashOutSummaryTRAFragment fragment = this.this$0;
      TypedIdentifiable screen = fragment.getScreen();
      // Both the screen and its identifier must be non-null, otherwise neither tracking nor chat
      // happens; so a tap is recorded only when openChat is also called.
      if (screen != null) {
         String identifier = screen.getIdentifier();
         if (identifier != null) {
            fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.CHAT_WITH_US)));
            fragment.getViewModel2().openChat(identifier);
         }
      }

      return Unit.INSTANCE;
   }
}
