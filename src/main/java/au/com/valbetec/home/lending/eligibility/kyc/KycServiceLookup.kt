/*
 * Resolves a single dependency from Koin's global container each time it is invoked, picking the
 * type by the index fixed at construction. Indices 0 to 28 map to particular services, and any
 * other index, including a negative one, falls through to LoginService. Several types sit at more
 * than one index, for example EligibilityService at 0, 2, 6, 9, 11 and 13; the lookup goes by type
 * alone, so those indices return the same thing. Nothing is cached, and the result is typed Any,
 * so callers must cast it.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.loggedout.api.LoginService
import au.com.valbetec.network.contracts.EligibilityService
import au.com.valbetec.network.contracts.LendingService
import au.com.valbetec.network.contracts.ManualIncomeService
import au.com.valbetec.network.contracts.WorkflowService
import au.com.valbetec.network.services.MarketingService
import com.google.gson.k_2
import app.callback.ConfigStore
import app.common.error.GlobalEventBus
import org.koin.core.context.GlobalContext
import repository.EligibilityRepository
import session.KYCSummaryForm
import app.auth.session.TrackingDispatcher
import app.state2.BaseViewModel

class KycServiceLookup(viewModel: BaseViewModel<*>, private val index: Int) : (() -> Any) {
    override fun invoke(): Any {
        // For example, index 3 yields the KYCSummaryForm instance and index 40 yields
        // LoginService.
        return when (index) {
            // GlobalContext.get() throws if Koin has not been started, and get throws if the type
            // has no definition.
            0 -> GlobalContext.get().get<EligibilityService>()
            1 -> GlobalContext.get().get<EligibilityRepository>()
            2 -> GlobalContext.get().get<EligibilityService>()
            3 -> GlobalContext.get().get<KYCSummaryForm>()
            4 -> GlobalContext.get().get<k_2>()
            5 -> GlobalContext.get().get<KYCSummaryForm>()
            6 -> GlobalContext.get().get<EligibilityService>()
            7 -> GlobalContext.get().get<ConfigStore>()
            8 -> GlobalContext.get().get<KYCSummaryForm>()
            9 -> GlobalContext.get().get<EligibilityService>()
            10 -> GlobalContext.get().get<KYCSummaryForm>()
            11 -> GlobalContext.get().get<EligibilityService>()
            12 -> GlobalContext.get().get<KYCSummaryForm>()
            13 -> GlobalContext.get().get<EligibilityService>()
            14 -> GlobalContext.get().get<TrackingDispatcher>()
            15 -> GlobalContext.get().get<EligibilityRepository>()
            16 -> GlobalContext.get().get<WorkflowService>()
            17 -> GlobalContext.get().get<GlobalEventBus>()
            18 -> GlobalContext.get().get<ManualIncomeService>()
            19 -> GlobalContext.get().get<EligibilityRepository>()
            20 -> GlobalContext.get().get<TrackingDispatcher>()
            21 -> GlobalContext.get().get<LendingService>()
            22 -> GlobalContext.get().get<ConfigStore>()
            23 -> GlobalContext.get().get<EligibilityRepository>()
            24 -> GlobalContext.get().get<MarketingService>()
            25 -> GlobalContext.get().get<EligibilityRepository>()
            26 -> GlobalContext.get().get<ConfigStore>()
            27 -> GlobalContext.get().get<EligibilityRepository>()
            28 -> GlobalContext.get().get<TrackingDispatcher>()
            else -> GlobalContext.get().get<LoginService>()
        }
    }
}
