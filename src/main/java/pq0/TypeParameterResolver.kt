/*
 * Resolves a type parameter from an upper-bound descriptor and includes a built-in variant that
 * resolves nothing.
 */
package pq0

import descriptors.model.TypeParameterDescriptor
import model.descriptors.UpperBoundDescriptor

interface TypeParameterResolver {

    /**
     * Returns null for every input, so it can serve wherever no type parameter should resolve.
     */
    object NoOpTypeParameterResolver : TypeParameterResolver {
        override fun resolveTypeParameter(javaTypeParameter: UpperBoundDescriptor): TypeParameterDescriptor? = null
    }

    fun resolveTypeParameter(javaTypeParameter: UpperBoundDescriptor): TypeParameterDescriptor?
}
