package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

/**
 * Class model [KNBetInfoTotalBetModelProtocol].
 */
interface KNBetInfoTotalBetModelProtocol : KNLabelModelProtocol
