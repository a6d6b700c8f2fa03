/*
 * Routes each remote page slice to the mapper that builds its banner model. map first picks tablet
 * or mobile background media and resolves the catalog game type of the slice's game. It converts
 * that to a banner game type and finds the draw announcement for that catalog type. It then tries
 * the ObteVik mapper, then the game banner mapper, and finally the format-based mappers, in that
 * order. Image and text slices are built here, event slices by BannerEventMapper and quick flash
 * slices by the injected SlicePageMapper. Any of these paths may return null when the slice lacks
 * what its banner needs.
 */
package app.pages.mapping

import app.draw.jackpot.DrawAnnounceModel
import app.game.config.GameTypeResolver
import app.hasard.mapper.CountdownMapper
import app.hasard.mapper.LegalMentionMapper
import app.hasard.mapper.ObteVikSliceMapper
import app.jackpot3.ObteVikWrapper
import app.mapping2.LinkContents
import app.mapping2.normalizeText
import app.util.IsTabletDeviceUseCase
import gametype.toGameType
import draw.type.mapping.toCatalogType
import banner2.BannerSlice
import banner2.GameType
import banner2.PromotionKind
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import fr.taltanix.tech.api.service.hasard.common.model.MediaRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceBannerTypeRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceFormatTypeRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote

class BannerMapper(
    private val getCatalogGameTypeByOfferAndGameCodeUseCase: GameTypeResolver,
    private val isTabletUseCase: IsTabletDeviceUseCase,
    private val bannerGameMapper: BannerGameMapper,
    private val countdownMapper: CountdownMapper,
    private val obteVikBannerMapper: ObteVikSliceMapper,
    private val bannerEventMapper: BannerEventMapper,
    private val bannerActionMapper: BannerActionMapper,
    private val bannerQuickFLashMapper: SlicePageMapper,
    private val legalMentionMapper: LegalMentionMapper
) {


    /**
     * Formats other than event, image, text and quick flash yield no slice.
     */
    private fun mapSliceByFormat(
        slice: SliceRemote,
        media: MediaRemote?,
        index: Int,
        sliceGameType: GameType?,
        drawAnnounceModel: DrawAnnounceModel?,
        game: GameRemote?
    ): BannerSlice.ActionBannerSlice? {
        return when (slice.format) {
            SliceFormatTypeRemote.BANNER_EVENT -> bannerEventMapper.map(
                media = media,
                gameType = sliceGameType,
                index = index,
                slice = slice,
                drawAnnounce = drawAnnounceModel
            )

            SliceFormatTypeRemote.BANNER_IMAGE -> mapImageSlice(slice, media)
            SliceFormatTypeRemote.BANNER_TEXT -> mapTextSlice(slice)
            SliceFormatTypeRemote.BANNER_QUICK_FLASH -> {
                val link = slice.link
                // Quick flash needs both the slice's game and its resolved game type, or nothing
                // is produced; the slice link, when present, is first mapped to an action.
                if (game != null && sliceGameType != null) bannerQuickFLashMapper.mapSlice(
                    slice, game, sliceGameType, link?.let(bannerActionMapper::map), drawAnnounceModel
                ) else null
            }

            else -> null

        }
    }

    private fun mapImageSlice(
        slice: SliceRemote,
        media: MediaRemote?
    ): BannerSlice.ActionBannerSlice.ImageSlice? {

        // Without a square image format there is nothing to draw, so the slice is dropped. Its
        // countdown is mapped without a draw date, unlike the event and game slices.
        val imageUri = media?.formats?.square ?: return null

        return BannerSlice.ActionBannerSlice.ImageSlice(
            variantID = slice.variantID,
            bannerType = PromotionKind.CLASSIC,
            action = slice.link?.let(bannerActionMapper::map),
            route = slice.link?.let { LinkContents.findContent(it) }?.uri,
            countdown = slice.countdown?.let(countdownMapper::mapCountdown),
            sliceName = slice.drupalName.normalizeText(),
            rank = slice.rank,
            legalNotice = legalMentionMapper.formatLegalMentions(slice.legalnotices),
            image = imageUri
        )
    }


    private fun mapTextSlice(slice: SliceRemote): BannerSlice.ActionBannerSlice.TextSlice? {

        val title = slice.title
        val description = slice.description

        // A text slice needs at least a title or a description, and either one may still be null
        // in the result.
        if (title == null && description == null) return null

        return BannerSlice.ActionBannerSlice.TextSlice(
            variantID = slice.variantID,
            bannerType = PromotionKind.CLASSIC,
            action = slice.link?.let(bannerActionMapper::map),
            route = slice.link?.let { LinkContents.findContent(it) }?.uri,
            countdown = slice.countdown?.let(countdownMapper::mapCountdown),
            sliceName = slice.drupalName.normalizeText(),
            rank = slice.rank,
            legalNotice = legalMentionMapper.formatLegalMentions(slice.legalnotices),
            title = title,
            description = description
        )
    }


    fun map(
        index: Int,
        slice: SliceRemote,
        obteVik: ObteVikWrapper?,
        drawAnnounces: List<DrawAnnounceModel>
    ): BannerSlice? {

        // Tablets use backgroundMedia and other devices backgroundMediaMobile; this media reaches
        // only the game, event and image mappers.
        val isTablet = isTabletUseCase.execute()
        val media = if (isTablet) slice.backgroundMedia else slice.backgroundMediaMobile
        val game = slice.game
        val catalogGameType = game?.let { getCatalogGameTypeByOfferAndGameCodeUseCase.resolveGameType(it.falconId, it.falconCategory) }
        val sliceGameType = catalogGameType?.let(::toGameType)
        // find returns the first announcement whose game type, converted to a catalog type, equals
        // the slice's catalog game type, or null if none does.
        val drawAnnounceModel =
            drawAnnounces.find { it.gameType.toCatalogType() == catalogGameType }
        // A game banner is a GAME-type slice whose format is neither event nor quick flash and
        // whose game and game type both resolved. Event and quick flash formats handle their game
        // inside mapSliceByFormat instead.
        val isGameBanner = slice.bannerType == SliceBannerTypeRemote.GAME &&
                slice.format !in listOf(
            SliceFormatTypeRemote.BANNER_EVENT,
            SliceFormatTypeRemote.BANNER_QUICK_FLASH
        ) && game != null && sliceGameType != null

        // Order matters: an ObteVik slice with wrapper data wins even if it is also a game banner,
        // and a game banner never reaches the format mappers. Example: a GAME slice in
        // BANNER_IMAGE format with a resolvable game becomes a GameSlice, not an ImageSlice.
        return when {
            slice.isObteVik == true && obteVik != null -> {
                obteVikBannerMapper.buildObteVikSlice(
                    slice, obteVik, slice.link?.let(bannerActionMapper::map)
                )
            }

            // The !! hold because isGameBanner is true only when game and sliceGameType are both
            // non-null.
            isGameBanner -> {
                bannerGameMapper.map(
                    slice, game!!, sliceGameType!!, media, drawAnnounceModel
                )
            }

            else -> {
                mapSliceByFormat(
                    slice,
                    media,
                    index,
                    sliceGameType,
                    drawAnnounceModel,
                    game
                )
            }
        }
    }


}
