package app.flow4

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.bank.linking.ValueBox
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment

/**
 * Publishes the pending promotion result, if any, to the parent fragment.
 * The pending value in [promoValueBox] is cleared first; a non-null value is then sent to the
 * parent's FragmentResultListener via the Fragment Result API.
 *
 * @param promoValueBox A ValueBox holding a Boolean? with the pending promotion result.
 */
fun EnterPromoCodeFragment.publishPromoResult(promoValueBox: ValueBox<Boolean>) {
    promoValueBox.run {
        val pending = value
        // Clearing before sending means each pending value is published at most once.
        value = null
        // Null means nothing is pending, so no result is sent.
        pending?.let { promoApplied ->
            // Send result to the parent fragment
            setFragmentResult(
                "promotion_request_key",
                bundleOf("promotion_bundle_key" to promoApplied)
            )
        }
    }
}
