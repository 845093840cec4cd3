// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// turns an API path into the address to call (WorkspaceKeyProvider).
package app.survey.workspace

interface UrlResolver {
    fun resolveUrl(path: String, surveyKey: String): String
}
