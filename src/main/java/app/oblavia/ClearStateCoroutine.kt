package app.oblavia

suspend fun OblaViaBaseFragment.clearStateCoroutine() {
    // Fetches the institution with a null argument.
    viewModel2.fetchInstitution(null)
}
