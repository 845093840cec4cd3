package au.com.valbetec.home.lending.eligibility.overview

/**
 * The cash-out products. The identifier is the constant's name: the product name the workflow
 * overviews carry, and what the repayment store keeps (read back with valueOf).
 */
enum class Product {
    PayAdvance,
    TRA;

    val identifier: String
        get() = name
}
