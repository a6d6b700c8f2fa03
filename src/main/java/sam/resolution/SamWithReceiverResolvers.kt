/*
 * Keeps the supplied resolvers and a memo, created by the given cache factory, that maps class
 * descriptors to nullable resolved types.
 */
package sam.resolution

import app.lazy.CacheFactory
import app.lazy.Memo
import descriptors.model.ClassDescriptorImpl
import types.ResolvedType

class SamWithReceiverResolvers(
    storageManager: CacheFactory,
        samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {
    private val resolvers: Iterable<Any> = samWithReceiverResolvers
    private val cache: Memo<ClassDescriptorImpl, ResolvedType?> = storageManager.createMemo()

}
