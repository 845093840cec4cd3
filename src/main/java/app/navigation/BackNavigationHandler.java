package app.navigation;

import app.accessibility.AccessibilityHelper;
import app.collections.CollectionExtensions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.setup.NavController;
import au.com.valbetec.arch.navigation.NavInstruction;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs one back instruction: it pops toward a target on every pending navigator, or moves the
 * current controller up one level.
 */
public final class BackNavigationHandler extends SuspendLambda implements Function2 {
    public final /* synthetic */ AccessibilityHelper $instruction;

    public BackNavigationHandler(AccessibilityHelper accessibilityHelper, Continuation continuation) {
        super(2, continuation);
        this.$instruction = accessibilityHelper;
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
        // The stored helper must be a back instruction, or this cast throws.
        NavInstruction.Back backInstruction = (NavInstruction.Back) this.$instruction;
        if (backInstruction.getTargetId() != null) {
            for (NavigationRoute navigationRoute : (List<NavigationRoute>) CollectionExtensions.toList(NavigationDispatcher.pendingNavigators)) {
                NavController router = navigationRoute.getRouter();
                // The same target and inclusive flag apply to every navigator, and only the
                // navigators whose stack actually popped are refreshed.
                boolean popped = router.popBackStack(backInstruction.getTargetId(), backInstruction.getInclusive(), false);
                if (popped) {
                    router.refresh();
                }
            }
        } else {
            NavigationDispatcher navigationDispatcher = NavigationDispatcher.INSTANCE;
            NavController navController = NavigationDispatcher.currentNavController();
            // With no current controller, the instruction is dropped without error.
            if (navController != null) {
                navController.navigateUp();
            }
        }
        return Unit.INSTANCE;
    }
}
