/*
 * Picks, from an integer case index, how a view model holder is obtained for a fragment and which
 * state class goes with it. invoke builds a ViewModelContext from the fragment's activity, the
 * fragment's view model owner and a target fragment. It hands that context to
 * CompatHelpers.provideViewModel together with the view model class, a state class, a class name
 * string and, when creating, the caller's StateFactory. Fragment-scoped cases target the fragment
 * itself. Parent-lookup cases first try each ancestor in turn, catching
 * ViewModelDoesNotExistException, and if every ancestor fails they create the view model on the
 * outermost one. All fields are read-only, so each call to invoke works the answer out again from
 * the same inputs.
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
import app.core.ViewUtils
import app.support.CompatHelpers
import app.viewmodel.StateFactory
import app.viewmodel.ViewModelContext
import app.viewmodel.ViewModelHolder
import com.airbnb.mvrx.ViewModelDoesNotExistException
import kotlin.reflect.KClass

// Resolves a view model for a fragment; caseIndex selects the state class and whether it is scoped to the
// fragment itself or looked up on its parent fragments.
class ViewModelDelegateFactory(
    private val fragment: Fragment,
    private val viewModelKClass: KClass<*>,
    private val viewModelClassName: KClass<*>,
    private val caseIndex: Int
) : (StateFactory) -> ViewModelHolder {

    /**
     * Secondary constructor that takes the view model class first and the fragment second, then
     * forwards to the primary constructor in its declared order, so both forms build the same
     * instance. Overload resolution picks a constructor by argument types: a positional call
     * starting with a KClass lands here, one starting with a Fragment lands on the primary.
     * viewModelKClass and viewModelClassName share the type KClass<*>, so the compiler accepts
     * them in either order. Only their position decides which one serves as the view model class
     * and which one supplies the name string.
     */
    constructor(
        viewModelKClass: KClass<*>,
        fragment: Fragment,
        viewModelClassName: KClass<*>,
        caseIndex: Int
    ) : this(fragment, viewModelKClass, viewModelClassName, caseIndex)

    /**
     * The class is a (StateFactory) -> ViewModelHolder, so an instance can be passed wherever that
     * function type is expected, and this is the call. In fragment-scoped branches the value of
     * the when is the result. In parent-lookup branches the inner return can leave invoke straight
     * from the loop. Every branch calls fragment.requireActivity(), which throws
     * IllegalStateException when the fragment is not attached, so invoke must run while it is
     * attached. In every call viewModelKClass.java is the first argument and
     * viewModelClassName.java.name, the JVM class name from Class.getName, is the fourth.
     */
    override fun invoke(stateFactory: StateFactory): ViewModelHolder {
        // caseIndex selects one of two shapes. The fragment-scoped cases are 0, 1, 3, 5, 7, 9, 11,
        // 13, 15, 16, 18, 20, 23, 25 and 26, each making a single provideViewModel call with the
        // fragment as target. The parent-lookup cases are 2, 4, 6, 8, 10, 12, 14, 17, 19, 21, 22,
        // 24, 27, 28 and else. Cases 1 and 3 make the same call, as do the eleven parent-lookup
        // cases using EligibilityViewModel.State. Each branch is its own copy, so editing one
        // leaves the others unchanged.
        return when (caseIndex) {
            // Fragment-scoped with EligibilityViewModel.State. The requesting fragment is both the
            // owner source and the target, and stateFactory is passed on. No parent fragment is
            // needed, and nothing is caught here, so any exception from provideViewModel reaches
            // the caller.
            0 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                EligibilityViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Fragment-scoped with BankDetailsViewModel.State, in the same form as case 0; case 3
            // makes exactly this call.
            1 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                BankDetailsViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State. Example: the fragment C has parent B,
            // and B has parent A, which has no parent. The loop tries B, then A. If both throw
            // ViewModelDoesNotExistException, the second walk goes B to A and the view model is
            // created on A with stateFactory. If the try on B succeeds, that holder is returned
            // and A is never tried. The fragment itself is never a target in this branch.
            2 -> {
                // Precondition: a fragment with no parent fails at once with
                // ViewModelDoesNotExistException. There is no fallback to the fragment itself, so
                // a top-level fragment cannot use this case.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                // The search starts at the direct parent, one level above the requesting fragment.
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        // The lookup call passes isParentFragment = true and no stateFactory,
                        // unlike the creating call below. The loop relies on
                        // ViewModelDoesNotExistException to learn that this level has nothing. The
                        // owner argument still comes from the requesting fragment; only the third
                        // argument moves up the chain.
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        // Only ViewModelDoesNotExistException moves the search up one level; any
                        // other exception leaves invoke. When the top ancestor also throws, its
                        // parentFragment is null and the loop ends.
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                // A second walk is needed because the first loop only ends with nthParentFragment
                // null. The safe call stops on the ancestor whose parentFragment is null. When the
                // direct parent is already the top, the body never runs and the target stays that
                // parent.
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                // This creation step is reached only when every ancestor threw. The top-most
                // ancestor is the target and stateFactory is passed. A later lookup from any
                // fragment below that ancestor also walks up to it, so it tries this same target.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }

            // Fragment-scoped with BankDetailsViewModel.State; this is the same call as case 1.
            3 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                BankDetailsViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State, step for step the same as case 2,
            // including the throw for a fragment without a parent.
            4 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        // Returns the first holder found while walking up, so a nearer ancestor
                        // wins over a farther one when both could supply it.
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        // Moves one level up after a failed try; the requesting fragment's owner
                        // stays fixed for every level.
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                // Runs after every ancestor failed; the value of this call becomes the value of
                // the when and so of invoke.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Fragment-scoped with EmploymentViewModel.State; the fragment is the target and
            // stateFactory is passed on.
            5 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                EmploymentViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State, as in case 2. Example with a chain of
            // depth one, where the fragment's parent B is the top: B is tried once, and if that
            // throws, the second walk stays on B and the view model is created on B.
            6 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        // No stateFactory here; only the creating call further down passes one.
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                // Ends on the ancestor with no parent; the first loop has already tried that same
                // ancestor once.
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Fragment-scoped with KYCAddressViewModel.State; nothing walks the fragment tree in
            // this branch.
            7 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                KYCAddressViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State, the same steps as case 2: throw
            // without a parent, try each ancestor, then create on the top one.
            8 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        // A caught ViewModelDoesNotExistException is dropped here; only the step
                        // upward remains.
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                // Creating call on the top-most ancestor, with the same state class as the lookup
                // above.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }

            // Fragment-scoped, passing KYCSummaryState, a top-level class rather than a nested
            // State, as the state class.
            9 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                KYCSummaryState::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State, identical to case 2.
            10 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        // One level up per failed try, so a chain of depth n makes at most n
                        // lookup calls before creating.
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Fragment-scoped with KycDocumentSelectionViewModel.State; the fragment itself is the
            // target.
            11 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                KycDocumentSelectionViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State, identical to case 2.
            12 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                // Reached only after every ancestor threw; the top-most ancestor becomes the
                // target, with stateFactory.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Fragment-scoped with DriversLicenceDetailsViewModel.State.
            13 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                DriversLicenceDetailsViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State, identical to case 2.
            14 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        // Moves up after a failed lookup; when this reaches null the second walk
                        // takes over.
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Fragment-scoped with DriversLicenceStateViewModel.State, whose view model is
            // imported from a different package than the other licence classes.
            15 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                DriversLicenceStateViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Fragment-scoped with MedicareDetailsViewModel.State.
            16 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                MedicareDetailsViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State, identical to case 2; cases 16 and 18
            // around it are fragment-scoped.
            17 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                // Creation on the top-most ancestor after every ancestor threw.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Fragment-scoped with PassportDetailsViewModel.State.
            18 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                PassportDetailsViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State, identical to case 2.
            19 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        // Steps upward; any exception other than ViewModelDoesNotExistException
                        // leaves invoke without reaching this line.
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Fragment-scoped with KycPersonalDetailsViewModel.State.
            20 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                KycPersonalDetailsViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State, identical to case 2.
            21 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                // Creation on the top-most ancestor, passing stateFactory.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Parent lookup with HomeContainerState. The fully qualified name used in the lookup
            // and the imported name used in creation refer to the same class, so both steps use
            // one state class.
            22 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        // Tries each ancestor for a holder with HomeContainerState, returning the
                        // nearest success.
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            au.com.valbetec.home.HomeContainerState::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                // Creation with HomeContainerState on the top-most ancestor when no ancestor had
                // one.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    HomeContainerState::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Fragment-scoped with EligibilitySplashViewModel.State.
            23 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                EligibilitySplashViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Parent lookup with EligibilityViewModel.State, identical to case 2.
            24 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            EligibilityViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                // Creation on the top-most ancestor after the lookup failed at every level.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    EligibilityViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }


            // Fragment-scoped with EmailVerificationViewModel.State, whose view model is imported
            // from a package outside the lending tree.
            25 -> CompatHelpers.provideViewModel(
                viewModelKClass.java,
                EmailVerificationViewModel.State::class.java,
                ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                viewModelClassName.java.name,
                stateFactory = stateFactory
            )

            // Fragment-scoped with BrivizoViewModel.State. Cases 27, 28 and else use the same
            // state class but through the parent lookup.
            26 -> {
                // The fragment is the target and stateFactory is passed. Because no parent is
                // needed, this case also works for a top-level fragment, where cases 27, 28 and
                // else throw.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    BrivizoViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), fragment),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Parent lookup for BrivizoViewModel.State.
            27 -> {
                // Without a parent this throws before any lookup, in the same way as every other
                // parent-lookup case.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }

                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {

                        // Lookup with the same state class as the creating call below, with
                        // isParentFragment = true and no stateFactory.
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            BrivizoViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        // On ViewModelDoesNotExistException the search moves up one ancestor.
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }

                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                // Finds the top-most ancestor again, since the loop above only ends with
                // nthParentFragment null.
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }

                // Creates the view model on the top-most ancestor with stateFactory.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    BrivizoViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            // Parent lookup for BrivizoViewModel.State, with the same steps as case 27.
            28 -> {
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        // Returns the nearest ancestor's holder; a failure moves up through the
                        // catch below.
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            BrivizoViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                // Creation on the top-most ancestor after every ancestor threw.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    BrivizoViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
            else -> {
                // Any other caseIndex, negative or above 28, ends up here and behaves like case
                // 27: BrivizoViewModel.State with the parent lookup. It also throws when the
                // fragment has no parent.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment::class.java.simpleName} so view model $viewModelKClass could not be found.")
                }
                var nthParentFragment = fragment.parentFragment
                while (nthParentFragment != null) {
                    try {
                        // Lookup on the current ancestor with the same arguments as case 27.
                        return CompatHelpers.provideViewModel(
                            viewModelKClass.java,
                            BrivizoViewModel.State::class.java,
                            ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                            viewModelClassName.java.name,
                            isParentFragment = true,
                        )
                    } catch (exception: ViewModelDoesNotExistException) {
                        // Moves up one level after a failed lookup.
                        nthParentFragment = nthParentFragment!!.parentFragment
                    }
                }
                // Walk up to the top-most parent fragment and create the view model there.
                nthParentFragment = fragment.parentFragment
                // Finds the ancestor with no parent, which becomes the creation target.
                while (nthParentFragment?.parentFragment != null) {
                    nthParentFragment = nthParentFragment.parentFragment!!
                }
                // Creation with stateFactory on the top-most ancestor, as in case 27.
                CompatHelpers.provideViewModel(
                    viewModelKClass.java,
                    BrivizoViewModel.State::class.java,
                    ViewModelContext(fragment.requireActivity(), ViewUtils.getViewModelOwner(fragment), nthParentFragment!!),
                    viewModelClassName.java.name,
                    stateFactory = stateFactory
                )
            }
        }
    }

}
