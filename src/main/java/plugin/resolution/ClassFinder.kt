/*
 * Contract to list a package's class descriptors, test for a named classifier there, and find a
 * class by id, possibly null.
 */
package plugin.resolution

import cr0.b_2
import cr0.c_2
import cr0.f_2
import descriptors.model.e_2

interface ClassFinder {
    fun getClassDescriptors(packageFqName: c_2): Collection<e_2>

    fun hasClassifier(packageFqName: c_2, name: f_2): Boolean

    fun findClass(classId: b_2): e_2?
}
