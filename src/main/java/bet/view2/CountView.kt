/*
 * Declares one callback that tells an implementer of a new KNCount value.
 */
package bet.view2

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

interface CountView {

    fun onCountChanged(count: KNCount)
}
