@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioInstantGameItemModelFactory
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference lets Kodein recover KNCaldaRioInstantGameItemModelFactory's type at
 * runtime.
 */
class KNCaldaRioInstantGameItemModelFactoryType : TypeReference<KNCaldaRioInstantGameItemModelFactory>()
