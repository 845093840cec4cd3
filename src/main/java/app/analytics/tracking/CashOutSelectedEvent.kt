package app.analytics.tracking

import app.bank.linking.TransformedEvent

/** The cash-out button's amount and the user's limit (written from its caller, the dashboard's trackCashOut). */
class CashOutSelectedEvent(amount: Int, limit: Int) :
    TransformedEvent("cashout_selected", "cashout_selected", mutableMapOf<String, Any>().apply(CashoutAttributesBuilder(amount, limit, 0)))
