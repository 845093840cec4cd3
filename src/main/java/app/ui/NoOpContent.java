/*
 * Content factory that wraps a scope in a plain content node and resolves to one fixed shared
 * value.
 */
package app.ui;

import app.dispatch2.ContentNode;
import app.flow.KeyScope;
import app.runtime.ComposerImpl;
import app.runtime.ComposerScope;
import app.support.CompatHelpers;

public final class NoOpContent implements ContentFactory {

    public static final NoOpContent Instance = new NoOpContent();

    @Override
    public ContentNode createContent(KeyScope scopeContext) {
        return new ContentNodeImpl(scopeContext);
    }

    @Override
    public OblaViaProgressCoroutine resolve(KeyScope key, ComposerScope composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens a composer group with a fixed key and turns skipping off before returning the
        // shared CompatHelpers instance.
        composerImpl.startGroup(1257603829);
        composerImpl.setSkipping(false);
        return CompatHelpers.instanceB;
    }

    // Singleton: equal only to itself.
    @Override
    public final boolean equals(Object o) {
        return o == this;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with identity equality.
        return -1;
    }
}
