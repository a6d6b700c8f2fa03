@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNMineTiaMapper
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference lets Kodein recover KNMineTiaMapper's type at runtime.
 */
class KNMineTiaMapperType : TypeReference<KNMineTiaMapper>()
