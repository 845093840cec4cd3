// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the screen orientations an audience can ask for.
package app.survey4

enum class ScreenOrientation { PORTRAIT, LANDSCAPE }
