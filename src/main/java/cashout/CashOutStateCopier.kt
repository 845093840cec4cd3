package cashout

import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel

class CashOutStateCopier(val primaryFlag: Boolean, val secondaryFlag: Boolean) : (CashOutViewModel.State) -> CashOutViewModel.State{
    /**
     * shouldShowChatMenu is true only when both flags are true.
     */
    override fun invoke(p1: CashOutViewModel.State): CashOutViewModel.State =
        p1.copy(shouldShowChatMenu = primaryFlag && secondaryFlag)
}
