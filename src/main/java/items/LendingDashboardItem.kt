package items

import app.budget.UniqueDescriptiveID

/**
 * A row of the cash-out screens' lists (dashboard, cash-out summary, repayment options): its
 * stable id, the layout it is drawn with, and how it fills that layout's binding (each row casts
 * the binding to its layout's class). The rows named it under several packages (`zb`,
 * `app.dashboard`, `app.lending`, `listitems`, `lendingadapter`, `app.lending.dashboard.item`),
 * some with the binding class as a type argument; this is the one class they stand on, a row of
 * `adapters.DashboardAdapter`.
 */
abstract class LendingDashboardItem : UniqueDescriptiveID
