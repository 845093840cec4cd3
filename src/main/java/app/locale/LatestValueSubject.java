/*
 * Subject that stores the last item passed to notifyListeners and hands it to each consumer added
 * later. A null item is never replayed.
 */
package app.locale;

import app.webview.JsonTreeBuilder;

/** Subject that replays its latest value to new listeners */
public final class LatestValueSubject extends JsonTreeBuilder {
    public volatile Object value;

    @Override
    public final void addListener(ValueConsumer consumer) {
        super.addListener(consumer);

        // The consumer is registered first and then gets the stored value under this object's
        // lock.
        synchronized (this) {
            if (value != null) consumer.accept(value);
        }
    }

    @Override
    public final void notifyListeners(Object item) {
        super.notifyListeners(item);

        // The item is stored only after current listeners are notified.
        value = item;
    }
}
