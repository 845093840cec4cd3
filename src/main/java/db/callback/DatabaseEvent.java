/*
 * Names five database lifecycle callbacks: configure, create, upgrade, downgrade and open.
 */
package db.callback;

public enum DatabaseEvent {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN,
}
