/*
 * Shared stylus session state: an initially empty atomic slot for the pending job and a progress
 * float starting at 0.
 */
package text.input.handwriting;

import java.util.concurrent.atomic.AtomicReference;

import runtime.FloatStates;

import state.MutableFloatState;

public final class StylusSessionState {
   public final AtomicReference pendingSession = new AtomicReference((Object)null);
   public final MutableFloatState progress = FloatStates.mutableFloatStateOf(0.0F);
}
