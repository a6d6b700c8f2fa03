/*
 * KNGameTypeEnum token, where subclassing TypeReference keeps the enum type readable to Kodein
 * despite erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import org.kodein.type.TypeReference

class KNMineTiaWorkerSpecialInlinedInstanceDefault9 : TypeReference<KNGameTypeEnum>()
