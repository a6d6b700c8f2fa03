/*
 * Captures KNBetExplanationHelperProtocol as a Kodein TypeReference; the file-level suppressions
 * silence visibility checks on that library superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import org.kodein.type.TypeReference
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelperProtocol

public class KNBetExplanationHelperProtocolTypeToken: TypeReference<KNBetExplanationHelperProtocol>()
