/*
 * Wraps an upstream az.g_2 together with a fixed int index and, on each collect, forwards the
 * collector, a branch number taken from the index, the upstream and the continuation to
 * android.support.v4.media.d_2.A. The index is set once in the constructor and never changes, so
 * every collect on one instance uses the same branch number. The result of that call decides what
 * collect returns: the zv.a_2.COROUTINE_SUSPENDED marker is passed back untouched, and any other
 * result is replaced by Unit. No state is kept between calls beyond the two final fields.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import kotlin.Unit;

public final class KycIndexedFlow implements az.g_2 {
    /**
     * Picks the branch number: 0 to 28 pass through unchanged, and any other value, negative or
     * above 28, becomes 29.
     */
    public final int index;
    /**
     * Handed unchanged to d_2.A on every collect; this class never reads from it itself.
     */
    public final az.g_2 upstream;

    /**
     * Takes upstream first and index second. Neither is checked, so a null upstream is stored as
     * is and only reaches d_2.A when collect runs.
     */
    public KycIndexedFlow(az.g_2 upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    // every index hands the upstream flow to the same collect routine with its own branch number
    @Override
    public final Object collect(az.h_2 flowCollector, yv.a_2 continuation) {
        // The branch number equals the index for 0 through 28; e.g. index 7 calls d_2.A with 7,
        // while index 30 or -1 falls through to the default and calls it with 29.
        switch (this.index) {
            case 0: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 0, this.upstream, continuation);
                // The identity check against the suspension marker lets a suspended call hand the
                // marker back to the caller, which then waits to be resumed; any completed result,
                // whatever its value, is reported as Unit.
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 1, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 2, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 3, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 4, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 5, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 6, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 7, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 8: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 8, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 9: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 9, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 10: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 10, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 11: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 11, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 12: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 12, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 13: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 13, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 14: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 14, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 15: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 15, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 16: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 16, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 17: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 17, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 18: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 18, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 19: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 19, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 20: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 20, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 21: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 21, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 22: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 22, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 23: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 23, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 24: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 24, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 25: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 25, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 26: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 26, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 27: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 27, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 28: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 28, this.upstream, continuation);
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Covers 29 itself and every out-of-range index, so an unexpected index never throws
            // here; index 29 and index 100 behave the same.
            default: {
                Object result = android.support.v4.media.d_2.A(flowCollector, 29, this.upstream, continuation);
                // A completed call still yields Unit, so the return value never shows which branch
                // ran.
                return result == zv.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
