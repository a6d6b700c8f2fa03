/*
 * Maps a class descriptor to its resolved implementation, and allows null as a result.
 */
package pq0

import descriptors.model.ClassDescriptorImpl
import model.descriptors.ClassDescriptor

interface JavaClassResolver {

    fun resolveClass(javaClass: ClassDescriptor): ClassDescriptorImpl?
}
