/*
 * Captures SchemaType as a TypeReference generic argument that can be read at runtime.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import org.kodein.type.TypeReference
import schema.SchemaType

class KNBetRequestTypeToken7 : TypeReference<SchemaType>()
