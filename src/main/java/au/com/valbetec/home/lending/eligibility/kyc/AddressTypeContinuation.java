package au.com.valbetec.home.lending.eligibility.kyc;

/**
 * Keeps prefillAddress's locals across suspension: both address forms and the address type.
 */
public final class AddressTypeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int resultState;
    public KYCAddressViewModel savedOwner;
    public KYCAddressViewModel.AddressForm currentForm;
    public KYCAddressViewModel.AddressForm previousForm;
    public AddressType addressType;
    public final KYCAddressViewModel owner;

    public AddressTypeContinuation(KYCAddressViewModel kycAddressViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = kycAddressViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.resultState |= Integer.MIN_VALUE;
        // Resumes by calling back into prefillAddress with this continuation and the stored result.
        return this.owner.prefillAddress(null, this);
    }
}
