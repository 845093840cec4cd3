/*
 * Exposes one getter that returns a ReferredState connection.
 */
package room.invalidation;

import income.ReferredState;

public interface ConnectionProvider {
    ReferredState getConnection();
}
