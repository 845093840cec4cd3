/*
 * Collects an upstream flow into a downstream collector in one of ten ways chosen by variant.
 * Variants 0 to 8 wrap the downstream collector in a CollectingEmitter tagged with variant plus 8
 * and bound to a screen-specific target, then collect the upstream Flow through it. Any other
 * variant treats the upstream as a Flow array and hands it to a helper, with the target cast to
 * Function4. Every branch turns a normal completion into Unit and passes COROUTINE_SUSPENDED back
 * so the caller suspends.
 */
package app.oblavia;

import au.com.valbetec.basiq.views.fragments.OblaViaRequestNewBankFragment;
import au.com.valbetec.home.evreto.EvreToSendCodeFragment;
import au.com.valbetec.home.evreto.EvreToVerifyCodeFragment;
import au.com.valbetec.home.lending.cashoutflow.CashOutContainerFragment;
import au.com.valbetec.home.lending.cashoutflow.CashOutRepaymentsFragment;
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment;
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment;
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment;
import app.flow.CollectingEmitter;
import app.screens.ScreenHost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow whose variant selects how the upstream is collected: variants 0 to 8 map the
 * upstream through a CollectingEmitter bound to the target, the rest combine flows.
 */
public final class IndexedFlowCollector implements Flow {
    /**
     * Chooses the switch branch; upstream and target must have the types that branch casts to, or
     * collect throws ClassCastException.
     */
    public final int variant;
    /**
     * A Flow for variants 0 to 8, a Flow array for any other variant.
     */
    public final Object upstream;
    /**
     * A fragment or ScreenHost whose class depends on the variant, or a Function4 in the default
     * branch.
     */
    public final Object target;

    public IndexedFlowCollector(int i, Object obj, Object obj2) {
        this.variant = i;
        this.upstream = obj;
        this.target = obj2;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int i = this.variant;
        Object obj = this.target;
        Object obj2 = this.upstream;
        // Example: variant 3 builds CollectingEmitter(11, collector, target) with the target cast
        // to CashOutContainerFragment.
        switch (i) {
            case 0: {
                Object objCollect = ((Flow) obj2).collect(new CollectingEmitter(8, collector, (OblaViaRequestNewBankFragment) obj), continuation);
                // Only the COROUTINE_SUSPENDED marker is returned as is; any other result of
                // collect is replaced by Unit.
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
            case 1: {
                Object objCollect2 = ((Flow) obj2).collect(new CollectingEmitter(9, collector, (EvreToSendCodeFragment) obj), continuation);
                return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect2;
            }
            case 2: {
                Object objCollect3 = ((Flow) obj2).collect(new CollectingEmitter(10, collector, (EvreToVerifyCodeFragment) obj), continuation);
                return objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect3;
            }
            case 3: {
                Object objCollect4 = ((Flow) obj2).collect(new CollectingEmitter(11, collector, (CashOutContainerFragment) obj), continuation);
                return objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect4;
            }
            case 4: {
                Object objCollect5 = ((Flow) obj2).collect(new CollectingEmitter(12, collector, (CashOutRepaymentsFragment) obj), continuation);
                return objCollect5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect5;
            }
            case 5: {
                Object objCollect6 = ((Flow) obj2).collect(new CollectingEmitter(13, collector, (CashOutSummaryFragment) obj), continuation);
                return objCollect6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect6;
            }
            case 6: {
                Object objCollect7 = ((Flow) obj2).collect(new CollectingEmitter(14, collector, (CashOutSummaryShortFragment) obj), continuation);
                return objCollect7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect7;
            }
            case 7: {
                Object objCollect8 = ((Flow) obj2).collect(new CollectingEmitter(15, collector, (CashOutSummaryTRAFragment) obj), continuation);
                return objCollect8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect8;
            }
            case 8: {
                Object objCollect9 = ((Flow) obj2).collect(new CollectingEmitter(16, collector, (ScreenHost) obj), continuation);
                return objCollect9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect9;
            }
            default: {
                // Negative variants and variants above 8 both land here.
                Flow[] flows = (Flow[]) obj2;
                Object objW = sg.i_2.w(continuation, az.l1_2.a, new v7.q1_2(null, (Function4) obj), collector, flows);
                return objW != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objW;
            }
        }
    }
}
