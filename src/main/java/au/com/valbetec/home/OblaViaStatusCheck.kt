package au.com.valbetec.home


internal suspend fun HomeViewModel.oblaViaStatusCheck(): Boolean {
    val details = userBankingRepository.fetchUserBankingDetails(30000L)
    val isBankConnected = details.isBankConnected
    // Index 0 of the merged HomeStateLambda, held here: the flag is copied into HomeContainerState
    // before it is returned.
    setState { copy(isBankConnected = isBankConnected) }
    return isBankConnected
}
