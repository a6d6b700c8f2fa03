/*
 * Captures KNBetModeEnum as a Kodein TypeReference so it can be bound and retrieved by type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import org.kodein.type.TypeReference
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum

public class KNBetModeEnumTypeToken: TypeReference<KNBetModeEnum>()
