/*
 * Tests a TypeToken against a stored type. Down accepts subtypes of that type, for example
 * Down(Number) matches Int. Up accepts supertypes, for example Up(Int) matches Number.
 * TypeToken.Any matches in either direction.
 */
package app.util3

import org.kodein.type.TypeToken

internal sealed class TypeMatcher {
    abstract fun matches(other: TypeToken<*>): Boolean

    internal data class Down(val type: TypeToken<*>) : TypeMatcher() {
        /**
         * This flag is computed once per instance and is left out of the data-class equals because
         * it is not a constructor property.
         */
        private val matchesAll = type == TypeToken.Any
        override fun matches(other: TypeToken<*>): Boolean {
            return matchesAll || type.isAssignableFrom(other)
        }
    }

    internal data class Up(val type: TypeToken<*>) : TypeMatcher() {
        override fun matches(other: TypeToken<*>): Boolean {
            return other == TypeToken.Any || other.isAssignableFrom(type)
        }
    }
}
