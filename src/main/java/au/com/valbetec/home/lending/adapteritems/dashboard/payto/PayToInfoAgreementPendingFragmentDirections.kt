package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse

/** The pending screen's action to the activated screen, carrying the agreement as the review's args read it. */
object PayToInfoAgreementPendingFragmentDirections {
    fun goToAgreementActivated(payToAgreementResponse: PayToUserAgreementResponse): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.go_to_agreement_activated
        override val arguments = Bundle().apply { putParcelable("payToAgreementResponse", payToAgreementResponse) }
    }
}
