/*
 * Subclasses Kodein's TypeReference to capture KNAbstractBetRecapModelFactory.KNArgs as a runtime
 * type token; the suppressions permit that supertype.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNAbstractBetRecapModelFactory
import org.kodein.type.TypeReference

class KNBetRecapInteractorModelArgs1 : TypeReference<KNAbstractBetRecapModelFactory.KNArgs>()
