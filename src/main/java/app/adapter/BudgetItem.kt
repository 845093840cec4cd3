package app.adapter

/** The list row type under the name the budget category row uses. */
typealias BudgetItem = app.budget.UniqueDescriptiveID

typealias BudgetViewHolder = adapters.BudgetViewHolder
