/*
 * Lists the sort choices with their display titles and groups them into two fixed sets, one
 * returned for Illiko and one for Bingo.
 */
package fr.taltanix.appfdj.common.lobby.data.proxy

enum class KNLobbyRefineSortEnum(val title: String) {
    NEW(title = "Nouveauté"),
    BET(title = "Mise"),
    JACKPOT(title = "Gain"),
    ALPHABET(title = "Ordre Alphabétique"),
    REMAINING_TIME(title = "Temps restant"),
    AMOUNT_JACKPOT(title = "Montant Jackpot"),
    PLAYERS(title = "Nombre de joueurs");

    companion object {
        /**
         * The two sets share no value, so no sort appears in both.
         */
        fun getIllikoSortEnum(): List<KNLobbyRefineSortEnum> = listOf(
            NEW,
            BET,
            JACKPOT,
            ALPHABET
        )

        fun getBingoSortEnum(): List<KNLobbyRefineSortEnum> = listOf(
            REMAINING_TIME,
            AMOUNT_JACKPOT,
            PLAYERS
        )
    }
}
