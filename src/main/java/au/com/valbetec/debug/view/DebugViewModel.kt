package au.com.valbetec.debug.view

/**
 * The debug screen's view model under the name the screen uses: it is app.debug.BankLinkViewModel
 * (its state is [DebugViewModelState], its stages [DebugViewModelLoginStage]).
 */
typealias DebugViewModel = app.debug.BankLinkViewModel
