/*
 * Builds lazy view model delegates for fragment properties, where the integer paramCount alone
 * decides which name lambda and state class go to the factory. The AccessibilityHelper override
 * resolveViewModelDelegate is the entry point: it casts the owning object to Fragment and hands
 * off to createViewModelDelegate. createViewModelDelegate passes the constructor values through
 * unchanged to CurrencyFormatter.delegateFactory.createViewModelLazy and adds only the per-index
 * name lambda and state class. The class declares no mutable state; every value it uses is a
 * constructor val fixed at creation.
 */
package app.viewmodel2

import androidx.fragment.app.Fragment
import app.oblavia.ViewModelClassNameLambda
import app.budgeting.BudgetState
import app.delegateprovider.AccessibilityHelper
import app.lending.dashboard.ViewModelNameFunction
import app.viewmodelfactory.CurrencyFormatter
import au.com.valbetec.arch.state.EmptyState
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel
import au.com.valbetec.debug.view.DebugViewModel
import au.com.valbetec.home.HomeContainerState
import au.com.valbetec.home.evreto.EvreToViewModel
import au.com.valbetec.home.blocker.ConsentRevokedBlockerViewModel
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToViewModel
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel
import au.com.valbetec.home.lending.eligibility.EligibilityViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * factoryCompanionObject, sharedVM, contextFactory and propertyClass are never read or altered
 * here except to be forwarded, while paramCount is read only by the two when expressions, with 0
 * through 28 matched explicitly.
 */
