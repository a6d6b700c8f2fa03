package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetOptionsCompatibilityEnum

// Bet options callback that ignores all of its arguments.
internal val ignoreBetOptions: (KNBetOptionsCompatibilityEnum, List<String>, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit =
    { _, _, _, _ -> }
