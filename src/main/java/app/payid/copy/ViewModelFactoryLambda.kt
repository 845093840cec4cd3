/*
 * Builds a view model holder for a fragment when invoked with a state factory, and the integer
 * caseIndex picks both the state class handed to CompatHelpers.provideViewModel and where the view
 * model is placed. Fragment-scoped cases make one call whose context names the fragment itself.
 * Parent-scoped cases first walk up the parentFragment chain making lookup calls that take no
 * state factory, and catch ViewModelDoesNotExistException to move one level up. Only when no
 * ancestor yields a holder do they make a creating call in the topmost ancestor with the supplied
 * factory. The four fields are set at construction and only read, so one instance routes every
 * invoke the same way.
 */
package app.payid.copy

import app.core.ViewUtils
import app.insights.flow.PromotionsState
import app.loggedout.ResetPasswordState
import app.support.CompatHelpers
import androidx.fragment.app.Fragment
import au.com.valbetec.home.lending.payid.PayIdViewModel
import au.com.valbetec.home.others.mibeno.MibeNoViewModel
import au.com.valbetec.home.profile.ProfileContainerViewModel
import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel
import app.slideshow.SlideShowViewModel
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.loggedout.viewmodel.emailregistration.EmailRegistrationViewModel
import com.airbnb.mvrx.ViewModelDoesNotExistException
import lookup.ViewModelLookupHelpers
import viewmodel.StateFactory
import viewmodel.ViewModelContext
import app.viewmodel.ViewModelHolder
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/**
 * Provides the view model for [fragment]. [caseIndex] selects the state class and whether the
 * view model is looked up in the parent fragments or bound to the fragment itself.
 */
