/*
 * Pairs a Kotlin type with a separate nullability flag as one immutable value.
 */
package app.property.descriptor

import types.KotlinType

class TypeFlagHolder(val type: KotlinType, val nullable: Boolean)
