/*
 * Content source that can also build a content node for a key scope.
 */
package app.ui;

import app.dispatch2.ContentNode;
import app.flow.KeyScope;

public interface ContentFactory extends ContentSource {
    ContentNode createContent(KeyScope scopeContext);
}
