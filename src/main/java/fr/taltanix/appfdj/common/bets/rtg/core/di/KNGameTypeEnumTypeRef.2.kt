package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

// Captures the generic type used for a Kodein instance lookup.
internal class KNGameTypeEnumTypeRef : TypeReference<KNGameTypeEnum>()
