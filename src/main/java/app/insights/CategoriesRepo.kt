package app.insights

/** Spending categories' shared flags: whether the overview offered a promotion. */
class CategoriesRepo {
    var isPromotionAvailable = false
        private set

    fun setPromotionAvailable(available: Boolean) {
        isPromotionAvailable = available
    }
}
