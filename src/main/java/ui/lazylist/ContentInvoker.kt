/*
 * Stores every argument of one list-content call, plus three flag words, so the runtime can run
 * that call again later. invoke hands the stored values, in their original order, to p_2.d along
 * with the composer it receives, and its own changed argument is not used.
 */
package ui.lazylist

import app.lambda.ColorSpec
import app.lambda.OnboardingBindingBase
import app.lambda.ValueHolder
import kotlin.jvm.internal.Lambda
import modifiers.Decoration
import modifiers.ModifierChain
import modifiers.ShapeSpec
import runtime.GroupWriter
import spacing.ContentPadding

/**
 * Restarts the list content with the arguments it was first composed with.
 */
class ContentInvoker(
    val listState: ModifierChain,
    val itemsProvider: SummaryContinuation,
    val overscan: OnboardingBindingBase,
    val reverseLayout: Boolean,
    val vertical: Boolean,
    val contentPadding: ContentPadding,
    val enabled: Boolean,
    val maxLines: Int,
    val decorationBox: Decoration,
    val colors: ColorSpec,
    val shape: ShapeSpec,
    val valueHolder: ValueHolder,
    val onValueChange: Function1<*, Unit>,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<GroupWriter, Int, Unit> {

    override fun invoke(composer: GroupWriter, changed: Int) {
        // The first flags word gets bit 0 set before it goes through z0, the second goes through
        // z0 as it is, and defaultFlags is passed untouched.
        kotlin.jvm.internal.p_2.d(
            listState,
            itemsProvider,
            overscan,
            reverseLayout,
            vertical,
            contentPadding,
            enabled,
            maxLines,
            decorationBox,
            colors,
            shape,
            valueHolder,
            onValueChange,
            composer,
            com.bumptech.glide.c_2.z0(changedFlags or 1),
            com.bumptech.glide.c_2.z0(changedFlags1),
            defaultFlags
        )
    }
}
