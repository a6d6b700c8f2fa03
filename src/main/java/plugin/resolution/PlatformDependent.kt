/*
 * Fully qualified name that ExcludePlatformDependent checks functions against before rejecting
 * them.
 */
package plugin.resolution

import cr0.c_2

val platformDependentFqName: c_2 = c_2("kotlin.internal.PlatformDependent")
