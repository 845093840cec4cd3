/*
 * Suspend lambda that moves the slide-show ViewPager to a given page. create unboxes the Number
 * argument into index on a new instance, and invokeSuspend passes that index to setCurrentItem
 * without suspending.
 */
package app.slideshow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import databinding.SlideShowTutorialBinding;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
public final class SetItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SlideShowTutorialBinding binding;

    public SetItemCoroutine(SlideShowTutorialBinding binding, @Nullable Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    public int index;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int currentIndex = this.index;
        binding.viewPager.setCurrentItem(currentIndex);
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        SetItemCoroutine setItemCoroutine = new SetItemCoroutine(binding, completion);
        Number number = (Number) value;
        // intValue truncates, so a Double 2.9 becomes page 2, and a Long beyond int range wraps.
        int num = number.intValue();
        setItemCoroutine.index = num;
        return setItemCoroutine;
    }

    @Nullable
    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is unboxed here, boxed again for create, and unboxed there once more; a
        // non-Number value fails with ClassCastException.
        Number number = (Number) value;
        int num = number.intValue();
        return ((SetItemCoroutine) create(num, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

}
