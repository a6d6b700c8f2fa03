package app.hasard.mapper

import app.mapping2.normalizeText
import banner2.BannerAction
import banner2.BannerSlice
import banner2.PromotionKind
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote
import app.jackpot3.ObteVikWrapper

/**
 * Maps SliceRemote data to super jackpot banner slices
 */
class ObteVikSliceMapper(
    private val legalMentionMapper: LegalMentionMapper
) {
    /**
     * Builds a super jackpot slice from slice remote data
     *
     * @param slice The slice remote data
     */
    fun buildObteVikSlice(
        slice: SliceRemote,
        obteVik: ObteVikWrapper,
        action: BannerAction?
    ): BannerSlice.ObteVikSlice {
        return BannerSlice.ObteVikSlice(
            bannerType = PromotionKind.SUPER_JACKPOT,
            sliceName = slice.drupalName.normalizeText(),
            rank = slice.rank,
            description = slice.description,
            amount = obteVik.defaultAmount,
            exponent = legalMentionMapper.findExponent(
                gameReference = null,
                legalNotices = slice.legalnotices
            ),
            refreshFrequency = obteVik.refreshFrequency,
            action = action
        )
    }
}
