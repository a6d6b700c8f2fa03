/*
 * Contract for supplying extra functions, function names, constructors and properties for a class
 * descriptor, with functions looked up by name. EmptyMembersProvider returns an empty list from
 * each of its four methods, so it adds no members at all.
 */
package plugin.resolution

import cr0.f_2
import descriptors.model.d_2
import descriptors.model.e_2
import descriptors.model.u0_2
import tr0.d0_2

interface SyntheticMembersProvider {
    fun getFunctions(name: f_2, classDescriptor: e_2): Collection<u0_2>
    fun getFunctionNames(classDescriptor: e_2): Collection<f_2>

    fun getConstructors(classDescriptor: e_2): Collection<d_2>

    fun getProperties(classDescriptor: e_2): Collection<d0_2>

    /**
     * Stateless object, so one shared instance serves every caller that needs no synthetic
     * members.
     */
    object EmptyMembersProvider : SyntheticMembersProvider {
        override fun getFunctions(name: f_2, classDescriptor: e_2): Collection<u0_2> {
            return emptyList()
        }

        override fun getFunctionNames(classDescriptor: e_2): Collection<f_2> {
            return emptyList()
        }

        override fun getConstructors(classDescriptor: e_2): Collection<d_2> {
            return emptyList()
        }

        override fun getProperties(classDescriptor: e_2): Collection<d0_2> {
            return emptyList()
        }
    }
}
