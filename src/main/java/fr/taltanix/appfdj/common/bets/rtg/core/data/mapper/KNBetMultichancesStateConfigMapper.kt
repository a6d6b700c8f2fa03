/*
 * Converts the remote pack type configuration into multichances pack proxies. Pack types whose
 * active flag is not true are skipped; each remaining one must carry a euro part amount and yields
 * one part option per sales part, one grid description per board template, and a board total
 * summed over its templates.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetMultichancesGridsPart
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNDrawOfferPacktypeGameType
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNPacktypeRemote
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesPartProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawAmountCurrencyType

public class KNBetMultichancesStateConfigMapper : KNBetMultichancesStateConfigMapperProtocol {
    override fun toBetPacktypeStateProxy(config: List<KNPacktypeRemote>): List<KNBetPackMultichancesProxy> {
        return config.filter { it.active == true }.map { packType ->
            val amount = packType.partAmounts.find { it.currency == KNDrawAmountCurrencyType.EUR } ?: throw IllegalArgumentException("montant d'une part en euros manquant dans la réponse packtype")

            // Both amount and partAmount receive the same euro part amount.
            KNBetPackMultichancesProxy(
                id = packType.id,
                parts = packType.salesParts.map { KNBetPackMultichancesPartProxy(value = it.partCount.toInt()) },
                description = packType.boardTemplates.map {
                    // A description containing "Mul" is read as "Mul N+M": "Mul 7+2" gives 7
                    // numbers and 2 additional; a missing "+" or a non-numeric side throws.
                    if (it.betTypeDescription.contains("Mul")) {
                        val parts = it.betTypeDescription.substringAfter("Mul ").split("+")
                        KNBetMultichancesGridsPart(
                            numberOfNumber = parts[0].toInt(),
                            numberOfAdditional = parts[1].toInt()
                        )
                    } else if (it.betTypeDescription == "Simple") {
                        // Simple grids take 5 numbers, with 2 additional for EUROMILLIONS and 1
                        // for any other game type.
                        when (packType.gameType) {
                            KNDrawOfferPacktypeGameType.EUROMILLIONS -> KNBetMultichancesGridsPart(numberOfNumber = 5, numberOfAdditional = 2)
                            else -> KNBetMultichancesGridsPart(numberOfNumber = 5, numberOfAdditional = 1)
                        }
                    } else {
                        // Any other description fails the whole conversion, as does a pack type
                        // lacking a euro amount.
                        throw IllegalArgumentException("format de bet_type_description non géré")
                    }
                },
                totalBoards = packType.boardTemplates.sumOf { it.unitBoardCount },
                totalParts = packType.nbTotalPart,
                amount = amount.amount,
                partAmount = amount.amount,
                packType.nbTotalPart
            )
        }
    }
}
