/*
 * Read-only fields of a game sheet, which KNDaldeRelModelFactory fills through the KNDaldeRelModel
 * constructor.
 */
package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNLabelRuleModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNMediaModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameStickerModelProtocol

/**
 * Both lists are non-null. As the factory builds them, an empty info card list marks a game that
 * is not a collection game.
 */
interface KNDaldeRelModelProtocol {

    //region - properties

    val daldeRelBanner : String?
    val daldeRelBet : KNLabelModelProtocol?
    val daldeRelCategoryLogo : String?
    val daldeRelDescriptionContent : String?
    val daldeRelDescriptionTitle : String?
    val daldeRelGameCategory : KNGameCategoryTypeEnum?
    val daldeRelGameLogo : String?
    val daldeRelInfoCard : List<KNDaldeRelInfoCardProtocol>
    /**
     * The factory copies mentions straight from the game, so this is null whenever the game has
     * none.
     */
    val daldeRelMentions : String?
    val daldeRelName : String?
    val daldeRelPlayers : KNLabelModelProtocol?
    val daldeRelPlay : KNPlaySummaryModelProtocol
    /**
     * As the factory builds it, this is null for RTG games or an empty prize, except for isRDC
     * games, which always get a prefix/suffix label.
     */
    val daldeRelPrize : KNLabelModelProtocol?
    val daldeRelRetailRules : KNLabelRuleModelProtocol?
    val daldeRelRulesContent : String?
    val daldeRelRulesTitle : String?
    val daldeRelSlider : List<KNMediaModelProtocol>
    /**
     * This is null when the game carries no sticker.
     */
    val daldeRelSticker : KNGameStickerModelProtocol?
    val daldeRelSubname : String?
    val daldeRelVideoReplay : KNDaldeRelVideoReplayProtocol?
    val daldeRelWebRules : KNLabelRuleModelProtocol?

    //endregion
}
