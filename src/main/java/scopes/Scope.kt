package scopes

/** Koin's scope, under the name the definition bodies import. */
typealias Scope = org.koin.core.scope.Scope
