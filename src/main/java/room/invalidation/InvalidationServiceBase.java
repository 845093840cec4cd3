/*
 * Abstract base that adds no members to NotStartedState.
 */
package room.invalidation;

import income.NotStartedState;

public abstract class InvalidationServiceBase implements NotStartedState {}
