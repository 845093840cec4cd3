/*
 * Single-method callback whose onFormat receives a SqlDatabase argument.
 */
package media.track;

import income.SqlDatabase;

public interface TrackCallback {
    void onFormat(SqlDatabase format);
}
