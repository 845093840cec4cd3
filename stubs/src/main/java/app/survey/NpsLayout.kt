// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// the three ways the NPS answers are laid out (app/nps/MicroNpsViews).
package app.survey

enum class NpsLayout { Horizontal, Vertical, PortraitHorizontal }
