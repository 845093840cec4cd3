// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// the SDK's logger type as its holders keep it (logging.AppLogger is one).
package app.locale

interface LogTag
