/*
 * Abstract type that is both a ReferredState and a ConnectionProvider, with no members of its own.
 */
package room.invalidation;

import income.ReferredState;

public abstract class InvalidationConnection implements ReferredState, ConnectionProvider {}
