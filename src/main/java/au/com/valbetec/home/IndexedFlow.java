/*
 * Wraps a source Flow so that collecting it routes values through a HomeStateFlowMapper built for
 * a chosen index. The index comes from variant, fixed in the constructor. collect maps the variant
 * to the helper's index and hands on the downstream collector and the continuation. It then turns
 * whatever the source's collect returns into Unit, unless that call suspended. DialogFlowFactory
 * creates one with variant 0 over the filtered dialog flow.
 */
package au.com.valbetec.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class IndexedFlow implements Flow {
  /**
   * Selects the mapper case. It is final, so repeated collects of one instance use the same index.
   */
  public final int variant;
  /**
   * The upstream flow, collected afresh by each collect call; nothing here caches its values.
   */
  public final Flow source;
  
  /**
   * Takes the flow first and the variant second. The variant is not range-checked, because
   * unmatched values fall to the default branch.
   */
  public IndexedFlow(Flow flow, int i) {
    super();
    variant = i;
    source = flow;
  }
  
  /**
   * The branches differ only in the index they pass, so a new variant needs its own case or else
   * gets the default index 29.
   */
  @Override
  public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
    // The variant selects the index handed to the shared collect helper; 19 to 22 are rotated.
    switch(variant) {
      // Variants 0 to 18 and 23 to 28 pass their own number as the index.
      case 0: {
        Object outcome = g(flowCollector, 0, source, continuation);
        // A COROUTINE_SUSPENDED outcome is passed back unchanged so the caller suspends too. Any
        // other outcome means the source's collect returned, and it is replaced by Unit.INSTANCE.
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 1: {
        Object outcome = g(flowCollector, 1, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 2: {
        Object outcome = g(flowCollector, 2, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 3: {
        Object outcome = g(flowCollector, 3, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 4: {
        Object outcome = g(flowCollector, 4, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 5: {
        Object outcome = g(flowCollector, 5, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 6: {
        Object outcome = g(flowCollector, 6, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 7: {
        Object outcome = g(flowCollector, 7, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 8: {
        Object outcome = g(flowCollector, 8, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 9: {
        Object outcome = g(flowCollector, 9, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 10: {
        Object outcome = g(flowCollector, 10, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 11: {
        Object outcome = g(flowCollector, 11, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 12: {
        Object outcome = g(flowCollector, 12, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 13: {
        Object outcome = g(flowCollector, 13, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 14: {
        Object outcome = g(flowCollector, 14, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 15: {
        Object outcome = g(flowCollector, 15, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 16: {
        Object outcome = g(flowCollector, 16, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 17: {
        Object outcome = g(flowCollector, 17, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 18: {
        Object outcome = g(flowCollector, 18, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      // Worked example of the shift: variant 19 passes index 20, 20 passes 21, and 21 passes 22.
      case 19: {
        Object outcome = g(flowCollector, 20, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 20: {
        Object outcome = g(flowCollector, 21, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 21: {
        Object outcome = g(flowCollector, 22, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      // Variant 22 closes the rotation by passing 19, so each of indexes 19 to 22 is still reached
      // by exactly one variant.
      case 22: {
        Object outcome = g(flowCollector, 19, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 23: {
        Object outcome = g(flowCollector, 23, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 24: {
        Object outcome = g(flowCollector, 24, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 25: {
        Object outcome = g(flowCollector, 25, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 26: {
        Object outcome = g(flowCollector, 26, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 27: {
        Object outcome = g(flowCollector, 27, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 28: {
        Object outcome = g(flowCollector, 28, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      // Any variant not matched above, such as 29, 35 or -1, passes index 29.
      default: {
        Object outcome = g(flowCollector, 29, source, continuation);
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
    }
  }

  // The shared collect helper: the source collected through the home mapper's case of that index.
  private static Object g(FlowCollector collector, int index, Flow source, Continuation continuation) {
    // A new HomeStateFlowMapper holding the downstream collector and the index is made for each
    // collect. The source's collect result is returned as is for the caller to compare against
    // COROUTINE_SUSPENDED.
    return source.collect(new HomeStateFlowMapper(collector, index), continuation);
  }
}
