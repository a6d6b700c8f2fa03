package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoCardProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetBingoInfoModel
import org.kodein.di.bindings.BindingDI

/**
 * Builds the bet bingo info model from a bingo card.
 *
 * @return bet bingo info model instance.
 */
fun BindingDI<Any>.from(args: KNBetBingoCardProxy): KNBetBingoInfoModel {
    // The bingo card is the only input; this model gets no container access, unlike the factories.
    return KNBetBingoInfoModel(args)
}
