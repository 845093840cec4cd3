package income;

/**
 * Marker interface with no members that room/invalidation's InvalidationServiceBase implements.
 * Written from that caller; it calls nothing on it.
 */
public interface NotStartedState {
}
