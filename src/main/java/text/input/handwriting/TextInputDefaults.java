/*
 * Exposes DefaultTextInput.INSTANCE as a static default value.
 */
package text.input.handwriting;

public abstract class TextInputDefaults {
   public static final DefaultTextInput defaultValue = DefaultTextInput.INSTANCE;
}
