package au.com.valbetec.home.lending.brivizo

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.finance.ManualIncomeAccount
import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequency
import au.com.valbetec.network.contracts.ManualIncomeService
import app.auth.session.TrackingDispatcher
import app.bank.linking.ValueBox
import app.navigation.NavigationHost
import app.state2.BaseViewModel
import input.CashOutConfirmation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import input.PromoViewModel
import kotlin.LazyThreadSafetyMode
import lending.brivizo.LoadAccountsCoroutine
import org.koin.core.context.GlobalContext
import resources.StringResources
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

/**
 * The salary details' view model (the one the screens name; the former lending.brivizo.BrivizoViewModel,
 * which held its services and loading, is this class).
 */
class BrivizoViewModel(
    initialState: State = State()
) : BaseViewModel<BrivizoViewModel.State>(initialState) {

    /**
     * Each service is resolved once on first access under a lock, then reused by coroutines that
     * cast it (KycServiceLookup's kinds 18-20, the navigator as Koin holds it).
     */
    val manualIncomeService: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ManualIncomeService>() }

    val navigator: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<NavigationHost>() }

    val payIdService: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<TrackingDispatcher>() }

    init {
        // Loads the bank accounts when the view model starts
        launch { LoadAccountsCoroutine(this@BrivizoViewModel).invoke() }
    }

    // KycDispatchFunction's kinds 6-8: the tapped account and pay frequency, the picked last pay day.
    fun selectAccount(account: ManualIncomeAccount) = setState { copy(selectedBankAccount = account) }

    fun selectFrequency(frequency: BrivizoFrequency) = setState { copy(selectedPaymentFrequency = frequency) }

    fun selectLastPaymentDate(date: Date) =
        setState { copy(lastPaymentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(date)) }

    /**
     * By default no account or frequency is selected and there is no date or submit result yet.
     * Frequency choices default to every BrivizoFrequency value in declaration order. Loading
     * starts as Indeterminate(false), and the error instruction holds null.
     */
    data class State(
        val bankAccountList: List<ManualIncomeAccount> = listOf(),
        val selectedBankAccount: ManualIncomeAccount? = null,
        val paymentFrequencyList: List<BrivizoFrequency> = BrivizoFrequency.values().toList(),
        val selectedPaymentFrequency: BrivizoFrequency? = null,
        val lastPaymentAmountInput: CashOutConfirmation = CashOutConfirmation(StringResources.fromStringRes(R.string.brivizo_last_payment_amount)),
        val lastPaymentDateInput: PromoViewModel = PromoViewModel(StringResources.fromStringRes(R.string.brivizo_last_payment_date)),
        val lastPaymentDate: String? = null,
        val submitFormSuccess: ValueBox<Boolean>? = null,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false)
    ) : BaseState, ActiveState, ErrorState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }
}
