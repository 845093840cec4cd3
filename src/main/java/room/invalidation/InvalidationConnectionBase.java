/*
 * Has the same two supertypes as InvalidationConnection and likewise adds no members.
 */
package room.invalidation;

import income.ReferredState;

public abstract class InvalidationConnectionBase implements ReferredState, ConnectionProvider {}
