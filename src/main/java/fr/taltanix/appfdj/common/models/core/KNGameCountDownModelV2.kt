/*
 * Adapts a Drupal countdown proxy to the countdown model interface, reading both labels from the
 * proxy on each access instead of storing copies.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCountDownProxyV2

import org.kodein.di.DI
import org.kodein.di.DIAware

class KNGameCountDownModelV2(

    override val di: DI,
    private val countDown: KNDrupalCountDownProxyV2

) : KNGameCountDownModelProtocolV2, DIAware {

    /**
     * The close label comes from the proxy's endText, while the regular label below maps to text.
     */
    override val gameCountDownCloseLabel get() = countDown.endText
    override val gameCountDownLabel get() = countDown.text

}
