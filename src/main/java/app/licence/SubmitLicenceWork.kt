/*
 * Runs submitLicenceAction through the view model's fetch, passing forceRefresh on.
 */
package app.licence

internal suspend fun LicenceDetailsViewModel.submitLicenceWork(forceRefresh: Boolean) =
    fetch({ submitLicenceAction(forceRefresh) })
