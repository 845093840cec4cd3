package app.mibeno

import app.budget.UniqueDescriptiveID

/** A list row that binds itself (written from the game's reindeer row, its one subclass): a DashboardAdapter row. */
abstract class BindableItem : UniqueDescriptiveID
