/*
 * Resolves the view model a fragment delegate needs by calling provideViewModel with the Java view
 * model class, a state class fixed by the case index, a ViewModelContext and a key equal to the
 * JVM name of stateViewModelClass. Instances act as a function: the constructor fixes every input
 * except the StateFactory, which invoke receives and uses to return a ViewModelHolder. Own-scope
 * cases build one context around the fragment and create the view model directly. Parent-scope
 * cases first walk up the parent chain asking each level for an existing instance, catching
 * ViewModelDoesNotExistException to move one level higher. Only when every level misses do they
 * create the view model in the topmost ancestor.
 */
package app.viewmodel2

import app.budgeting.BudgetState
import au.com.valbetec.arch.state.EmptyState
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel
import au.com.valbetec.debug.view.DebugViewModel
import au.com.valbetec.home.HomeContainerState
import au.com.valbetec.home.evreto.EvreToViewModel
import au.com.valbetec.home.blocker.ConsentRevokedBlockerViewModel
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToViewModel
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel
import au.com.valbetec.home.lending.eligibility.EligibilityViewModel
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ViewModelDoesNotExistException
import fragmentargs.getViewModelKey
import viewmodelprovider.provideViewModel
import viewmodels.StateFactory
import viewmodels.ViewModelContext
import viewmodels.ViewModelHolder
import kotlin.reflect.KClass

/**
 * Provides the view model for a fragment delegate. The case index selects the state class and whether
 * the view model belongs to the fragment itself or is looked up in (and otherwise created for) its parents.
 */
