/*
 * Saves the arguments of one of two composable calls so the call can be repeated with a new
 * composer. Each constructor sets kind and fills the untyped slots, and invoke casts the slots
 * back and forwards them with the composer and the saved flag words. Kind 0 carries one more
 * object than ComposeRenderLambda's kind 0 call, a ContentHost, which shifts its other values one
 * slot along.
 */
package app.animation

import app.content.ContentSlot
import app.flow.ShapeSpec
import app.graphics.TextStyleSpec
import app.lambda.ContentHost
import app.runtime.ComposerScope
import app.theme.ColorScheme2
import app.ui.ModifierChain
import kotlin.jvm.internal.Lambda

// Restart lambda shared by two composables; [kind] selects which one is called again on recomposition.
internal class ComposeRenderLambda2 : Lambda<Unit>, Function2<ComposerScope, Int, Unit> {
    /**
     * The constructors set this to 0 or 1, and invoke sends any value but 0 to the kind 1 call.
     */
    private val kind: Int
    private val first: Any?
    private val flag: Boolean
    private val modifier: ModifierChain
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val content: Any?
    private val changedFlags: Int
    private val defaultFlags: Int

    constructor(
        root: ContentHost,
        label: Boolean,
        modifier: ModifierChain,
        commandRow: AnalyticsService,
        model: ItemOptions,
        focusTag: String,
        content: ContentSlot,
        changedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        // Kind 0 puts root in first, then the AnalyticsService, ItemOptions and String in second,
        // third and fourth, as the kind 0 branch casts them.
        this.kind = 0
        this.first = root
        this.flag = label
        this.modifier = modifier
        this.second = commandRow
        this.third = model
        this.fourth = focusTag
        this.content = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        onClick: Function0<Unit>,
        modifier: ModifierChain,
        enabled: Boolean,
        textStyle: TextStyleSpec,
        colors: ColorScheme2,
        shape: ShapeSpec,
        content: Function2<ComposerScope, Int, Unit>,
        changedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        // Kind 1 fills second, third and fourth with textStyle, colors and shape, and puts the
        // content lambda in content.
        this.kind = 1
        this.first = onClick
        this.modifier = modifier
        this.flag = enabled
        this.second = textStyle
        this.third = colors
        this.fourth = shape
        this.content = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Both branches pass changedFlags with bit 0 set, so 4 becomes 5, and pass defaultFlags
     * unchanged.
     */
    override fun invoke(composer: ComposerScope, changed: Int) {
        when (kind) {
            0 -> {
                val root = first as ContentHost
                val label = flag
                com.bumptech.glide.c_2.z(root, label, modifier, second as AnalyticsService, third as ItemOptions, fourth as String, content as ContentSlot, composer, com.bumptech.glide.c_2.z0(changedFlags or 1), defaultFlags)
            }
            else -> {
                val onClick = first as Function0<Unit>
                val enabled = flag
                val textStyle = second as TextStyleSpec
                val colors = third as ColorScheme2
                val shape = fourth as ShapeSpec
                val body = content as Function2<ComposerScope, Int, Unit>
                kotlin.jvm.internal.p_2.a(onClick, modifier, enabled, textStyle, colors, shape, body, composer, com.bumptech.glide.c_2.z0(changedFlags or 1), defaultFlags)
            }
        }
    }
}
