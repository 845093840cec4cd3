/*
 * Carries out a Back navigation instruction. When the instruction names a target destination,
 * every pending navigator pops its back stack to that target. Otherwise the current controller, if
 * there is one, navigates up one level.
 */
package app.navigation;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import androidx.navigation.NavController;
import au.com.valbetec.arch.navigation.NavInstruction;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackNavigationHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ NavInstruction $instruction;

    public BackNavigationHandler(NavInstruction instruction, Continuation continuation) {
        super(2, continuation);
        this.$instruction = instruction;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        BackNavigationHandler backNavigationHandler = new BackNavigationHandler(this.$instruction, continuation);
        return backNavigationHandler;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((BackNavigationHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The captured instruction must be a NavInstruction.Back, or this cast throws
        // ClassCastException.
        NavInstruction.Back backInstruction = (NavInstruction.Back) this.$instruction;
        if (backInstruction.getTargetId() != null) {
            // toList makes the loop run over a snapshot of the pending navigators, so later
            // changes to that collection don't affect it, and an empty collection means nothing is
            // popped. Each pop passes false for saveState, so the popped destinations' state is
            // not kept.
            for (NavigationRoute navigationRoute : (List<NavigationRoute>) CollectionsKt.toList(NavigationDispatcher.pendingNavigators)) {
                NavController router = navigationRoute.getRouter();
                // The same target and inclusive flag apply to every navigator. A stack that pops
                // tells its listeners itself (the controller has no separate refresh).
                router.popBackStack(backInstruction.getTargetId(), backInstruction.getInclusive(), false);
            }
        } else {
            NavigationDispatcher navigationDispatcher = NavigationDispatcher.INSTANCE;
            // A null controller means the up navigation is skipped without error.
            NavController navController = NavigationDispatcher.currentNavController();
            if (navController != null) {
                navController.navigateUp();
            }
        }
        return Unit.INSTANCE;
    }
}
