package certification

/**
 * The look of a certification reminder: ADD for a code to enter, BTH for a blocking step, the
 * number for the days left grouped by tens (0 when none of 1..31 applies), and _CLOSE for the
 * variant shown once the player may close it.
 */
enum class LabelsLotoMapper {
    ADD0,
    ADD10,
    ADD20,
    ADD30,
    ADD0_CLOSE,
    ADD10_CLOSE,
    ADD20_CLOSE,
    ADD30_CLOSE,
    BTH0,
    BTH10,
    BTH20,
    BTH30,
    BTH0_CLOSE,
    BTH10_CLOSE,
    BTH20_CLOSE,
    BTH30_CLOSE,
}
