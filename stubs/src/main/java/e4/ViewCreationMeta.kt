// Stand-in for the engagement SDK's in-app view measurements (MoEngage, not served by the registry): the
// device's dimensions (h4.Dimensions) and the status bar height in pixels.
package e4

class ViewCreationMeta(val deviceDimensions: Any, val statusBarHeight: Int)
