/*
 * Builds a free-content carousel item from a Drupal carousel entry and its editorial content. The
 * Drupal helper cleans the text fields, the image mapper builds the image, and the entry's link
 * goes through the action mapper's link-based deeplink overload. The resulting deeplink is then
 * wrapped into a route that carries tracking for the slice.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNCarousel
import fr.taltanix.appfdj.common.core.data.common.api.KNEdito
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrupalCarouselFreeMapper(override val di: DI) : KNDrupalCarouselFreeMapperProtocol, DIAware {

    /* ---------------------------------------------
     *  Dependencies
     * --------------------------------------------- */

    private val drupalActionMapper by instance<KNDrupalActionMapperProtocol>()

    private val drupalImageMapper by instance<KNDrupalImageMapperProtocol>()

    private val drupalTrackingMapper by instance<KNDrupalTrackingMapperProtocol>()

    private val drupalHelper by instance<KNDrupalHelperProtocol>()

    /* ---------------------------------------------
     *  KNDrupalCarouselFreeMapperProtocol
     * --------------------------------------------- */

    override fun toCarouselFreeProxy(
        carouselItem: KNCarousel,
        carouselItemContent: KNEdito,
        sliceName: String?
    ): KNDrupalCarouselItemProxy.KNDrupalFreeProxy {
        val uid = carouselItemContent.uid
        // Title and summary both go through cleanupMarkers, so markers in the editorial text are
        // handled the same way in each.
        val title = drupalHelper.cleanupMarkers(carouselItemContent.title)
        val summary = drupalHelper.cleanupMarkers(carouselItemContent.summary)
        // The mobile image fills both of the first two image arguments, and the logo fills the
        // third.
        val image = drupalImageMapper.toImageProxy(
            carouselItemContent.imageMobile,
            carouselItemContent.imageMobile,
            carouselItemContent.logo
        )
        // Routing is null when the entry has no link or the link yields no deeplink; otherwise the
        // tracking is built from the slice name and the entry's drupalName.
        val routing = carouselItem.link?.let { drupalActionMapper.toDeeplinkProxy(it) }?.let {
            it.toDrupalRouting(
                drupalTrackingMapper.toTrackingProxy(
                    sliceName,
                    carouselItem.drupalName
            ))
        }
        // The uid is copied from the editorial content as it is, and the routing stays nullable.
        return KNDrupalCarouselItemProxy.KNDrupalFreeProxy(uid, title, summary, image, routing)
    }
}
