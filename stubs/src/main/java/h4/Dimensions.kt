// Stand-in for the engagement SDK's width-and-height pair (MoEngage, not served by the registry).
package h4

data class Dimensions(val width: Int, val height: Int)
