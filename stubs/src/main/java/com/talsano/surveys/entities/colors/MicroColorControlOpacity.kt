// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the opacities the micro theme draws its controls' states with.
package com.talsano.surveys.entities.colors

enum class MicroColorControlOpacity(val opacityValue: Float) {
    Divider(0.1f),
    OutlinedButtonBorderDisabled(0.3f),
    ButtonTextDisabled(0.5f),
    ButtonDisabled(0.3f),
    ShapeSelected(1.0f),
    ShapeNotSelected(0.3f),
    AnswerBackground(0.1f),
}
