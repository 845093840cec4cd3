/*
 * Builds, for a fragment property declared with by, the Lazy that yields that property's view
 * model. Kotlin calls provideDelegate when the delegated property is initialized, passing the
 * fragment and the property; this class forwards both, with its constructor arguments, to
 * ViewModelDelegates.factory.createLazyViewModel. Only kind changes that call: it fixes which of
 * two key functions is used, the selector number given to it, and the state class, while
 * viewModelClass, shared and initializer pass through unchanged in every branch.
 */
package app.lending2

import androidx.fragment.app.Fragment
import au.com.valbetec.home.HomeContainerState
import app.lending2.EligibilityViewModel
import au.com.valbetec.home.lending.eligibility.bankdetails.BankDetailsViewModel
import au.com.valbetec.home.lending.eligibility.employment.EmploymentViewModel
import au.com.valbetec.home.lending.eligibility.kyc.KYCAddressViewModel
import au.com.valbetec.home.lending.eligibility.kyc.KYCSummaryState
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentSelectionViewModel
import au.com.valbetec.home.lending.eligibility.kyc.licence.details.DriversLicenceDetailsViewModel
import app.kyc.licence.DriversLicenceStateViewModel
import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsViewModel
import au.com.valbetec.home.lending.eligibility.kyc.passport.PassportDetailsViewModel
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsViewModel
import au.com.valbetec.home.lending.eligibility.overview.EligibilitySplashViewModel
import emailverification.EmailVerificationViewModel
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import delegation.DelegateProvider
import app.lending.dashboard.ViewModelNameFunction
import app.kyc.state.ViewModelNameProvider
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import lazyviewmodels.ViewModelDelegates

// Creates the lazy view model of a lending screen; [kind] selects the key function and the state class.
class EligibilityViewModelProvider(
    private val viewModelClass: KClass<*>,
    private val shared: Boolean,
    private val initializer: EligibilityViewModelCreator,
    private val keyClass: KClass<*>,
    private val kind: Int
) : DelegateProvider<Fragment>() {
    /**
     * Kotlin runs this once per delegated property as the owning fragment is constructed, not on
     * each read, so kind is applied once and the fragment instance becomes the owner passed to the
     * factory.
     */
    override operator fun provideDelegate(thisRef: Fragment, property: KProperty<*>): Lazy<*> {
        // The factory is fetched once and used by every branch below; the when only picks
        // arguments, never a different factory.
        val delegates = ViewModelDelegates.factory
        // Any kind outside 0..28, negative values included, falls to the last branch, which uses
        // selector 14 with BrivizoViewModel.State.
        return when (kind) {
            // Kinds 0 to 15 use ViewModelNameFunction; kind 0 takes selector 13 and kinds 1 to 15
            // take kind plus 14, so no kind yields 14 here (kind 5 gives 19, kind 15 gives 29).
            0 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 13), EligibilityViewModel.State::class, shared, initializer)
            // Within 0..15 even kinds pass EligibilityViewModel.State and odd kinds pass their
            // screen's own state class, so kinds 0 and 1 differ in both selector and state.
            1 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 15), BankDetailsViewModel.State::class, shared, initializer)
            2 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 16), EligibilityViewModel.State::class, shared, initializer)
            // Same state class as kind 1, differing only in the selector, 17 against 15.
            3 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 17), BankDetailsViewModel.State::class, shared, initializer)
            4 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 18), EligibilityViewModel.State::class, shared, initializer)
            5 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 19), EmploymentViewModel.State::class, shared, initializer)
            6 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 20), EligibilityViewModel.State::class, shared, initializer)
            7 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 21), KYCAddressViewModel.State::class, shared, initializer)
            8 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 22), EligibilityViewModel.State::class, shared, initializer)
            9 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 23), KYCSummaryState::class, shared, initializer)
            10 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 24), EligibilityViewModel.State::class, shared, initializer)
            11 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 25), KycDocumentSelectionViewModel.State::class, shared, initializer)
            12 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 26), EligibilityViewModel.State::class, shared, initializer)
            13 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 27), DriversLicenceDetailsViewModel.State::class, shared, initializer)
            14 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 28), EligibilityViewModel.State::class, shared, initializer)
            15 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameFunction(keyClass, 29), DriversLicenceStateViewModel.State::class, shared, initializer)
            // From kind 16 on the key function becomes ViewModelNameProvider and the selector
            // restarts: kinds 16 to 21 take kind minus 16, so kind 16 gives 0 and kind 21 gives 5.
            16 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 0), MedicareDetailsViewModel.State::class, shared, initializer)
            // Kinds 17, 19, 21 and 24 pass EligibilityViewModel.State; the other kinds from 16 to
            // 25 pass their own screen state.
            17 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 1), EligibilityViewModel.State::class, shared, initializer)
            18 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 2), PassportDetailsViewModel.State::class, shared, initializer)
            19 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 3), EligibilityViewModel.State::class, shared, initializer)
            20 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 4), KycPersonalDetailsViewModel.State::class, shared, initializer)
            21 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 5), EligibilityViewModel.State::class, shared, initializer)
            // Selector 6 is skipped: kinds 22 to 28 take kind minus 15, so kind 22 gives 7 and
            // kind 28 gives 13.
            22 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 7), HomeContainerState::class, shared, initializer)
            23 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 8), EligibilitySplashViewModel.State::class, shared, initializer)
            24 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 9), EligibilityViewModel.State::class, shared, initializer)
            25 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 10), EmailVerificationViewModel.State::class, shared, initializer)
            // Kinds 26..28 and the else branch share BrivizoViewModel.State but get different
            // selectors, so their keys differ.
            26 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 11), BrivizoViewModel.State::class, shared, initializer)
            27 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 12), BrivizoViewModel.State::class, shared, initializer)
            // With 13 here and 14 in the else branch, each ViewModelNameProvider selector from 0
            // to 14 except 6 is used exactly once, while ViewModelNameFunction uses 13 and 15 to
            // 29.
            28 -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 13), BrivizoViewModel.State::class, shared, initializer)
            else -> delegates.createLazyViewModel(thisRef, property, viewModelClass, ViewModelNameProvider(keyClass, 14), BrivizoViewModel.State::class, shared, initializer)
        }
    }
}
