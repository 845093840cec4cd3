/*
 * Continuation for a suspended SwitchingCollector.emit. When resumed it saves the result, sets the
 * sign bit of label and re-enters emit with itself.
 */
package app.brivizo.accounts;

import au.com.valbetec.home.lending.eligibility.kyc.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KycEmitContinuation extends ContinuationImpl {
	public Object value;
	public int label;
	public final SwitchingCollector owner;

	public KycEmitContinuation(SwitchingCollector owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	public final Object invokeSuspend(Object result) {
		this.value = result;
		// Only the top bit changes; a label of 2 becomes 0x80000002 and its lower bits survive.
		this.label |= Integer.MIN_VALUE;
		return this.owner.emit(null, this);
	}
}
