/*
 * Lists comparison categories; the label argument is not stored as a property.
 */
package au.com.valbetec.data.categories

enum class CompareSaveItem(label: String){
    ELECTRICITY_GAS("Electricity & Gas"),
    INTERNET("Internet"),
    MOBILE_PLANS("Mobile plans")
}