class ViewModelDelegateFactory(
    val fragment: Fragment,
    val viewModelClass: KClass<*>,
    val stateViewModelClass: KClass<*>,
    val caseIndex: Int
) : Function1<StateFactory, ViewModelHolder> {

    /**
     * Takes the same four values with the view model class before the fragment, and only reorders
     * them into the primary constructor, so both forms build identical objects.
     */
    constructor(
        viewModelClass: KClass<*>,
        fragment: Fragment,
        stateViewModelClass: KClass<*>,
        caseIndex: Int
    ) : this(fragment, viewModelClass, stateViewModelClass, caseIndex)

    /**
     * Returns from inside the matching branch. Every branch ends in a return or a throw, so
     * nothing runs after the when. The stateFactory argument reaches provideViewModel only in
     * calls with forExistingViewModel = false: the direct call in own-scope cases and the final
     * call in parent-scope cases.
     */
    override operator fun invoke(stateFactory: StateFactory): ViewModelHolder {
        // Own-scope indexes are 0, 4, 5, 7, 8, 9, 13, 16, 18 to 24 and 28. Parent-scope indexes
        // are 1, 2, 3, 6, 10, 11, 12, 14, 15, 17, 25, 26 and 27. Any other value, including
        // negatives and 29 or more, falls to else, which takes the parent-scope path with
        // EligibilityViewModel.State. Indexes that share a state class and a scope, such as 18 to
        // 23, behave identically for the same constructor values.
        when (caseIndex) {
            // Own scope with DataRecoveryViewModel.State. The context names the delegate's own
            // fragment and no parent is consulted, so this branch also works for a fragment that
            // has no parent.
            0 -> {
                // This local shadows the KClass property with its Java Class for the rest of the
                // branch. The key argument below still reads stateViewModelClass, which is not
                // shadowed.
                val viewModelClass = viewModelClass.java
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so invoke must run only while the fragment is attached. The same
                // holds in every branch, since each one calls it.
                val viewModelStoreOwner = fragment.requireActivity()
                // invoke passes viewModelClass and this state class through without comparing
                // them. The caller must pair the view model class with the state class that this
                // index selects.
                val stateClass = DataRecoveryViewModel.State::class.java
                // Two different keys reach provideViewModel. This value from getViewModelKey goes
                // into the context as its owner, while the key parameter is the name of
                // stateViewModelClass.
                val key = fragment.getViewModelKey()
                // The positional arguments are in the order activity, owner, fragment, the same
                // order the named form uses in the parent-scope branches.
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                // Same call shape as the parent-scope fallback, with forExistingViewModel = false
                // and the caller's stateFactory. Example: a stateViewModelClass nested as State
                // inside pkg.Foo gives the key "pkg.Foo$State", because Class.name returns the
                // binary name, which uses a dollar sign for nested classes.
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Parent scope with DataRecoveryViewModel.State. Example: for a chain F under A under
            // R, where R has no parent, the first loop asks A and then R for an existing instance.
            // If both miss, the second loop climbs to R and the view model is created there with
            // the caller's stateFactory.
            1 -> {
                // A fragment with no parent fails here at once, before any lookup. The message
                // names the fragment's JVM class and the requested view model class. Past this
                // line the chain is known to have at least one level.
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                // Despite the variable name, the search starts at the direct parent, not the
                // grandparent, and moves up one level per miss.
                var parentParentFragment = fragment.parentFragment
                // Computed once, so every lookup in the loop and the final creation use the same
                // key string.
                val viewModelKey = stateViewModelClass.java.name
                // The loop ends only by returning a found instance or by passing the topmost
                // ancestor, whose parentFragment is null. With a chain of depth n there are at
                // most n lookups before the fallback.
                while (parentParentFragment != null) {
                    try {
                        // The nearest ancestor wins: the first level whose lookup returns ends
                        // invoke, so an instance at the direct parent is taken before one higher
                        // up. requireActivity and getViewModelKey are evaluated again on each
                        // attempt. The context's fragment is the level being searched, while its
                        // owner stays the delegate's own key.
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = DataRecoveryViewModel.State::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        // Only ViewModelDoesNotExistException counts as a miss. Any other
                        // exception from provideViewModel leaves invoke immediately, without
                        // trying higher levels or creating.
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                // The second pass finds the root of the chain. Because of the throw above, this
                // variable starts non-null and stays non-null. The safe call is needed only
                // because parentFragment is typed as nullable.
                var parentFocalFragment = fragment.parentFragment
                // Trace for F under A under R: the walk starts at A; A's parent R is non-null, so
                // it moves to R; R's parent is null, so the loop stops with R.
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                // The view model is created in the topmost ancestor rather than the direct parent,
                // so another fragment whose chain ends at the same root reaches that level in its
                // own lookup loop. This is the only call in the branch that passes stateFactory.
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = DataRecoveryViewModel.State::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Same path as case 1, also with DataRecoveryViewModel.State. Indexes 1, 2 and 3
            // behave identically for the same constructor values.
            2 -> {
                // Without a parent the delegate gets ViewModelDoesNotExistException, the same type
                // the loop below treats as a miss. Here it is thrown outside any try, so it
                // reaches the caller.
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                // Trace for a fragment directly under the root R: there is one lookup at R. On a
                // miss the loop variable becomes null and the loop ends, and the root walk below
                // stays at R.
                while (parentParentFragment != null) {
                    try {
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = DataRecoveryViewModel.State::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                // With a single-level chain, the lookup level and the creation level are the same
                // fragment R. R is consulted twice, first through the lookup and then through this
                // call.
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = DataRecoveryViewModel.State::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Third branch with DataRecoveryViewModel.State through ancestors. Compare case 0,
            // which uses the same state class but binds the context to the fragment itself.
            3 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                // A deeper trace: for F under A under B under R, the loop tries A, B and R in that
                // order, so three misses come before creation.
                while (parentParentFragment != null) {
                    try {
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = DataRecoveryViewModel.State::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                // Reached only after every level from the direct parent to the root has thrown
                // ViewModelDoesNotExistException.
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = DataRecoveryViewModel.State::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Own scope with DebugViewModel.State. The steps are those of case 0; only the state
            // class differs.
            4 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = DebugViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Own scope with HomeContainerState. Indexes 6, 10, 12, 15 and 17 use the same state
            // class through the parent-scope path. Choosing between this index and those decides
            // whether the context names the fragment itself or one of its ancestors.
            5 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = HomeContainerState::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Parent scope with HomeContainerState, the first of five such indexes (6, 10, 12, 15,
            // 17), which run identical code.
            6 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                while (parentParentFragment != null) {
                    try {
                        // Every level is asked with HomeContainerState. The state class is fixed
                        // per branch and is never taken from the ancestor being searched.
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = HomeContainerState::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                // Reached only when every ancestor, from the direct parent up, has missed.
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                // The view model is created under the same key the lookups used, with the root as
                // the context's fragment and the delegate's key as owner.
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = HomeContainerState::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Own scope like case 0, with EvreToViewModel.State. Case 8 is the same.
            7 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                // Same state class as case 8. Both branches pass the delegate's own fragment, so
                // neither depends on the fragment having a parent.
                val stateClass = EvreToViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Own scope like case 0, with EvreToViewModel.State.
            8 -> {
                // This body matches case 7 line for line, so the two indexes give the same result
                // for the same constructor values.
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = EvreToViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Own scope with ConsentRevokedBlockerViewModel.State. This is the only index using
            // this state class, and no parent-scope branch uses it.
            9 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = ConsentRevokedBlockerViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // HomeContainerState through ancestors, the second of the five identical indexes.
            10 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                // A found instance at any level returns straight out of invoke from inside the
                // try, skipping the root walk entirely.
                while (parentParentFragment != null) {
                    try {
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = HomeContainerState::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        // After the topmost ancestor misses, this assignment yields null, and that
                        // ends the while loop.
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = HomeContainerState::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Parent scope with BudgetState. Index 14 runs the same code, and index 13 is the
            // own-scope counterpart.
            11 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                while (parentParentFragment != null) {
                    try {
                        // Lookup calls carry the state class but leave stateFactory out, so the
                        // caller's factory is used only if every level misses.
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = BudgetState::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                // This walk is never reached when any ancestor holds the instance, including an
                // ancestor higher than the direct parent.
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = BudgetState::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // HomeContainerState through ancestors, the third of the five identical indexes.
            12 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                while (parentParentFragment != null) {
                    try {
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = HomeContainerState::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                // The context's fragment here is the root, never the delegate's own fragment,
                // unlike case 5 with the same state class.
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = HomeContainerState::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Own scope with BudgetState, the counterpart of parent-scope indexes 11 and 14. The
            // context's fragment is the delegate's own fragment rather than an ancestor.
            13 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = BudgetState::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // BudgetState through ancestors, matching case 11.
            14 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                // Trace: if the direct parent misses and the grandparent is the root, the second
                // lookup is the last one. A hit there returns it; a miss leads to creation at that
                // same root.
                while (parentParentFragment != null) {
                    try {
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = BudgetState::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = BudgetState::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // HomeContainerState through ancestors, the fourth of the five identical indexes.
            15 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                while (parentParentFragment != null) {
                    try {
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = HomeContainerState::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = HomeContainerState::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Own scope with EmptyState, the only index that uses it.
            16 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = EmptyState::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // HomeContainerState through ancestors, the last of the five identical indexes.
            17 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                while (parentParentFragment != null) {
                    try {
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = HomeContainerState::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = HomeContainerState::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Own scope with PayToViewModel.State. Indexes 18 through 23 all run this same code,
            // and no parent-scope branch uses this state class.
            18 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = PayToViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Same as case 18.
            19 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = PayToViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Same as case 18. Like every own-scope branch, it makes exactly one provideViewModel
            // call and throws nothing of its own.
            20 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = PayToViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Same as case 18.
            21 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = PayToViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Same as case 18.
            22 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = PayToViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Same as case 18, the last of the PayToViewModel.State indexes.
            23 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = PayToViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Own scope with CashOutViewModel.State. Index 28 is identical, while indexes 25 to 27
            // reach the same state class through ancestors.
            24 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = CashOutViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Parent scope with CashOutViewModel.State. Indexes 26 and 27 repeat this code.
            25 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                while (parentParentFragment != null) {
                    try {
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = CashOutViewModel.State::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        // Each miss climbs exactly one level, so a chain of three ancestors costs
                        // at most three caught exceptions before creation.
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                // CashOutViewModel.State is created at the root here, while case 24 creates it
                // with the delegate's own fragment as the context's fragment.
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = CashOutViewModel.State::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Same as case 25.
            26 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                while (parentParentFragment != null) {
                    try {
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = CashOutViewModel.State::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = CashOutViewModel.State::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Same as case 25, the last of the three CashOutViewModel.State indexes that go
            // through ancestors.
            27 -> {
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                while (parentParentFragment != null) {
                    try {
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = CashOutViewModel.State::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = CashOutViewModel.State::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            // Same as case 24.
            28 -> {
                val viewModelClass = viewModelClass.java
                val viewModelStoreOwner = fragment.requireActivity()
                val stateClass = CashOutViewModel.State::class.java
                val key = fragment.getViewModelKey()
                val viewModelContext = ViewModelContext(viewModelStoreOwner, key, fragment)
                return provideViewModel(
                    viewModelClass = viewModelClass,
                    stateClass = stateClass,
                    viewModelContext = viewModelContext,
                    key = stateViewModelClass.java.name,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }

            else -> {
                // Every index not listed above lands here, including negatives and 29 and up, and
                // takes the parent-scope path with EligibilityViewModel.State. An index outside 0
                // to 28 therefore never fails for being unknown; it selects this state class.
                val parentFragment =
                    fragment.parentFragment ?: throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.name} so view model $viewModelClass could not be found.")
                var parentParentFragment = fragment.parentFragment
                val viewModelKey = stateViewModelClass.java.name
                while (parentParentFragment != null) {
                    try {
                        // As in the other parent-scope branches, the lookup keeps the delegate's
                        // own key as owner and changes only the fragment it searches.
                        return provideViewModel(
                            viewModelClass = viewModelClass.java,
                            stateClass = EligibilityViewModel.State::class.java,
                            viewModelContext = ViewModelContext(
                                activity = fragment.requireActivity(),
                                owner = fragment.getViewModelKey(),
                                fragment = parentParentFragment
                            ),
                            key = viewModelKey,
                            forExistingViewModel = true
                        )
                    } catch (initialisationException: ViewModelDoesNotExistException) {
                        parentParentFragment = parentParentFragment.parentFragment
                    }
                }
                // The root walk starts at the direct parent again, not where the lookup loop
                // stopped, since that loop variable is null by now.
                var parentFocalFragment = fragment.parentFragment
                while (parentFocalFragment?.parentFragment != null) {
                    parentFocalFragment = parentFocalFragment.parentFragment
                }
                // This is the method's last call. It creates the view model at the root of the
                // chain with EligibilityViewModel.State and the caller's stateFactory.
                return provideViewModel(
                    viewModelClass = viewModelClass.java,
                    stateClass = EligibilityViewModel.State::class.java,
                    viewModelContext = ViewModelContext(
                        activity = fragment.requireActivity(),
                        owner = fragment.getViewModelKey(),
                        fragment = parentFocalFragment
                    ),
                    key = viewModelKey,
                    forExistingViewModel = false,
                    stateFactory = stateFactory
                )
            }
        }
    }
}
