/*
 * Forwards each class lookup unchanged to a separately assigned resolver.
 */
package pq0

import descriptors.model.ClassDescriptorImpl
import kr0.ClassDescriptorResolver
import model.descriptors.ClassDescriptor

class DefaultClassResolver : JavaClassResolver {
    /**
     * This must be set before resolveClass runs, or Kotlin throws on the lateinit access.
     */
    lateinit var resolver: ClassDescriptorResolver

    override fun resolveClass(javaClass: ClassDescriptor): ClassDescriptorImpl? {
        return resolver.resolveClass(javaClass)
    }
}
