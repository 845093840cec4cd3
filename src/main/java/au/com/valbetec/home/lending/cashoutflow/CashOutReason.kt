/*
 * A fixed set of cash-out purposes. Each one is an ActionItem that carries a string identifier, an
 * optional category icon and a label built from a string resource. With Parcelize, a chosen
 * purpose can be written to a Parcel or Bundle.
 */
package au.com.valbetec.home.lending.cashoutflow

import androidx.annotation.DrawableRes
import au.com.valbetec.R
import kotlinx.parcelize.Parcelize
import app.flow2.ActionItem
import resources.StringResources

@Parcelize
enum class CashOutReason(override val identifier: String,
                         @DrawableRes override val iconResId: Int?,
                         override val label: CharSequence,
):
    ActionItem
{

    // Identifiers run "1" to "8" in declaration order, so OTHERS is "8". Keep them distinct when
    // adding a purpose.
    PAYING_RENT_AND_BILLS("1", R.drawable.ic_category_household_32dp, StringResources.fromStringRes(R.string.cashout_purpose_rent)),
    VEHICLE_EXPENSES("2", R.drawable.ic_category_transport_32dp, StringResources.fromStringRes(R.string.cashout_purpose_vehicle_expenses)),
    TRAVEL_INSURANCE("3", R.drawable.ic_category_travel_32dp, StringResources.fromStringRes(R.string.cashout_purpose_travel)),
    SHOPPING("4", R.drawable.ic_category_shopping_32dp, StringResources.fromStringRes(R.string.cashout_purpose_shopping)),
    REPAY_DEBT("5", R.drawable.ic_category_loans_32dp, StringResources.fromStringRes(R.string.cashout_purpose_repay_debt)),
    LIFE_EVENTS("6", R.drawable.ic_category_insurance_32dp, StringResources.fromStringRes(R.string.cashout_purpose_life_events)),
    MEDICAL_EXPENSES("7", R.drawable.ic_category_fitness_32dp, StringResources.fromStringRes(R.string.cashout_purpose_medical_expense)),
    OTHERS("8", R.drawable.ic_category_others_question_32dp, StringResources.fromStringRes(R.string.cashout_purpose_others))

    ;

    // Each constant is a single shared instance, so a description set here is seen by every user
    // of that constant until it is reassigned.
    override var description: CharSequence? = null
}
