/*
 * Three cell kinds coded 0 to 2; viewType is a constructor parameter only and is not kept as a
 * readable property.
 */
package au.com.valbetec.utils.enums

enum class CategoriesCellType(viewType: Int) {
    CHART(0),
    CATEGORY(1),
    BLANK(2)
}
