/*
 * Contract for a scroll participant that exposes its connection and enabled state, scrolls by an
 * offset, and settles a velocity in a suspending call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import app.gesture.SettleState;
import app.handler.CallbackHandler;
import app.modifier.ModifierChain;

public interface NestedScrollSource {

    ModifierChain getConnection();

    boolean isEnabled();

    Object settle(long velocity, SettleState settleState, Continuation continuation);

    long scrollBy(long offset, int source, CallbackHandler callback);
}
