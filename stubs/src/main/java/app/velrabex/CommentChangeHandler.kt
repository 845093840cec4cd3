// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// what a question view calls with the comment text on every change.
package app.velrabex

typealias CommentChangeHandler = (String) -> Unit
