/*
 * Extension helpers that turn announce game types into the shared game enum and pick the euro
 * entry out of winning board lists. Both board lookups use the same currency test.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

fun KNDrawAnnounceGameType.toKNGameType(): KNGameTypeEnum {
    return when(this) {
        KNDrawAnnounceGameType.AMIGO -> KNGameTypeEnum.AMIGO
        KNDrawAnnounceGameType.EUROMILLIONS -> KNGameTypeEnum.EUROMILLIONS
        KNDrawAnnounceGameType.EURODREAMS -> KNGameTypeEnum.EURODREAMS
        // GRAND_LOTO maps to LOTO_NOEL rather than to a same-named entry, while every other case
        // keeps its name.
        KNDrawAnnounceGameType.GRAND_LOTO -> KNGameTypeEnum.LOTO_NOEL
        KNDrawAnnounceGameType.KENO -> KNGameTypeEnum.KENO
        KNDrawAnnounceGameType.LOTO -> KNGameTypeEnum.LOTO
        KNDrawAnnounceGameType.MY_MILLION -> KNGameTypeEnum.MY_MILLION
        KNDrawAnnounceGameType.SUPER_LOTO -> KNGameTypeEnum.SUPER_LOTO
    }
}

/**
 * Returns the first EUR board in list order, or null when the list is empty or holds no EUR board.
 */
fun List<KNDrawAnnounceWinningBoardRemote>.getEurBoard(): KNDrawAnnounceWinningBoardRemote?
        = find { it.currency == KNDrawAmountCurrencyType.EUR }

fun List<KNDrawAnnounceRaffleWinningBoardRemote>.getRaffleEurBoard(): KNDrawAnnounceRaffleWinningBoardRemote?
        = find { it.currency == KNDrawAmountCurrencyType.EUR }
