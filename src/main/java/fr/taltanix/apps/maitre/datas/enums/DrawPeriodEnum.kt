/*
 * Maps draw-period bit masks to enum values with label resources; NOON_EVENING combines both bits,
 * so 0x2 or 0x4 gives 0x6.
 */
package fr.taltanix.apps.maitre.datas.enums

import design.R

enum class DrawPeriodEnum(val drawmask: Int, val labelResId: Int) {
    NOON(0x00000002, R.string.quick_filter_draws_table_noon_draw),
    EVENING(0x00000004, R.string.quick_filter_draws_table_evening_draw),
    NOON_EVENING(NOON.drawmask or EVENING.drawmask, R.string.quick_filter_draws_table_noon_and_evening_draw),
    UNKNOWN(0, 0);

    companion object {
        @JvmStatic
        fun get(value: Int): DrawPeriodEnum {
            // Matches the whole mask exactly, not single bits: 0x6 returns NOON_EVENING, while 0x8
            // or any other unlisted value returns UNKNOWN.
            DrawPeriodEnum.values().forEach { enum ->
                if(enum.drawmask == value) return enum
            }
            return DrawPeriodEnum.UNKNOWN
        }
    }
}
