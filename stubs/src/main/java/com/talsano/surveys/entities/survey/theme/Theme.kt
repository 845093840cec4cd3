// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the survey's theme and its colours (colour ints), which every question screen applies.
package com.talsano.surveys.entities.survey.theme

import java.io.Serializable

enum class ThemeType { MICRO, NPS }

abstract class ColorScheme : Serializable

class MicroColorScheme(
    val question: Int,
    val answer: Int,
    val button: Int,
    val background: Int,
) : ColorScheme()
