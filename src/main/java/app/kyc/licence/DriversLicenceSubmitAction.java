/*
 * Handles one chosen licence state: it logs a button tap, saves the state's name and code as
 * strings in the user preferences, then pushes navigation to the licence detail screen. The
 * fragment is captured at construction. For each chosen state, create makes a fresh instance
 * holding that state in L$0, and invokeSuspend then runs to the end without suspending.
 */
package app.kyc.licence;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import resources.StringResources;
import kotlin.ResultKt;
import app.auth.session.UserPreferences;
import org.koin.java.KoinJavaComponent;
import app.setup.NavActionId;
import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.lending.eligibility.kyc.licence.state.DriversLicenceStateFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DriversLicenceSubmitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final /* synthetic */ DriversLicenceStateFragment this$0;

    public DriversLicenceSubmitAction(DriversLicenceStateFragment driversLicenceStateFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = driversLicenceStateFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        DriversLicenceSubmitAction driversLicenceSubmitAction = new DriversLicenceSubmitAction(this.this$0, continuation);
        // The argument is kept here so invokeSuspend can read it back as the DriversLicenceState.
        driversLicenceSubmitAction.L$0 = obj;
        return driversLicenceSubmitAction;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to DriversLicenceState, so any other type throws
        // ClassCastException before anything is tracked or saved.
        return ((DriversLicenceSubmitAction) create((DriversLicenceState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; invoke always passes Unit, so a normal
        // start goes on.
        ResultKt.throwOnFailure(obj);
        DriversLicenceState state = (DriversLicenceState) this.L$0;
        DriversLicenceStateFragment fragment = this.this$0;
        fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.LICENCE_STATE)));
        // The app's SecureUserPrefs as Koin holds it (one per start), under the names its state name
        // and code forward to. Both resource ids are turned into strings before they are saved.
        UserPreferences prefs = KoinJavaComponent.get(UserPreferences.class);
        prefs.setDocumentStateName(StringResources.INSTANCE.getString(state.stateName).toString());
        prefs.setLicenceState(StringResources.INSTANCE.getString(state.stateCode).toString());
        NavigationHost navigationHost = NavigationDispatcher.INSTANCE;
        // Both preference writes finish before this push is dispatched, so an exception from
        // either one stops the navigation.
        NavInstruction.To to = new NavInstruction.To(new NavActionId(R.id.action_driver_licence_state_to_driver_licence_detail), NavInstruction.TransitionType.PUSH, null, null);
        ((NavigationDispatcher) navigationHost).dispatch(to);
        return Unit.INSTANCE;
    }
}
