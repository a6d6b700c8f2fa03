package app.tracking5

/**
 * Named events sent to Batch: [type] gives the event name, [label] its label. A "{g}" in the label
 * is replaced by the game's name when the event is sent with one.
 */
enum class TrackingEvent(val type: BatchEventType, val label: String) {

    LOGIN_SUCCESS(BatchEventType.LOGIN, "connexion_reussie"),

    CATALOG(BatchEventType.VISITED_PAGE, "catalogue"),
    MY_SPACE(BatchEventType.VISITED_PAGE, "mon_espace"),
    LOBBY_BINGO(BatchEventType.VISITED_PAGE, "lobby_bingo"),
    PACKS_LIST(BatchEventType.VISITED_PAGE, "liste_packs"),
    SCAN(BatchEventType.VISITED_PAGE, "scan"),
    PDV(BatchEventType.VISITED_PAGE, "points_de_vente"),
    MY_FDJ_CARD(BatchEventType.VISITED_PAGE, "ma_carte"),
    STATISTICS_HOME(BatchEventType.VISITED_PAGE, "statistiques"),
    DRAW_RESULTS(BatchEventType.VISITED_PAGE, "resultats"),
    DRAW_RESULTS_DETAILS_PUSH(BatchEventType.VISITED_PAGE, "resultats_push"),
    BET_PREPARATION_PUSH(BatchEventType.VISITED_PAGE, "preparation_pari_push"),

    STATISTICS_DETAILS(BatchEventType.VISITED_GAME, "statistiques_{g}"),
    DRAW_RESULTS_DETAILS(BatchEventType.VISITED_GAME, "resultats_{g}"),
    FLASH_CODE_DETAIL(BatchEventType.VISITED_GAME, "flashcode_{g}"),

    SCANNED_CODE(BatchEventType.SCANNED_CODE_PDV, "{g}"),

    RTG_BET_DETAILS(BatchEventType.VISITED_HISTORY, "{g}"),

    STARTED_BET(BatchEventType.STARTED_BET, "{g}"),
    STARTED_BET_PACK(BatchEventType.STARTED_BET, "pack_{g}"),

    CONFIRMED_BET(BatchEventType.CONFIRMED_BET, "{g}"),
    CONFIRMED_BET_GAME(BatchEventType.CONFIRMED_BET, "jeu_{g}");
}
