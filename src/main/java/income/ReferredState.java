package income;

/**
 * Marker interface with no members: the connection type of room/invalidation's connection bases
 * (ConnectionProvider.getConnection). Written from those callers; they call nothing on it.
 */
public interface ReferredState {
}
