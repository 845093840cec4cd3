/*
 * Shared single instance of a TransformedEvent named "screen_closed", built once in the static
 * initialiser with FunctionDispatcher.mapConfigurerC as its second constructor argument.
 */
package au.com.valbetec.loggedout.view;

import app.bank.linking.TransformedEvent;
import app.setup.FunctionDispatcher;

public final class ScreenClosedEvent extends TransformedEvent {
   public static final ScreenClosedEvent INSTANCE;

   public ScreenClosedEvent() {
      super("screen_closed", FunctionDispatcher.mapConfigurerC);
   }

   static {
      ScreenClosedEvent instance = new ScreenClosedEvent();
      INSTANCE = instance;
   }
}
