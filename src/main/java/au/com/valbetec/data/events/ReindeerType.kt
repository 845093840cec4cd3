/*
 * Ties each reindeer slot to its off, on and name-blocker drawables, which are picked by ordinal
 * from a Reindeer's numeric id.
 */
package au.com.valbetec.data.events

import au.com.valbetec.R

/**
 * Each entry passes its resource ids in the order disabled, enabled, then blocker.
 */
@Suppress("MagicNumber", "LongLine")
enum class ReindeerType(
    val disabledImageResId: Int,
    val enabledImageResId: Int,
    val blockerImageResId: Int
) {
    /**
     * Declaration order matters because Reindeer.reindeerType indexes values() by id, so id 3
     * resolves to REINDEER_3. Inserting or reordering entries shifts every mapping.
     */
    REINDEER_0(R.drawable.image_mir_0_off, R.drawable.image_mir_0_on, R.drawable.image_make_it_rein_name_blocker),
    REINDEER_1(R.drawable.image_mir_1_off, R.drawable.image_mir_1_on, R.drawable.image_make_it_rein_name_blocker),
    REINDEER_2(R.drawable.image_mir_2_off, R.drawable.image_mir_2_on, R.drawable.image_make_it_rein_name_blocker_2),
    REINDEER_3(R.drawable.image_mir_3_off, R.drawable.image_mir_3_on, R.drawable.image_make_it_rein_name_blocker_2),
    REINDEER_4(R.drawable.image_mir_4_off, R.drawable.image_mir_4_on, R.drawable.image_make_it_rein_name_blocker),
    REINDEER_5(R.drawable.image_mir_5_off, R.drawable.image_mir_5_on, R.drawable.image_make_it_rein_name_blocker_2),
    REINDEER_6(R.drawable.image_mir_6_off, R.drawable.image_mir_6_on, R.drawable.image_make_it_rein_name_blocker_2),
    REINDEER_7(R.drawable.image_mir_7_off, R.drawable.image_mir_7_on, R.drawable.image_make_it_rein_name_blocker),
    REINDEER_8(R.drawable.image_mir_8_off, R.drawable.image_mir_8_on, R.drawable.image_make_it_rein_name_blocker),
    REINDEER_9(R.drawable.image_mir_9_off, R.drawable.image_mir_9_on, R.drawable.image_make_it_rein_name_blocker_2),
    REINDEER_10(R.drawable.image_mir_10_off, R.drawable.image_mir_10_on, R.drawable.image_make_it_rein_name_blocker_2),
    REINDEER_11(R.drawable.image_mir_11_off, R.drawable.image_mir_11_on, R.drawable.image_make_it_rein_name_blocker_2),
    /**
     * UNKNOWN must stay last and reuses the REINDEER_0 images. Since it sits at ordinal 12, an id
     * of 12 resolves to it directly, and larger ids reach it through the fallback.
     */
    UNKNOWN(R.drawable.image_mir_0_off, R.drawable.image_mir_0_on, R.drawable.image_make_it_rein_name_blocker)
}
