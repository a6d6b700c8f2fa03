/*
 * Keeps KNBetStateWorker.KNArgs as generic supertype, giving the argument type token for the state
 * worker factory lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorker
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault5 : TypeReference<KNBetStateWorker.KNArgs>()
