package app.payid.copy

import au.com.valbetec.home.lending.payid.PayIdInformationFragmentNew
import app.text.IdempotencyKey
import java.util.UUID

// A fresh key is only generated when the configuration flag is on.
public suspend fun PayIdInformationFragmentNew.payIdTokenCoroutine(): Unit {
  val enabled: Boolean = payToLazy.value.fetchConfiguration(Boolean::class,
      (IdempotencyKey.INSTANCE))
  // Each call draws a new UUID, so repeated taps send different keys. When the flag is off, null
  // goes through instead.
  val uuid: String? = (if (enabled) UUID.randomUUID().toString() else null)
  val viewModel = payIdViewModel.value
  viewModel.launchState(viewModel.requestState, TermsContinuation((viewModel), uuid, null))
}
