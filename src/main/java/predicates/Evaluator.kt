/*
 * Reads the flag stored under FlagKeys.key() from a store, returning readFlag's nullable result
 * unchanged.
 */
package predicates

import flagkeys.FlagKeys
import flagstore.FlagStore
import flagstore.readFlag

fun isFlagSet(store: FlagStore): Boolean? {
    return store.readKeyedFlag()
}

private fun FlagStore.readKeyedFlag(): Boolean? {
    return readFlag(this, FlagKeys.key())
}
