/*
 * Builds a view model holder for a fragment from a model class, a view model class and an integer
 * index, all fixed at construction. The object is a two-argument function: a caller hands it a
 * StateFactory and an EntryBinding and gets back whatever CompatHelpers.provideViewModel returns.
 * invoke only forwards to createViewModel. That method picks one branch by the index, and the
 * branch gathers the host's activity, an owner resolved from the host, the fragment, the entry and
 * the entry's dependencies into a ViewModelContext for the provider. Nothing is stored between
 * calls, so each call reads the host and entry afresh.
 */
package app.oblavia

import androidx.fragment.app.Fragment
import app.core.ViewUtils
import app.lending.dashboard.LendingDashboardState
import app.budgeting.BudgetState
import app.setup.EntryBinding
import app.support.CompatHelpers
import app.viewmodel.StateFactory
import app.viewmodel.ViewModelContext
import app.viewmodel.ViewModelHolder
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.home.insights.InsightViewModel
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.loggedout.viewmodel.emailregistration.EmailRegistrationViewModel
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import pinlock.PinLockState

/**
 * All four values are set at construction and never reassigned. modelClass supplies the Java class
 * given to the provider as clazz, while viewModelClass supplies only the type name string, so the
 * two may name different classes. host must be attached to an activity whenever the function runs.
 * Extending Lambda with arity 2 and implementing Function2 lets the object stand wherever a
 * (StateFactory, EntryBinding) -> ViewModelHolder function is expected.
 */
