/*
 * Two collection helpers. One copies every non-null scope into a fresh ScopeSet, except the
 * Scope.DEFAULT instance. The other merges two collections into one with insertion order kept.
 */
package app.collections

import scopes.Scope
import util.support.ScopeSet

object CollectionUtils {
    fun filterValidScopes(scopes: Iterable<Scope?>): ScopeSet<Scope> {
        val result = ScopeSet<Scope>()

        for (scope in scopes) {
            // Uses identity, not equality, so only the Scope.DEFAULT instance itself is skipped.
            if (scope != null && scope !== Scope.DEFAULT) {
                result.add(scope)
            }
        }
        return result
    }

    // Appends to collection1 in place when it already is a LinkedHashSet
    fun <T> union(collection1: Collection<T?>?, collection: Collection<T?>): Collection<T?>? {
        // An empty second collection returns collection1 as is, even when it is null.
        if (collection.isEmpty()) {
            return collection1
        } else if (collection1 == null) {
            return collection
        } else if (collection1 is LinkedHashSet<T?>) {
            collection1.addAll(collection)
            return collection1
        } else {
            // Copying into a new LinkedHashSet drops duplicates across both inputs and leaves
            // collection1 untouched.
            val collection2 = LinkedHashSet(collection1)
            collection2.addAll(collection)
            return collection2
        }
    }
}
