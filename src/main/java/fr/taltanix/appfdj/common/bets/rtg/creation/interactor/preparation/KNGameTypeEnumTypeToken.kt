/*
 * Captures KNGameTypeEnum as a Kodein TypeReference so the game type can be bound and retrieved.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import org.kodein.type.TypeReference
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

public class KNGameTypeEnumTypeToken: TypeReference<KNGameTypeEnum>()
