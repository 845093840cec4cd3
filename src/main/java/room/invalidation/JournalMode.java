/*
 * Lists the three journal-mode choices a database setup can pick from.
 */
package room.invalidation;

public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING
}
