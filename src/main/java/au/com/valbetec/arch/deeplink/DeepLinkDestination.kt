package au.com.valbetec.arch.deeplink

import app.bank.linking.AnyIdentifiable

/**
 * Identifiers mirror the lowercased names, except NONE, whose identifier is "others".
 */
enum class DeepLinkDestination(override val identifier: String): AnyIdentifiable {
    NONE("others"), // Represents no specific destination
    INSIGHT_DASHBOARD("insight_dashboard"), // Destination for insight dashboard
    CASHOUT_DASHBOARD("cashout_dashboard"), // Destination for cashout dashboard
    BUDGETING_DASHBOARD("budgeting_dashboard"), // Destination for budgeting dashboard
    PARTNER_REGISTRATION("partner_registration"),
    BILL_SWITCHING_LIST("bill_switching_list"); // Bill Switching

    /**
     * Empty, so callers can attach companion extension members.
     */
    companion object
}
