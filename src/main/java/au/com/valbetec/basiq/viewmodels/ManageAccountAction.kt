package au.com.valbetec.basiq.viewmodels

/** What the manage-account screen asks of the view model (onManageAccountAction). */
enum class ManageAccountAction {
    CONNECT,
    EXTEND,
    WITHDRAW,
}