class ViewModelFactoryLambda(
        @JvmField val fragment: Fragment,
        @JvmField val viewModelClass: KClass<*>,
        @JvmField val keyClass: KClass<*>,
        @JvmField val caseIndex: Int
) : Lambda<ViewModelHolder>(1), (StateFactory) -> ViewModelHolder {
    /**
     * Secondary constructor that takes viewModelClass before fragment and passes both to the
     * primary constructor in its own order. Either order builds the same object, so if one
     * signature changes, the swap inside this delegation must stay correct.
     */
    constructor(
            viewModelClass: KClass<*>,
            fragment: Fragment,
            keyClass: KClass<*>,
            caseIndex: Int) : this(fragment, viewModelClass, keyClass, caseIndex)

    /**
     * Implements the one-argument function type, matching the arity 1 passed to Lambda.
     * stateFactory reaches only the creating calls; the lookup calls inside the parent searches
     * never receive it, so it matters only when a view model has to be made.
     */
    override fun invoke(stateFactory: StateFactory): ViewModelHolder {
        // Cases 0–2, 5–10, 12, 14, 22 and 23 are fragment-scoped; 3, 4, 11, 13, 15–21 and 24–26
        // search the parent fragments. Any other value, negative ones included, falls to else,
        // which does the same search with the same state class as 24. Cases with the same scope
        // and state class make identical calls, for example 0 and 1, or 5, 6 and 8.
        return when(caseIndex) {
            // Fragment-scoped with PayIdViewModel.State. The context pairs the activity and
            // ViewUtils.getViewModelOwner(fragment) with the fragment itself, and the key is
            // keyClass's fully qualified JVM name. false plus stateFactory is the same argument
            // pattern the parent cases use for their final creating call. requireActivity() throws
            // IllegalStateException when the fragment is not attached, so invoke must run only
            // while it is.
            0 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            PayIdViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Same call as case 0: same state class, same scope and same key rule, so indices 0
            // and 1 ask for the same holder for a given fragment and keyClass.
            1 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            PayIdViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Fragment-scoped, with MibeNoViewModel.State as the state class.
            2 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            MibeNoViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Parent-scoped with ProfileContainerViewModel.State. Ancestors are searched nearest
            // first, and the view model is created only if none of them has it.
            3 -> {
                // A fragment with no parent has no ancestor to search and none to create the view
                // model in, so it throws at once instead of reaching either loop.
                if (fragment.parentFragment == null) {
                    // The message text comes from ViewModelLookupHelpers.missingParentMessage,
                    // which receives the fragment, the builder prefix, the two text pieces and
                    // viewModelClass; the layout is decided there.
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                // Starts at the direct parent. The guard above ensures it is non-null, so the loop
                // body runs at least once.
                var currentParent = fragment.parentFragment
                // Computed once for the whole loop. The creating call further down rebuilds the
                // same string from keyClass, so lookup and creation use one key; changing only one
                // side would make them disagree.
                val key = keyClass.java.name
                // The loop ends either by returning a holder or when the walk passes the topmost
                // fragment and currentParent becomes null. Example: fragment C inside B inside
                // top-level A tries B, then A, then leaves the loop.
                while (currentParent != null) {
                    // Only ViewModelDoesNotExistException is caught. Any other exception from the
                    // call, such as IllegalStateException from requireActivity(), leaves invoke
                    // unhandled.
                    try {
                        // Lookup form: true and no state factory. currentParent is the context's
                        // fragment, while the owner still comes from the original fragment through
                        // ViewUtils.getViewModelOwner.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                ProfileContainerViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Nothing at this level, so it climbs one step. For a top-level parent
                        // this becomes null and ends the search.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Walks to the root: ancestor starts at the non-null direct parent and stops at
                // the fragment whose parentFragment is null. With C in B in A, ancestor moves from
                // B to A; if the direct parent is already top-level, the loop does not run and
                // that parent is used.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                // Read into a local because the same activity is used both as the context's
                // activity and as an argument to requireViewModelOwner.
                val activity = fragment.requireActivity()
                // Creating form: false and stateFactory, with the root ancestor as the context's
                // fragment. Unlike the lookup calls, the owner comes from
                // ViewModelLookupHelpers.requireViewModelOwner, given the activity, a label, the
                // original fragment and the ancestor.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        ProfileContainerViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Same steps and state class as case 3 (ProfileContainerViewModel.State with a parent
            // search), so indices 3 and 4 give the same result.
            4 -> {
                // Same guard as case 3: a fragment at the top of the tree throws before any lookup
                // is tried.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                // The search begins one level above the fragment, never at the fragment itself.
                var currentParent = fragment.parentFragment
                // One key for every level of the search, built from keyClass's JVM name.
                val key = keyClass.java.name
                // Nearest parent first; the first level whose lookup does not throw supplies the
                // holder.
                while (currentParent != null) {
                    // A miss at one level is expected here, not an error, and is handled by moving
                    // upward.
                    try {
                        // Lookup with true and no factory; a thrown ViewModelDoesNotExistException
                        // is what moves the search upward.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                ProfileContainerViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Steps up after a miss; null after the topmost fragment ends the loop.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Climbs from the direct parent to the fragment that has no parent.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                // The activity local feeds both the context and the owner helper.
                val activity = fragment.requireActivity()
                // Reached only after every ancestor missed; this creates the view model in the
                // root fragment with the passed stateFactory.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        ProfileContainerViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Fragment-scoped with ProfileContainerViewModel.State. The context names this
            // fragment, so an instance held by a parent, which case 3 or 4 would return, is not
            // consulted.
            5 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            ProfileContainerViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Identical to case 5: fragment-scoped ProfileContainerViewModel.State.
            6 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            ProfileContainerViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Fragment-scoped with DeleteAccountViewModel.State; only the state class differs from
            // case 5.
            7 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            DeleteAccountViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Identical to cases 5 and 6: fragment-scoped ProfileContainerViewModel.State.
            8 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            ProfileContainerViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Fragment-scoped with EnterPromoViewModel.State.
            9 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            EnterPromoViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Fragment-scoped with PromotionsState, a top-level class rather than a nested State.
            10 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            PromotionsState::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Parent search with SlideShowViewModel.State. Case 12 uses the same state class but
            // binds the view model to the fragment itself.
            11 -> {
                // Throws for a fragment with no parent, before any walk.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                // Begins at the direct parent, which the guard proved non-null.
                var currentParent = fragment.parentFragment
                // The same key string is used at every level and again in the final creating call.
                val key = keyClass.java.name
                // Stops at the first ancestor that yields a holder, or after the topmost fragment.
                while (currentParent != null) {
                    // A failed lookup here only means "not at this level".
                    try {
                        // Lookup form with SlideShowViewModel.State: true, no factory, and
                        // currentParent in the context.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                SlideShowViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Moves the search to the next ancestor.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Finds the root ancestor; with a single parent level the loop body never runs.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                // One activity read serves both arguments below.
                val activity = fragment.requireActivity()
                // Creates the SlideShowViewModel-state view model in the root ancestor using
                // stateFactory, once no ancestor held one.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        SlideShowViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Fragment-scoped SlideShowViewModel.State, the counterpart of case 11 without the
            // parent search.
            12 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            SlideShowViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Parent search with LoggedOutViewModel.State, the state class shared with 15–21 (also
            // parent search) and with 14 and 23 (fragment-scoped).
            13 -> {
                // Guard against a fragment without a parent, as in every parent-scoped case.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                // Search origin is the direct parent, not the fragment.
                var currentParent = fragment.parentFragment
                val key = keyClass.java.name
                // Returns at the first hit; the loop exits normally only when no ancestor has the
                // view model.
                while (currentParent != null) {
                    try {
                        // Lookup form with LoggedOutViewModel.State; the owner stays that of the
                        // original fragment at every level.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                LoggedOutViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Climbs one level after ViewModelDoesNotExistException.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Climbs to the root so creation happens at the top of the chain, whatever the
                // nesting depth.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                val activity = fragment.requireActivity()
                // Creating call in the root ancestor with stateFactory, under the same key the
                // search used.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        LoggedOutViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Fragment-scoped LoggedOutViewModel.State; no ancestor is consulted.
            14 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            LoggedOutViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Same steps and state class as case 13.
            15 -> {
                // No parent means immediate ViewModelDoesNotExistException.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                var currentParent = fragment.parentFragment
                val key = keyClass.java.name
                // Example with a single parent P that is top-level: P is tried once, then
                // P.parentFragment is null and the loop ends.
                while (currentParent != null) {
                    try {
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                LoggedOutViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // After a miss the walk moves up, reaching null after the top-level
                        // fragment.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // In the single-parent example, ancestor stays P because P.parentFragment is null.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                val activity = fragment.requireActivity()
                // So in that example the view model is created with P as the context's fragment.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        LoggedOutViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Same steps and state class as case 13.
            16 -> {
                // Guard before any lookup; see case 13.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                var currentParent = fragment.parentFragment
                val key = keyClass.java.name
                // Nearest ancestor wins when more than one could supply the view model.
                while (currentParent != null) {
                    try {
                        // Lookup only; the state factory is not passed here.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                LoggedOutViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Moves the search one level up.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Climbs to the top-level ancestor.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                val activity = fragment.requireActivity()
                // Fallback creation in that ancestor with stateFactory.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        LoggedOutViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Same steps and state class as case 13.
            17 -> {
                // Throws for a fragment without a parent.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                var currentParent = fragment.parentFragment
                val key = keyClass.java.name
                // Walks the chain upward until a hit or the root is passed.
                while (currentParent != null) {
                    try {
                        // Lookup form, LoggedOutViewModel.State, context fragment set to the
                        // current ancestor.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                LoggedOutViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Climbs after a miss.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Finds the topmost ancestor for creation.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                val activity = fragment.requireActivity()
                // Creating form in the topmost ancestor.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        LoggedOutViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Same steps and state class as case 13.
            18 -> {
                // Guard for a fragment without a parent.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                var currentParent = fragment.parentFragment
                val key = keyClass.java.name
                // Search loop over the ancestors, nearest first.
                while (currentParent != null) {
                    try {
                        // Lookup with true and no factory.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                LoggedOutViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Advances to the next ancestor.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Climbs to the root.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                val activity = fragment.requireActivity()
                // Creates in the root with the supplied stateFactory.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        LoggedOutViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Same steps and state class as case 13.
            19 -> {
                // Guard for a fragment without a parent.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                var currentParent = fragment.parentFragment
                val key = keyClass.java.name
                // Ancestor search; returns on the first level that does not throw.
                while (currentParent != null) {
                    try {
                        // Lookup form with LoggedOutViewModel.State.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                LoggedOutViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Climbs one level.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Walks up to the fragment with no parent.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                val activity = fragment.requireActivity()
                // Creating call there with stateFactory.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        LoggedOutViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Same steps and state class as case 13.
            20 -> {
                // Guard for a fragment without a parent.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                var currentParent = fragment.parentFragment
                val key = keyClass.java.name
                // Ancestor search, nearest first.
                while (currentParent != null) {
                    try {
                        // Lookup form; a throw moves the search up.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                LoggedOutViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Climbs one level.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Finds the root ancestor.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                val activity = fragment.requireActivity()
                // Creates the view model in the root.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        LoggedOutViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Same steps and state class as case 13, the last index to use that search.
            21 -> {
                // Guard for a fragment without a parent.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                var currentParent = fragment.parentFragment
                val key = keyClass.java.name
                // Ancestor search, nearest first.
                while (currentParent != null) {
                    try {
                        // Lookup with LoggedOutViewModel.State, true and no factory.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                LoggedOutViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Climbs one level.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Walks to the topmost ancestor.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                val activity = fragment.requireActivity()
                // Creating call in that ancestor with stateFactory.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        LoggedOutViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Fragment-scoped with ResetPasswordState, a top-level class rather than a nested
            // State.
            22 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            ResetPasswordState::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Fragment-scoped LoggedOutViewModel.State; the same call as case 14.
            23 -> CompatHelpers.provideViewModel(
                            viewModelClass.java,
                            LoggedOutViewModel.State::class.java,
                            ViewModelContext(
                                    fragment.requireActivity(),
                                    ViewUtils.getViewModelOwner(fragment),
                                    fragment
                            ),
                            keyClass.java.name,
                            false,
                            stateFactory)

            // Parent search with EmailRegistrationViewModel.State. Cases 25, 26 and else run the
            // same steps through the private methods below.
            24 -> {
                // Guard for a fragment without a parent.
                if (fragment.parentFragment == null) {
                    throw ViewModelDoesNotExistException(
                            ViewModelLookupHelpers.missingParentMessage(
                                    fragment,
                                    StringBuilder("There is no parent fragment for "),
                                    " so view model ",
                                    viewModelClass,
                                    " could not be found."
                            )
                    )
                }
                var currentParent = fragment.parentFragment
                val key = keyClass.java.name
                // Ancestor search, nearest first; the first hit is returned.
                while (currentParent != null) {
                    try {
                        // Lookup form with EmailRegistrationViewModel.State.
                        return CompatHelpers.provideViewModel(
                                viewModelClass.java,
                                EmailRegistrationViewModel.State::class.java,
                                ViewModelContext(
                                        fragment.requireActivity(),
                                        ViewUtils.getViewModelOwner(fragment),
                                        currentParent
                                ),
                                key,
                                true
                        )
                    } catch (e: ViewModelDoesNotExistException) {
                        // Climbs one level after a miss.
                        currentParent = currentParent.parentFragment
                    }

                }
                // Not found in any parent: create it in the topmost parent fragment
                var ancestor = fragment.parentFragment
                // Walks to the root ancestor.
                while (ancestor?.parentFragment != null) {
                    ancestor = ancestor.parentFragment
                }
                val activity = fragment.requireActivity()
                // Creates the view model in the root with stateFactory when no ancestor had one.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        EmailRegistrationViewModel.State::class.java,
                        ViewModelContext(
                                activity,
                                ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                                ancestor
                        ),
                        keyClass.java.name,
                        false,
                        stateFactory)
            }

            // Delegates to resolveParentViewModel, which repeats case 24's steps.
            25 -> resolveParentViewModel(stateFactory)

            // Delegates to resolveParentViewModelAlt, which repeats the same steps. The else
            // branch below sends every index outside 0–26 to resolveParentViewModelDefault.
            26 -> resolveParentViewModelAlt(stateFactory)

            else -> resolveParentViewModelDefault(stateFactory)
        }
    }

    /**
     * Parent search with EmailRegistrationViewModel.State. It returns the nearest ancestor's view
     * model, otherwise it creates one in the root ancestor, and it throws
     * ViewModelDoesNotExistException when the fragment has no parent.
     */
    private fun resolveParentViewModel(stateFactory: StateFactory): ViewModelHolder {
        // The three locals shadow the fields with the same values. All fields are vals, so the
        // rest of the method sees what it would see reading them directly.
        val fragment = fragment
        val viewModelClass = viewModelClass
        val keyClass = keyClass
        // Guard: without a parent there is nothing to search and nowhere to create the view model.
        if (fragment.parentFragment == null) {
            throw ViewModelDoesNotExistException(
                    ViewModelLookupHelpers.missingParentMessage(
                            fragment,
                            StringBuilder("There is no parent fragment for "),
                            " so view model ",
                            viewModelClass,
                            " could not be found."
                    )
            )
        }
        // Starts one level above the fragment.
        var currentParent = fragment.parentFragment
        // The key shared by every lookup and by the creating call.
        val key = keyClass.java.name
        // Returns on the first ancestor whose lookup succeeds. With C in B in A, it tries B, then
        // A.
        while (currentParent != null) {
            // Only ViewModelDoesNotExistException is handled; other failures propagate to the
            // caller of invoke.
            try {
                // Lookup form: true, no state factory, currentParent in the context, owner from
                // the original fragment.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        EmailRegistrationViewModel.State::class.java,
                        ViewModelContext(
                                fragment.requireActivity(),
                                ViewUtils.getViewModelOwner(fragment),
                                currentParent
                        ),
                        key,
                        true
                )
            } catch (e: ViewModelDoesNotExistException) {
                // Climbs one level; null after the root ends the loop.
                currentParent = currentParent.parentFragment
            }

        }
        // Not found in any parent: create it in the topmost parent fragment
        var ancestor = fragment.parentFragment
        // Finds the root: in the C in B in A example, ancestor moves from B to A.
        while (ancestor?.parentFragment != null) {
            ancestor = ancestor.parentFragment
        }
        // The activity is read once for both uses below.
        val activity = fragment.requireActivity()
        // Creates the view model in the root ancestor with stateFactory; its owner comes from
        // requireViewModelOwner.
        return CompatHelpers.provideViewModel(
                viewModelClass.java,
                EmailRegistrationViewModel.State::class.java,
                ViewModelContext(
                        activity,
                        ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                        ancestor
                ),
                keyClass.java.name,
                false,
                stateFactory)
    }

    /**
     * Same steps and state class as resolveParentViewModel; it serves caseIndex 26.
     */
    private fun resolveParentViewModelAlt(stateFactory: StateFactory): ViewModelHolder {
        // Local copies of the immutable fields, as in resolveParentViewModel.
        val fragment = fragment
        val viewModelClass = viewModelClass
        val keyClass = keyClass
        // Throws when the fragment has no parent.
        if (fragment.parentFragment == null) {
            throw ViewModelDoesNotExistException(
                    ViewModelLookupHelpers.missingParentMessage(
                            fragment,
                            StringBuilder("There is no parent fragment for "),
                            " so view model ",
                            viewModelClass,
                            " could not be found."
                    )
            )
        }
        // The search begins at the direct parent.
        var currentParent = fragment.parentFragment
        // One key for the search and for the final creating call.
        val key = keyClass.java.name
        // Ancestor search, nearest first.
        while (currentParent != null) {
            try {
                // Lookup with true and no factory; a throw moves the search upward.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        EmailRegistrationViewModel.State::class.java,
                        ViewModelContext(
                                fragment.requireActivity(),
                                ViewUtils.getViewModelOwner(fragment),
                                currentParent
                        ),
                        key,
                        true
                )
            } catch (e: ViewModelDoesNotExistException) {
                // Climbs one level after a miss.
                currentParent = currentParent.parentFragment
            }

        }
        // Not found in any parent: create it in the topmost parent fragment
        var ancestor = fragment.parentFragment
        // Walks to the root ancestor.
        while (ancestor?.parentFragment != null) {
            ancestor = ancestor.parentFragment
        }
        // The activity serves as the context's activity and as an owner-helper argument.
        val activity = fragment.requireActivity()
        // Fallback creation in the root with stateFactory.
        return CompatHelpers.provideViewModel(
                viewModelClass.java,
                EmailRegistrationViewModel.State::class.java,
                ViewModelContext(
                        activity,
                        ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                        ancestor
                ),
                keyClass.java.name,
                false,
                stateFactory)
    }

    /**
     * Same steps and state class as resolveParentViewModel. It handles every caseIndex outside
     * 0–26, so an unexpected index yields an EmailRegistrationViewModel.State parent search rather
     * than an error.
     */
    private fun resolveParentViewModelDefault(stateFactory: StateFactory): ViewModelHolder {
        // Local copies of the immutable fields.
        val fragment = fragment
        val viewModelClass = viewModelClass
        val keyClass = keyClass
        // Throws ViewModelDoesNotExistException when the fragment has no parent.
        if (fragment.parentFragment == null) {
            throw ViewModelDoesNotExistException(
                    ViewModelLookupHelpers.missingParentMessage(
                            fragment,
                            StringBuilder("There is no parent fragment for "),
                            " so view model ",
                            viewModelClass,
                            " could not be found."
                    )
            )
        }
        // The search begins at the direct parent.
        var currentParent = fragment.parentFragment
        // The key shared by the lookups and the creating call.
        val key = keyClass.java.name
        // Ancestor search; the first level that does not throw supplies the holder.
        while (currentParent != null) {
            try {
                // Lookup form with EmailRegistrationViewModel.State.
                return CompatHelpers.provideViewModel(
                        viewModelClass.java,
                        EmailRegistrationViewModel.State::class.java,
                        ViewModelContext(
                                fragment.requireActivity(),
                                ViewUtils.getViewModelOwner(fragment),
                                currentParent
                        ),
                        key,
                        true
                )
            } catch (e: ViewModelDoesNotExistException) {
                // Climbs one level after a miss.
                currentParent = currentParent.parentFragment
            }

        }
        // Not found in any parent: create it in the topmost parent fragment
        var ancestor = fragment.parentFragment
        // Walks to the topmost ancestor.
        while (ancestor?.parentFragment != null) {
            ancestor = ancestor.parentFragment
        }
        // One activity read for both arguments below.
        val activity = fragment.requireActivity()
        // Creates the view model in the topmost ancestor with the supplied stateFactory.
        return CompatHelpers.provideViewModel(
                viewModelClass.java,
                EmailRegistrationViewModel.State::class.java,
                ViewModelContext(
                        activity,
                        ViewModelLookupHelpers.requireViewModelOwner(activity, "requireActivity()", fragment, ancestor),
                        ancestor
                ),
                keyClass.java.name,
                false,
                stateFactory)
    }
}
