/*
 * Marker type for a no-argument Function0 callback; it adds no members.
 */
package app.loggedout.passcode;

import kotlin.jvm.functions.Function0;

public interface VoidAction extends Function0 {
}
