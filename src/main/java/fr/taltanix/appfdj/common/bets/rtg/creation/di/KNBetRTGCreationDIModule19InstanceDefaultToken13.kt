/*
 * Holds KNGameTypeEnum in its TypeReference supertype, from which a Kodein type token can be
 * derived at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken13 : TypeReference<KNGameTypeEnum>()
