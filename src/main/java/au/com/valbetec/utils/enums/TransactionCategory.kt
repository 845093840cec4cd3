/*
 * Maps each transaction category to the identifier string that names it and a drawable used as its
 * icon. Identifiers are written out per constant rather than derived from the constant name, so a
 * new category must supply both values explicitly. Unlike the JSON-backed enums in this package,
 * it has no adapter or lookup behaviour of its own; the empty companion object gives extensions a
 * place to attach.
 */
package au.com.valbetec.utils.enums

import androidx.annotation.DrawableRes

import au.com.valbetec.R

/**
 * Suppresses unused-symbol warnings for constants and members that nothing in this file references
 * directly.
 */
@Suppress("unused")
enum class TransactionCategory(val identifier: String, @DrawableRes val iconRes: Int) {
    BENEFITS(
        identifier = "Benefits",
        iconRes = R.drawable.ic_category_benefits_32dp
    ),

    BILLS(
        identifier = "Bills",
        iconRes = R.drawable.ic_category_bills_utilities_32dp
    ),

    /**
     * The three income categories share one icon resource, so iconRes alone does not identify a
     * category.
     */
    EMPLOYMENT_INCOME(
        identifier = "EmploymentIncome",
        iconRes = R.drawable.ic_category_income_32dp
    ),

    ENTERTAINMENT(
        identifier = "Entertainment",
        iconRes = R.drawable.ic_category_entertainment_32dp
    ),

    FINANCIAL_SERVICES(
        identifier = "FinancialServices",
        iconRes = R.drawable.ic_category_services_32dp
    ),

    FITNESS(
        identifier = "Fitness",
        iconRes = R.drawable.ic_category_fitness_32dp
    ),

    GROCERIES(
        identifier = "Groceries",
        iconRes = R.drawable.ic_category_grocery_32dp
    ),

    HEALTH(
        identifier = "Health",
        iconRes = R.drawable.ic_category_health_32dp
    ),

    HOUSEHOLD(
        identifier = "Household",
        iconRes = R.drawable.ic_category_household_32dp
    ),

    /**
     * The identifier is "OndemandIncome", so it cannot be produced by converting the constant name
     * to camel case.
     */
    ON_DEMAND_INCOME(
        identifier = "OndemandIncome",
        iconRes = R.drawable.ic_category_income_32dp
    ),

    OTHERS(
        identifier = "Others",
        iconRes = R.drawable.ic_category_others_question_32dp
    ),

    OTHER_DEPOSIT(
        identifier = "OtherDeposit",
        iconRes = R.drawable.ic_category_other_deposit_32dp
    ),

    RESTAURANTS_AND_CAFES(
        identifier = "RestaurantsAndCafes",
        iconRes = R.drawable.ic_category_restaurant_cafe_32dp
    ),

    SECONDARY_INCOME(
        identifier = "SecondaryIncome",
        iconRes = R.drawable.ic_category_income_32dp
    ),

    SHOPPING(
        identifier = "Shopping",
        iconRes = R.drawable.ic_category_shopping_32dp
    ),

    TOBACCO_AND_ALCOHOL(
        identifier = "TobaccoAndAlcohol",
        iconRes = R.drawable.ic_category_alcohol_tobacco_32dp
    ),

    TRANSPORT(
        identifier = "Transport",
        iconRes = R.drawable.ic_category_transport_32dp
    ),

    TRAVEL(
        identifier = "Travel",
        iconRes = R.drawable.ic_category_travel_32dp
    ),

    WORK_AND_EDUCATION(
        identifier = "WorkAndEducation",
        iconRes = R.drawable.ic_category_education_32dp
    );

    companion object
}
