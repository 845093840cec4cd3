package income;

/**
 * Marker interface with no members: the database contract room/invalidation's DatabaseHelperBase
 * shares and the format type media/track's TrackCallback receives. Written from those callers;
 * they call nothing on it.
 */
public interface SqlDatabase {
}
