package resources

import android.content.Context
import text.linkClicks
import org.koin.core.context.GlobalContext

/**
 * Text from the app's string and plural resources, for code that has no Context at hand (written
 * from its callers). The Context is the application one that the app registers with Koin at start.
 */
object StringResources {

    private val context: Context
        get() = GlobalContext.get().get()

    @JvmStatic
    fun getString(resId: Int): String = context.getString(resId)

    /** [text.highlight] as the manage-account screen's Java and R8-merged callers name it. */
    @JvmStatic
    fun highlight(value: CharSequence, vararg parts: CharSequence): CharSequence = text.highlight(value, *parts)

    /** The text with its format arguments, for Java callers as a static call. */
    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    fun resolve(resId: Int): String = context.getString(resId)

    fun plainString(resId: Int): String = context.getString(resId)

    fun text(resId: Int): CharSequence = context.getText(resId)

    fun getText(resId: Int): CharSequence = context.getText(resId)

    fun textResource(resId: Int): CharSequence = context.getText(resId)

    fun fromStringRes(resId: Int): CharSequence = context.getText(resId)

    fun getFormattedString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    fun formatString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    fun getFormattedText(resId: Int, vararg args: Any?): CharSequence = context.getString(resId, *args)

    fun getQuantityText(resId: Int, quantity: Int, vararg args: Any?): CharSequence =
        context.resources.getQuantityString(resId, quantity, *args)

    fun formatText(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    /** The plural text for [quantity], which is also its format argument. */
    fun getPlural(resId: Int, quantity: Int): String =
        context.resources.getQuantityString(resId, quantity, quantity)

    /** [emphasize] under the name the bank-linking screens call it by. */
    fun withHighlights(text: CharSequence, vararg phrases: CharSequence): CharSequence = emphasize(text, *phrases)

    /** Makes [links] in the view's text tappable (underlined when [underline]); one flow of taps per link. */
    fun underline(view: android.widget.TextView, links: Array<CharSequence>, underline: Boolean) = view.linkClicks(links, underline)

    /** [text] with each of [phrases] in bold where it occurs. */
    fun emphasize(text: CharSequence, vararg phrases: CharSequence): CharSequence =
        android.text.SpannableString(text).apply {
            phrases.forEach { phrase ->
                val start = text.indexOf(phrase.toString())
                if (phrase.isNotEmpty() && start >= 0) {
                    setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, start + phrase.length, 0)
                }
            }
        }
}
