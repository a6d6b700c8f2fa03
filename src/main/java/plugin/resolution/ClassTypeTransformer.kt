/*
 * Hook that may replace the type computed for a class id; the identity object returns the computed
 * type unchanged.
 */
package plugin.resolution

import cr0.b_2
import tr0.k0_2

interface ClassTypeTransformer {
    fun transformType(classId: b_2, computedType: k0_2) : k0_2

    object IdentityTypeTransformer : ClassTypeTransformer {
        override fun transformType(classId: b_2, computedType: k0_2): k0_2 {
            return computedType
        }
    }
}
