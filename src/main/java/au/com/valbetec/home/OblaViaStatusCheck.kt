package au.com.valbetec.home

import banking.execute

internal suspend fun HomeViewModel.oblaViaStatusCheck(): Boolean {
    val details = userBankingRepository.value.execute()
    val isBankConnected = details.isBankConnected()
    // Index 0 copies the flag into HomeContainerState before it is returned.
    setState(HomeStateLambda(isBankConnected, 0))
    return isBankConnected
}
