/*
 * Four menu entries coded 0 to 3; viewType is a constructor parameter only and is not kept as a
 * property.
 */
package au.com.valbetec.utils.enums

enum class MenuItemType(viewType: Int) {
    DASHBOARD(0),
    BUDGET(1),
    LENDING(2),
    USERPROFILE(3)
}
