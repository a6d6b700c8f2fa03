package app.mission.ui

/**
 * The web pages the notifications lead to: the promotions page, the FDJ & moi page (which also
 * holds the RDLC game) and the draw (TAS) page.
 */
data class SolriTraModelToBetGridMapper(
    val promotionsUrl: String,
    val rdlcUrl: String,
    val tasUrl: String,
) {
    /** The FDJ & moi page, where the promotion sheet sends the player. */
    val url: String get() = rdlcUrl
}
