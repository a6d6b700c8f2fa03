@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

/**
 * Argument type token for the KNMineTiaWorkerProtocol factory lookup.
 */
class KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault7 : TypeReference<KNGameTypeEnum>()
