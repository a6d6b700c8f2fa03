package filter

import fr.taltanix.tech.api.melriria.mypromotions.model.MyPromotionRemote

/**
 * Keeps only the promotions whose player data the server marks as valid.
 */
class PromotionRemoteFilter {

    fun matches(remote: MyPromotionRemote): Boolean = remote.data.valid
}
