/*
 * Builds lazy view-model holders for fragment properties across several screens. One delegate
 * object carries the owner class, a sharing flag, a factory, the view-model class and an integer
 * kind, and k0 hands each property request to j0. j0 picks a state class and a name-provider
 * instance from the kind, then passes everything to pm.g_2.l.u and returns its Lazy. Only kind
 * decides the branch; the other fields pass through untouched.
 */
package app.payid.copy

import app.loggedout.ResetPasswordState
import androidx.fragment.app.Fragment
import au.com.valbetec.home.lending.payid.PayIdViewModel
import au.com.valbetec.home.others.mibeno.MibeNoViewModel
import au.com.valbetec.home.profile.ProfileContainerViewModel
import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel
import app.slideshow.SlideShowViewModel
import au.com.valbetec.loggedout.view.ViewModelNameProvider
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.loggedout.viewmodel.emailregistration.EmailRegistrationViewModel
import app.insights.flow.PromotionsState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * j0 reads all constructor values on every call, and nothing here changes them, so one instance
 * always takes the same branch.
 */
class ViewModelPropertyDelegates(
    @JvmField val ownerClass: KClass<*>,
    @JvmField val isShared: Boolean,
    factoryProducer: ViewModelCreator,
    @JvmField val viewModelClass: KClass<*>,
    @JvmField val kind: Int,
) : qh.a_2() {
    /**
     * Stored as Function1<*, *> so it can be passed straight on; the ViewModelCreator argument is
     * assigned here unchanged.
     */
    @JvmField
    val factoryProducer: Function1<*, *> = factoryProducer

    // Each kind pairs a state class with the key provider variant of one screen.
    fun j0(
        thisRef: Fragment,
        property: KProperty<*>,
    ): Lazy<*> {
        // Every branch passes thisRef, property, ownerClass, isShared and factoryProducer in the
        // same positions. Only the provider class, its number and the state class change.
        return when (this.kind) {
            // Kinds 0 to 12 use the provider from app.kyc.state with number kind + 15, so kind 0
            // gives 15 and kind 12 gives 27.
            0 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 15)),
                PayIdViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // Kinds 0 and 1 share the PayIdViewModel state and differ only in provider number, 15
            // against 16.
            1 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 16)),
                PayIdViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // Kind 2 is the only branch with MibeNoViewModel state, number 17.
            2 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 17)),
                MibeNoViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // Kinds 3 to 6 and 8 all use ProfileContainerViewModel state, with numbers 18, 19, 20,
            // 21 and 23, so only the number separates them.
            3 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 18)),
                ProfileContainerViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            4 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 19)),
                ProfileContainerViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            5 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 20)),
                ProfileContainerViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            6 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 21)),
                ProfileContainerViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // Kind 7 is the only DeleteAccountViewModel branch, number 22, placed between the
            // profile container kinds.
            7 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 22)),
                DeleteAccountViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            8 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 23)),
                ProfileContainerViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // Kind 9 maps to EnterPromoViewModel state with number 24.
            9 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 24)),
                EnterPromoViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // Kind 10 uses PromotionsState with number 25.
            10 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 25)),
                PromotionsState::class,
                this.isShared,
                this.factoryProducer)
            // Kinds 11 and 12 both take SlideShowViewModel state, with numbers 26 and 27, the last
            // of the app.kyc.state range.
            11 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 26)),
                SlideShowViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            12 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (app.kyc.state.ViewModelNameProvider((viewModelClass), 27)),
                SlideShowViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // From kind 13 on, the provider is the imported loggedout.view ViewModelNameProvider.
            // This is a different class from the one above despite the same simple name. Its
            // number restarts at kind - 13, so kind 13 gives 0 and kind 23 gives 10.
            13 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 0)),
                LoggedOutViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // Kinds 13 to 21 and 23 all use LoggedOutViewModel state, with numbers 0 to 8 and 10,
            // so the number alone separates these screens.
            14 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 1)),
                LoggedOutViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            15 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 2)),
                LoggedOutViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            16 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 3)),
                LoggedOutViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            17 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 4)),
                LoggedOutViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            18 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 5)),
                LoggedOutViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            19 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 6)),
                LoggedOutViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            20 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 7)),
                LoggedOutViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            21 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 8)),
                LoggedOutViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // Kind 22 is the one logged-out branch with ResetPasswordState, number 9, breaking the
            // LoggedOutViewModel run.
            22 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 9)),
                ResetPasswordState::class,
                this.isShared,
                this.factoryProducer)
            23 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 10)),
                LoggedOutViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // Kinds 24 to 26 use EmailRegistrationViewModel state with number kind - 12, giving
            // 12, 13 and 14.
            24 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 12)),
                EmailRegistrationViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            25 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 13)),
                EmailRegistrationViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            // Kind 26 is the last explicit case. Any other value, including negatives and 27 or
            // more, reaches the else branch, which uses the same state class with number 15.
            26 -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 14)),
                EmailRegistrationViewModel.State::class,
                this.isShared,
                this.factoryProducer)
            else -> pm.g_2.l.u(thisRef,
                property,
                ownerClass,
                (ViewModelNameProvider((viewModelClass), 15)),
                EmailRegistrationViewModel.State::class,
                this.isShared,
                this.factoryProducer)
        }
    }

    /**
     * Overrides the superclass hook by casting thisRef to Fragment, so a null or non-Fragment
     * owner throws here before j0 runs.
     */
    override fun k0(thisRef: Any?, property: KProperty<*>): Lazy<*> {
        return j0(thisRef as Fragment, property)
    }
}
