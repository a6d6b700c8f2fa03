package ui.fontscale

/**
 * Two-way mapping between dp and sp values; FontScaleConverter implements it from one table.
 */
interface ScaleConverter {
    /** Converts a value from dp to sp according to the conversion table. */
    fun dpToSp(dp: Float): Float

    /** Converts a value from sp to dp according to the conversion table. */
    fun spToDp(sp: Float): Float
}
