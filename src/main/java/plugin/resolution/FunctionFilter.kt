/*
 * Decides per class and function whether a function is kept: AcceptAll keeps every one, and
 * ExcludePlatformDependent rejects a function whose k() result matches platformDependentFqName
 * through h1.
 */
package plugin.resolution

import descriptors.model.e_2
import descriptors.model.u0_2

interface FunctionFilter {
    fun accepts(classDescriptor: e_2, functionDescriptor: u0_2): Boolean

    object AcceptAll : FunctionFilter {
        override fun accepts(classDescriptor: e_2, functionDescriptor: u0_2): Boolean {
            return true
        }
    }

    object ExcludePlatformDependent : FunctionFilter {
        override fun accepts(classDescriptor: e_2, functionDescriptor: u0_2): Boolean {
            return !functionDescriptor.k().h1(platformDependentFqName)
        }
    }
}
