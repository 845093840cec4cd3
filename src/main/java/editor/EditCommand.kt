package editor

/**
 * One edit an input method asks for, applied to the text being edited (written from its callers:
 * ListenerGroup applies a list of them in order).
 */
interface EditCommand {
    fun apply(buffer: EditingContext)
}

/**
 * The text being edited that an EditCommand applies to; no caller names a member.
 */
interface EditingContext
