package lending.brivizo

import au.com.valbetec.data.finance.ManualIncomeAccountsResponse
import au.com.valbetec.data.lending.PayIdInformationResponse
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel.State
import au.com.valbetec.home.lending.payid.PayIdViewModel.State as PayIdState
import retrofit2.Response

internal class BrivizoStateReducer(
    private val response: Response<*>,
    private val id: Int
    ): (Any?) -> Any? {
    /**
     * Id 0 expects a brivizo State and any other id a PayIdState; a mismatch throws
     * ClassCastException. A null body gives an empty account list.
     */
    override fun invoke(it: Any?): Any? = when(id) {
        0 -> (it as State).copy(bankAccountList = (response.body() as ManualIncomeAccountsResponse?)?.accounts.orEmpty())
        else -> (it as PayIdState).copy(overdueDetail = response.body() as PayIdInformationResponse?)
    }
}
