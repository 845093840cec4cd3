/*
 * Lazily builds a migration log message by appending the handler's d to a label picked by type.
 */
package app.notify

import androidx.appcompat.widget.w_2

class MigrationLogMessage(val migrationHandler: w_2, val type: Int) : Function0<String> {
    /**
     * Types above 4 or below 0 get the bare push-repost label; a null d appears as the text null.
     */
    override fun invoke() = when(type){
        0 -> " migrateCampaignListTable() : will migrate data"
        1 -> " migrateCampaignListTable() : migration completed"
        2 -> " migrateCampaignListTable() : "
        3 -> " migratePushRepostCampaignsTable() : will migrate data"
        4 -> " migratePushRepostCampaignsTable() : migration completed"
        else -> " migratePushRepostCampaignsTable() : "
    }.plus(migrationHandler.d as String?)
}
