/*
 * Lets an implementer expose one descriptor, typed as zs0's c_2.
 */
package serialization.support

import zs0.c_2

interface DescriptorProvider {
  val descriptor: c_2
}
