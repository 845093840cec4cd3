// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// a holder the submit bar reads the survey's texts through.
package helpers

class ShuffleHelper<T>(val value: T)
