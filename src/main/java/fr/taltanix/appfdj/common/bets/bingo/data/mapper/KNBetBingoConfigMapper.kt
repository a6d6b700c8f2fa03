package fr.taltanix.appfdj.common.bets.bingo.data.mapper

import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoRsp
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoText

class KNBetBingoConfigMapper : KNBetBingoConfigMapperProtocol {

    /**
     * Transforme la réponse brute de l'API en une liste de textes localisés individuels.
     */
    override fun formatConfig(config: KNBingoRsp): List<KNBingoText> {
        // A null texts list yields an empty list, entries without text are dropped, and the rest
        // keep their order.
        return config.texts?.mapNotNull { it.text }?.flatten() ?: emptyList()
    }
}