class ViewModelFactoryCase(
    private val modelClass: KClass<*>,
    private val host: Fragment,
    private val viewModelClass: KClass<*>,
    private val switchIndex: Int
) : Lambda<ViewModelHolder>(2), Function2<StateFactory, EntryBinding, ViewModelHolder> {
    /**
     * Satisfies Function2, so calling the object as a function, as in factoryCase(stateFactory,
     * entry), runs createViewModel with the same two arguments and returns its holder unchanged.
     */
    override fun invoke(stateFactory: StateFactory, backStackEntry: EntryBinding): ViewModelHolder {
        return createViewModel(stateFactory, backStackEntry)
    }

    // The switch index only selects the state class passed to the provider.
    fun createViewModel(stateFactory: StateFactory, backStackEntry: EntryBinding): ViewModelHolder {
        // Index to state class: 0 and 1 use OblaViaViewModel.State, 2 uses BudgetState, 3 to 8
        // use InsightViewModel.State, 9 to 14 use LendingDashboardState, 15 and 16 use
        // LoggedOutViewModel.State, 17 uses EmailRegistrationViewModel.State, and 18 and every
        // other value use PinLockState. Apart from the state class, every branch makes the same
        // call. A change to the context, class, type name or factory must be repeated in all
        // twenty branches, or some indices will behave differently from others.
        when (switchIndex) {
            // Indices 0 and 1 reach identical code, so moving a caller from one of them to the
            // other changes nothing about the holder that is built.
            0 -> {
                // Converts the stored KClass to its Java Class on each call; the provider is given
                // this Java form, not the Kotlin reference.
                val javaModelClass = modelClass.java
                // The holder produced by the provider is returned as is, with no check or wrapping
                // here, so the caller receives exactly what provideViewModel yields.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = OblaViaViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            1 -> {
                val javaModelClass = modelClass.java
                // host.requireActivity() throws IllegalStateException if the fragment is not
                // attached to an activity, so invoking this function before attach or after detach
                // fails before the provider is reached.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = OblaViaViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            2 -> {
                val javaModelClass = modelClass.java
                // The cast to Class<*> only widens the static type from Class<BudgetState>, so it
                // cannot fail at run time; with it, every branch passes state with the same static
                // type.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = BudgetState::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            3 -> {
                val javaModelClass = modelClass.java
                // A new ViewModelContext is constructed on every call and handed straight to the
                // provider; this object keeps no reference to it, so no activity, owner or
                // dependency set from an earlier call is carried over by this class.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = InsightViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            4 -> {
                val javaModelClass = modelClass.java
                // viewModelType uses Class.getName, which yields the binary name: a class State
                // nested in Outer in package p comes out as p.Outer$State, not p.Outer.State. Code
                // that compares this string must expect that form.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = InsightViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            5 -> {
                val javaModelClass = modelClass.java
                // Kotlin evaluates named arguments in the order they are written here, so clazz
                // and state are computed first, then requireActivity, resolveOwner and the
                // dependency lookup; if requireActivity throws, resolveOwner is never called.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = InsightViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            6 -> {
                val javaModelClass = modelClass.java
                // The dependencies come from backStackEntry.dependencyHolder rather than from
                // host, so two calls with the same host but different entries can give the
                // provider different dependency sets.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = InsightViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            7 -> {
                val javaModelClass = modelClass.java
                // stateFactory is forwarded as factory without being read or inspected by this
                // class; only the provider makes use of it.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = InsightViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            8 -> {
                val javaModelClass = modelClass.java
                // host appears three times in the context, as its activity, as the owner resolved
                // from it and as the fragment itself, so all three describe the same fragment at
                // the moment of the call.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = InsightViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            9 -> {
                val javaModelClass = modelClass.java
                // Worked example: an object built with switchIndex 11 and invoked twice builds two
                // separate contexts and makes two provider calls; whether both calls yield the
                // same holder is decided by the provider, not here.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = LendingDashboardState::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            10 -> {
                val javaModelClass = modelClass.java
                // switchIndex is read each time createViewModel runs, but it is a val set only in
                // the constructor, so repeated calls on one object take the same branch every
                // time.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = LendingDashboardState::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            11 -> {
                val javaModelClass = modelClass.java
                // The when is used as a statement in which every branch returns, and the else
                // branch covers all remaining Int values, so control never passes the when to
                // reach the end of the function.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = LendingDashboardState::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            12 -> {
                val javaModelClass = modelClass.java
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = LendingDashboardState::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            // A new state class needs a branch with its own index above else; until that branch
            // exists, calling with that index builds a PinLockState holder without any error.
            13 -> {
                val javaModelClass = modelClass.java
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = LendingDashboardState::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            14 -> {
                val javaModelClass = modelClass.java
                // The branch labels are plain Int literals, so nothing ties an index to a screen
                // except the caller passing the matching number when it builds this object.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = LendingDashboardState::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            15 -> {
                val javaModelClass = modelClass.java
                // requireActivity() returns the FragmentActivity holding host, which is passed as
                // fragmentHost alongside host itself as fragment, so the context carries both the
                // fragment and the activity that holds it.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = LoggedOutViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            16 -> {
                val javaModelClass = modelClass.java
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = LoggedOutViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            17 -> {
                val javaModelClass = modelClass.java
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = EmailRegistrationViewModel.State::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            18 -> {
                val javaModelClass = modelClass.java
                // Index 18 and the else branch make exactly the same call, so removing this branch
                // would not change what index 18 builds.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = PinLockState::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
            else -> {
                // Because this branch also returns, an unlisted switchIndex such as -1 or 100
                // still reaches the provider and builds a holder instead of throwing here.
                val javaModelClass = modelClass.java
                // Like every branch, this one calls requireActivity, so an unattached host fails
                // here whatever the index.
                return CompatHelpers.provideViewModel(
                    clazz = javaModelClass,
                    state = PinLockState::class.java as Class<*>,
                    context = ViewModelContext(
                        fragmentHost = host.requireActivity(),
                        viewModelCreator = ViewUtils.resolveOwner(host),
                        fragment = host,
                        entry = backStackEntry,
                        dependencyHolder = backStackEntry.dependencyHolder.dependencies
                    ),
                    viewModelType = viewModelClass.java.name,
                    factory = stateFactory
                )
            }
        }
    }
}
