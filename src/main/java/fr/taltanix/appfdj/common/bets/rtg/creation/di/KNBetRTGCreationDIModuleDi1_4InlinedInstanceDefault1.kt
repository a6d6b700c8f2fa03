/*
 * Subclasses TypeReference so superType keeps KNGameTypeEnum at runtime and can be turned into a
 * type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModuleDi1_4InlinedInstanceDefault1 : TypeReference<KNGameTypeEnum>()