class ViewModelPropertyDelegate(
    val factoryCompanionObject: KClass<*>,
    val sharedVM: Boolean,
    val contextFactory: (Any?) -> Any?,
    val propertyClass: KClass<*>,
    val paramCount: Int
) : AccessibilityHelper() {
    // Each index picks the key factory and the state class of one view model.
    fun createViewModelDelegate(fragment: Fragment, property: KProperty<*>): Lazy<Any?> =
        when (paramCount) {
            // Indexes 0 to 3 all share DataRecoveryViewModel.State and pass paramCount plus 2 to
            // ViewModelClassNameLambda, so 0 gives 2 and 3 gives 5.
            0 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 2), DataRecoveryViewModel.State::class, sharedVM, contextFactory)
            1 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 3), DataRecoveryViewModel.State::class, sharedVM, contextFactory)
            2 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 4), DataRecoveryViewModel.State::class, sharedVM, contextFactory)
            3 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 5), DataRecoveryViewModel.State::class, sharedVM, contextFactory)
            // Index 4 is the only one paired with DebugViewModel.State and passes 6, still
            // following the plus 2 offset.
            4 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 6), DebugViewModel.State::class, sharedVM, contextFactory)
            // Indexes 5 and 6 share HomeContainerState and pass 7 and 8; HomeContainerState recurs
            // at 10, 12, 15 and 17 with other numbers.
            5 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 7), HomeContainerState::class, sharedVM, contextFactory)
            6 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 8), HomeContainerState::class, sharedVM, contextFactory)
            // Indexes 7 and 8 share EvreToViewModel.State and pass 9 and 10.
            7 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 9), EvreToViewModel.State::class, sharedVM, contextFactory)
            8 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 10), EvreToViewModel.State::class, sharedVM, contextFactory)
            // Index 9 is the only one using ConsentRevokedBlockerViewModel.State and passes 11.
            9 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 11), ConsentRevokedBlockerViewModel.State::class, sharedVM, contextFactory)
            // Index 10 goes back to HomeContainerState and passes 12, keeping the plus 2 pattern.
            10 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 12), HomeContainerState::class, sharedVM, contextFactory)
            // Index 11 passes 13 with BudgetState, and it is the last index where the number
            // equals paramCount plus 2.
            11 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 13), BudgetState::class, sharedVM, contextFactory)
            // From here the offset breaks: 12 passes 15 and no branch passes 14, so a new entry
            // cannot be added by extending the arithmetic.
            12 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 15), HomeContainerState::class, sharedVM, contextFactory)
            // Indexes 13 and 14 pass 16 and 17 with BudgetState, which they share with index 11.
            13 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 16), BudgetState::class, sharedVM, contextFactory)
            14 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 17), BudgetState::class, sharedVM, contextFactory)
            // Index 15 jumps to 23 with HomeContainerState.
            15 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 23), HomeContainerState::class, sharedVM, contextFactory)
            // Index 16 passes 25 and is the only branch with EmptyState.
            16 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 25), EmptyState::class, sharedVM, contextFactory)
            // Index 17 passes 29 and is the last branch built with ViewModelClassNameLambda.
            17 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelClassNameLambda(propertyClass, 29), HomeContainerState::class, sharedVM, contextFactory)
            // From index 18 the branches switch to ViewModelNameFunction, and the number restarts
            // as paramCount minus 17, so 18 gives 1.
            18 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 1), PayToViewModel.State::class, sharedVM, contextFactory)
            // Indexes 19 to 23 continue with PayToViewModel.State and pass 2 to 6, for six PayTo
            // branches in all.
            19 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 2), PayToViewModel.State::class, sharedVM, contextFactory)
            20 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 3), PayToViewModel.State::class, sharedVM, contextFactory)
            21 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 4), PayToViewModel.State::class, sharedVM, contextFactory)
            22 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 5), PayToViewModel.State::class, sharedVM, contextFactory)
            23 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 6), PayToViewModel.State::class, sharedVM, contextFactory)
            // Indexes 24 to 28 all use CashOutViewModel.State and pass 7 to 11. For example, 26
            // gives 26 minus 17, which is 9.
            24 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 7), CashOutViewModel.State::class, sharedVM, contextFactory)
            25 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 8), CashOutViewModel.State::class, sharedVM, contextFactory)
            26 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 9), CashOutViewModel.State::class, sharedVM, contextFactory)
            27 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 10), CashOutViewModel.State::class, sharedVM, contextFactory)
            // Index 28 is the last explicit branch. Any other paramCount, including negatives and
            // values above 28, reaches else with ViewModelNameFunction 12 and
            // EligibilityViewModel.State, so an out-of-range value raises no error here.
            28 -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 11), CashOutViewModel.State::class, sharedVM, contextFactory)
            else -> CurrencyFormatter.delegateFactory.createViewModelLazy(fragment, property, factoryCompanionObject, ViewModelNameFunction(propertyClass, 12), EligibilityViewModel.State::class, sharedVM, contextFactory)
        }

    /**
     * Every branch makes the same call, so the result depends on paramCount only through
     * createViewModelDelegate, which reads it again to pick the factory arguments.
     */
    override fun resolveViewModelDelegate(thisRef: Any, property: KProperty<*>): Lazy<Any?> =
        when (paramCount) {
            // The as cast throws ClassCastException when thisRef is not a Fragment, before any
            // factory call or Lazy is created.
            0 -> createViewModelDelegate(thisRef as Fragment, property)
            1 -> createViewModelDelegate(thisRef as Fragment, property)
            2 -> createViewModelDelegate(thisRef as Fragment, property)
            3 -> createViewModelDelegate(thisRef as Fragment, property)
            4 -> createViewModelDelegate(thisRef as Fragment, property)
            5 -> createViewModelDelegate(thisRef as Fragment, property)
            6 -> createViewModelDelegate(thisRef as Fragment, property)
            7 -> createViewModelDelegate(thisRef as Fragment, property)
            8 -> createViewModelDelegate(thisRef as Fragment, property)
            9 -> createViewModelDelegate(thisRef as Fragment, property)
            10 -> createViewModelDelegate(thisRef as Fragment, property)
            11 -> createViewModelDelegate(thisRef as Fragment, property)
            12 -> createViewModelDelegate(thisRef as Fragment, property)
            13 -> createViewModelDelegate(thisRef as Fragment, property)
            14 -> createViewModelDelegate(thisRef as Fragment, property)
            15 -> createViewModelDelegate(thisRef as Fragment, property)
            16 -> createViewModelDelegate(thisRef as Fragment, property)
            17 -> createViewModelDelegate(thisRef as Fragment, property)
            18 -> createViewModelDelegate(thisRef as Fragment, property)
            19 -> createViewModelDelegate(thisRef as Fragment, property)
            20 -> createViewModelDelegate(thisRef as Fragment, property)
            21 -> createViewModelDelegate(thisRef as Fragment, property)
            22 -> createViewModelDelegate(thisRef as Fragment, property)
            23 -> createViewModelDelegate(thisRef as Fragment, property)
            24 -> createViewModelDelegate(thisRef as Fragment, property)
            25 -> createViewModelDelegate(thisRef as Fragment, property)
            26 -> createViewModelDelegate(thisRef as Fragment, property)
            27 -> createViewModelDelegate(thisRef as Fragment, property)
            // Index 28 and else forward the same arguments as every other branch, so a paramCount
            // outside 0 to 28 still resolves, and its mapping comes from the else branch of
            // createViewModelDelegate.
            28 -> createViewModelDelegate(thisRef as Fragment, property)
            else -> createViewModelDelegate(thisRef as Fragment, property)
        }
}
