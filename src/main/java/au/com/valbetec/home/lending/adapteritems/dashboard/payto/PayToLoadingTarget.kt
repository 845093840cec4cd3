package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import au.com.valbetec.R

/** The PayTo screens' loading target (their first loading configs' button_start): the start button, whatever loads. */
val payToStartButton: (Any) -> Int = { R.id.button_start }
