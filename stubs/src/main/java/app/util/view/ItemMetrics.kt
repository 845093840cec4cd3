// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// the sizes a row of shape answers is laid out with (the decoration reads the spacings as
// spacing and edgeSpacing).
package app.util.view

class ItemMetrics(val itemWidth: Int, val horizontalSpacing: Int, val trailingMargin: Int) {
    val spacing get() = horizontalSpacing
    val edgeSpacing get() = trailingMargin
}
