/*
 * Keeps the state of KycEligibilityViewModel.applyProductChange across suspension: the owner, a
 * Product and a selected flag. On resume invokeSuspend records the result and calls
 * applyProductChange again with false, null and itself, so the method reaches the stored result
 * through this object.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import au.com.valbetec.home.lending.eligibility.overview.Product;

public final class ProductSelectionContinuation extends aw.c_2 {

    public Object result;
    public int resultState;
    public KycEligibilityViewModel savedOwner;
    public Product product;
    public boolean selected;
    public final KycEligibilityViewModel owner;

    public ProductSelectionContinuation(KycEligibilityViewModel kycEligibilityViewModel, yv.a_2 continuation) {
        super(continuation);
        this.owner = kycEligibilityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.applyProductChange(false, null, this);
    }
}
