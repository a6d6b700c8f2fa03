/*
 * Subclassing TypeReference bakes KNGameTypeEnum into the superclass signature, so Kodein can read
 * the type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import org.kodein.type.TypeReference

class KNMineTiaWorkerSpecialInlinedInstanceDefault1 : TypeReference<KNGameTypeEnum>()
