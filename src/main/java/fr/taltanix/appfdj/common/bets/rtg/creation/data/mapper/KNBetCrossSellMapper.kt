/*
 * Builds the list of cross-sell display items for a page. Slices are walked in order, and injected
 * Drupal mappers turn banners and carousels into item proxies. The page's legal notices, when
 * present, are added last. Classic banners are kept only when a schedule matches the current date,
 * and carousels only when mapping succeeds and yields at least one item.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.core.data.common.api.KNSliceTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNFrenchKlockLocale
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalBannerMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalMentionsMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

import com.soywiz.klock.DateTimeRange

class KNBetCrossSellMapper(override val di: DI) : KNBetCrossSellMapperProtocol, DIAware {

    /**
     * These Kodein `by instance()` delegates are lazy, so each dependency is resolved from `di` on
     * first access rather than at construction.
     */
    private val drupalBannerMapper: KNDrupalBannerMapperProtocol by instance()
    private val drupalCarouselMapper: KNDrupalCarouselMapperProtocol by instance()
    private val drupalMentionsMapper: KNDrupalMentionsMapperProtocol by instance()
    private val dateNowWorker: KNDateNowWorkerProtocol by instance()
    private val dateHelper: KNDateHelperProtocol by instance()

    /**
     * Output order follows slice order, with the mentions item last. A null slice list gives only
     * the mentions item, or an empty list if there are no legal notices either.
     */
    override fun toCrossSellProxy(gameType: KNGameTypeEnum, crossSell: KNPage): List<KNDrupalItemProxy> {
        val crossSellBannersProxy = mutableListOf<KNDrupalItemProxy>()

        crossSell.slices?.forEach { slice ->
            when (slice.type) {
                KNSliceTypeEnum.BANNER -> {
                    drupalBannerMapper.toBannerProxy(slice)
                        ?.takeIf {
                            // Banner proxies other than the classic kind skip the schedule check,
                            // so any non-null result of the mapping is kept.
                            it !is KNDrupalItemProxy.KNDrupalClassicBannerProxy
                                    || isMatchingSchedule(it)
                        }
                        ?.let { crossSellBannersProxy.add(it)
                        }
                }
                KNSliceTypeEnum.CAROUSEL -> {
                    // A failed carousel mapping is ignored and the slice adds nothing. A
                    // successful one is added only if its item list is not empty.
                    drupalCarouselMapper.toCarouselProxy(slice).let {
                        when (it) {
                            is KNResult.KNSuccess -> {
                                (it.value as KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalClassicCarouselProxy)
                                    .takeIf { it.items.isNotEmpty() }
                                    ?.let { crossSellBannersProxy.add(it) }
                            }
                            is KNResult.KNFailure -> it.error
                        }
                    }
                }
                else -> {}
            }
        }
        crossSell.legalNotices
            ?.let { drupalMentionsMapper.toMentionsProxy(it) }
            ?.let { crossSellBannersProxy.add(it) }

        return crossSellBannersProxy
    }

    // A banner matches when it has no schedule list, or when one of its schedules
    // has an unreadable start or end date or contains the current date.
    private fun isMatchingSchedule(bannerProxy: KNDrupalItemProxy.KNDrupalClassicBannerProxy): Boolean {
        val schedules = bannerProxy.scheduled ?: return true
        // This returns on the first matching schedule, so later ones are not parsed. An empty
        // schedule list falls through to false.
        schedules.forEach { scheduled ->
            val startDate = dateHelper.tryFormat(
                date = scheduled.startDate,
                dateFormat = KNFrenchKlockLocale.formatServerDateTimeMedium2,
            )
            val endDate = dateHelper.tryFormat(
                date = scheduled.endDate,
                dateFormat = KNFrenchKlockLocale.formatServerDateTimeMedium2,
            )
            val today = dateNowWorker.getDateNow()
            // An unreadable date counts as a match, so a malformed schedule keeps the banner
            // shown. Example: a schedule from 10:00 to 18:00 on one day matches a current time of
            // 12:00 but not 19:00.
            if (startDate == null || endDate == null
                || DateTimeRange(startDate, endDate).contains(today)
            ) {
                return true
            }
        }
        return false
    }
}
