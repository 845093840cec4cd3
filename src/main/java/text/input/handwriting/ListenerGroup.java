package text.input.handwriting;

import editor.EditCommand;
import editor.EditingContext;

/**
 * [EditCommand] that can apply a list of nested [EditCommand]s, in order.
 */
public final class ListenerGroup implements EditCommand {
  public final EditCommand[] listeners;

  public ListenerGroup(EditCommand[] listener) {
    this.listeners = listener;
  }

  @Override
  public final void apply(EditingContext mBuffer) {
    // Order matters: each command sees the buffer as the earlier ones left it. An empty array does
    // nothing.
    for (EditCommand listener : listeners) {
      listener.apply(mBuffer);
    }
  }
}
