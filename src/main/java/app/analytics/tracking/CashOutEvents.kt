package app.analytics.tracking

import app.bank.linking.TransformedEvent

/** A cash-out made: its amount and number of repayments (written from its caller, the tax refund advance's submit). */
class CashOutEventWithCount(amount: Int, repayments: Int) :
    TransformedEvent("cashout_success", "cashout_success", mutableMapOf<String, Any>().apply(CashoutAttributesBuilder(amount, repayments, 1)))

/** The user's first cash-out (tracked beside [CashOutEventWithCount] when the flow was the first). */
object CashOutEventFlag : TransformedEvent("first_cashout", "first_cashout", emptyMap())
