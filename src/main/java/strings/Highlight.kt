package strings

/** [text.highlight] in the extension form the screens call. */
fun CharSequence.highlight(vararg parts: CharSequence): CharSequence = text.highlight(this, *parts)
