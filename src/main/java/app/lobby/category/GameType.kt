package app.lobby.category

/**
 * Category of a game shown as a tag on a carousel tile; stored by name in parcels.
 */
enum class GameType {
    BINGO,
    RTG,
    ILLIKO_EXCLU_WEB,
    ILLIKO_GRATTAGE;
}
