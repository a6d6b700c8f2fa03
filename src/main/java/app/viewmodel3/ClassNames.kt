/*
 * Exposes a KClass's qualifiedName as canonicalName, which is null for local or anonymous classes.
 */
package app.viewmodel3

import kotlin.reflect.KClass

internal val <T : Any> KClass<T>.canonicalName: String?
	get() = qualifiedName
