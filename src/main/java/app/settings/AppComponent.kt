package app.settings

/**
 * Written from its one user, ServiceDefinitions 10, which hands the object itself to Koin. No file
 * reads a member of it or asks Koin for it, so it has none.
 */
object AppComponent
