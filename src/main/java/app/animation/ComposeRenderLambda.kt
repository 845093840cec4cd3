/*
 * Holds the arguments of one of four composable calls so the same call can be replayed later with
 * a new composer. Each constructor stores its arguments in the shared untyped slots and fixes
 * kind. invoke switches on kind, casts the slots back to the types that constructor stored, and
 * forwards them along with the composer and the saved flag words. The slot-to-type mapping differs
 * per kind, so a constructor and its invoke branch must be changed together.
 */
package app.animation

import app.content.ContentSlot
import app.flow.ShapeSpec
import app.format.DateFormatter
import app.handlers.ListComposables
import app.handlers.ListState
import app.handlers.ThemeState
import app.runtime.ComposerScope
import app.theme.ColorScheme2
import app.ui.ModifierChain
import kotlin.jvm.internal.Lambda

// Restart lambda shared by several composables; [kind] selects which one is called again on recomposition.
internal class ComposeRenderLambda : Lambda<Unit>, Function2<ComposerScope, Int, Unit> {
    /**
     * Set only by the constructors to 0, 1, 2 or 3; invoke treats every value other than 0, 1 and
     * 3 as kind 2.
     */
    private val kind: Int
    /**
     * These are untyped slots whose meaning depends on kind. For example, first is a ThemeState
     * for kind 1 but a ListState for kind 2, and a cast in invoke that does not match what the
     * constructor stored throws ClassCastException.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val modifier: ModifierChain
    private val flag: Boolean
    private val content: Any?
    private val changedFlags: Int
    private val defaultFlags: Int

    constructor(
        model: ThemeState,
        currentItem: Function0<Unit>,
        onPrevious: Function1<Any?, Any?>,
        modifier: ModifierChain,
        initialValue: Boolean,
        dismiss: Function2<ComposerScope, Int, Unit>,
        changedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        // Kind 1 puts the ThemeState in first, the two functions in second and third, and dismiss
        // in content, matching the casts in the kind 1 branch.
        this.kind = 1
        this.first = model
        this.second = currentItem
        this.third = onPrevious
        this.modifier = modifier
        this.flag = initialValue
        this.content = dismiss
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        screen: String,
        dp: Boolean,
        search: ListState,
        dialogs: ModifierChain,
        dispatch: ContentSlot,
        composerToTopYPx: Function0<Unit>,
        changedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        // Kind 2 stores its values out of parameter order: screen goes in third, search in first
        // and composerToTopYPx in second. The else branch of invoke reads them back the same way.
        this.kind = 2
        this.third = screen
        this.flag = dp
        this.first = search
        this.modifier = dialogs
        this.content = dispatch
        this.second = composerToTopYPx
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        enabled: Boolean,
        modifier: ModifierChain,
        commandRow: AnalyticsService,
        model: ItemOptions,
        focusTag: String,
        content: ContentSlot,
        changedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        // Kind 0 puts the AnalyticsService, ItemOptions and String in first, second and third, and
        // the ContentSlot in content.
        this.kind = 0
        this.flag = enabled
        this.modifier = modifier
        this.first = commandRow
        this.second = model
        this.third = focusTag
        this.content = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        label: Function0<Unit>,
        modifier: ModifierChain,
        contentAlignment: Boolean,
        targetState: ColorScheme2,
        animationSpec: ShapeSpec,
        content: Function2<ComposerScope, Int, Unit>,
        changedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        // Kind 3 puts label in first, the ColorScheme2 in second and the ShapeSpec in third.
        this.kind = 3
        this.first = label
        this.modifier = modifier
        this.flag = contentAlignment
        this.second = targetState
        this.third = animationSpec
        this.content = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Each branch passes the saved changedFlags with bit 0 set, so a stored 6 goes on as 7 and a
     * stored 7 stays 7. The composer given here and the saved defaultFlags are passed along with
     * it.
     */
    override fun invoke(composer: ComposerScope, changed: Int) {
        when (kind) {
            0 -> {
                val enabled = flag
                val commandRow = first as AnalyticsService
                val model = second as ItemOptions
                val focusTag = third as String
                val content = this.content as ContentSlot
                com.bumptech.glide.c_2.B(enabled, modifier, commandRow, model, focusTag, content, composer, com.bumptech.glide.c_2.z0(changedFlags or 1), defaultFlags)
            }
            3 -> {
                val label = first as Function0<Unit>
                val contentAlignment = flag
                val targetState = second as ColorScheme2
                val animationSpec = third as ShapeSpec
                val content = this.content as Function2<ComposerScope, Int, Unit>
                kotlin.jvm.internal.p_2.b(label, modifier, contentAlignment, targetState, animationSpec, content, composer, com.bumptech.glide.c_2.z0(changedFlags or 1), defaultFlags)
            }
            1 -> {
                val model = first as ThemeState
                val currentItem = second as Function0<Unit>
                val onPrevious = third as Function1<Any?, Any?>
                val initialValue = flag
                val dismiss = content as Function2<ComposerScope, Int, Unit>
                DateFormatter.render(model, currentItem, onPrevious, modifier, initialValue, dismiss, composer, com.bumptech.glide.c_2.z0(changedFlags or 1), defaultFlags)
            }
            else -> {
                // This branch is reached for kind 2, the only other value a constructor assigns.
                val screen = third as String
                val dp = flag
                val search = first as ListState
                val dispatch = content as ContentSlot
                val composerToTopYPx = second as Function0<Unit>
                ListComposables.render(screen, dp, search, modifier, dispatch, composerToTopYPx, composer, com.bumptech.glide.c_2.z0(changedFlags or 1), defaultFlags)
            }
        }
    }
}
