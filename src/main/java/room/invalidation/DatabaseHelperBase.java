/*
 * Abstract base that adds no members to SqlDatabase.
 */
package room.invalidation;

import income.SqlDatabase;

public abstract class DatabaseHelperBase implements SqlDatabase {}
