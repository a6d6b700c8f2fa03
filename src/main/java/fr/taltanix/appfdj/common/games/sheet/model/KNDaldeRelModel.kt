package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNLabelRuleModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNMediaModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import fr.taltanix.appfdj.common.games.sheet.data.proxy.KNDaldeRelProxy
import fr.taltanix.appfdj.common.models.core.KNGameStickerModelProtocol

/**
 * Internal model of game sheet.
 *
 * @param proxy -> proxy of the protocol.
 * @param _daldeRelGameCategory -> category of game.
 * @param _daldeRelCategoryLogo -> logo of the category game.
 * @param _daldeRelGameLogo -> custom logo of the game.
 * @param _daldeRelBanner -> banner of game.
 * @param _daldeRelSticker -> signs to highlight to the game.
 * @param _daldeRelName -> name of game.
 * @param _daldeRelSubname -> secondary title of game.
 * @param _daldeRelBet -> bet labels of game.
 * @param _daldeRelPrize -> prize labels of game.
 * @param _daldeRelPlayers -> players labels of game.
 * @param _daldeRelRulesTitle -> title rules of game.
 * @param _daldeRelRulesContent -> content rules of game.
 * @param _daldeRelDescriptionTitle -> title description of game.
 * @param _daldeRelDescriptionContent -> content description of game.
 * @param _daldeRelSlider -> medias slider of game.
 * @param _daldeRelWebRules -> rules are specific of online game.
 * @param _daldeRelRetailRules -> rules are specific of retail game.
 * @param _daldeRelPlay -> play summary of game.
 * @param _daldeRelMentions -> mentions text of game.
 * @param _daldeRelVideoReplay -> video replay of game.
 * @param _daldeRelInfoCard -> information cards of game.
 */
internal class KNDaldeRelModel(
    private val proxy: KNDaldeRelProxy,
    private val _daldeRelGameCategory: KNGameCategoryTypeEnum?,
    private val _daldeRelCategoryLogo: String,
    private val _daldeRelGameLogo: String?,
    private val _daldeRelBanner: String,
    private val _daldeRelSticker: KNGameStickerModelProtocol?,
    private val _daldeRelName: String,
    private val _daldeRelSubname: String,
    private val _daldeRelBet: KNLabelModelProtocol?,
    private val _daldeRelPrize: KNLabelModelProtocol?,
    private val _daldeRelPlayers: KNLabelModelProtocol?,
    private val _daldeRelRulesTitle: String?,
    private val _daldeRelRulesContent: String?,
    private val _daldeRelDescriptionTitle: String,
    private val _daldeRelDescriptionContent: String,
    private val _daldeRelSlider: List<KNMediaModelProtocol>,
    private val _daldeRelWebRules: KNLabelRuleModelProtocol?,
    private val _daldeRelRetailRules: KNLabelRuleModelProtocol?,
    private val _daldeRelPlay: KNPlaySummaryModelProtocol,
    private val _daldeRelMentions: String?,
    private val _daldeRelVideoReplay: KNDaldeRelVideoReplayProtocol?,
    private val _daldeRelInfoCard: List<KNDaldeRelInfoCardProtocol>
): KNDaldeRelModelProtocol {
    /**
     * Getter of banner game.
     *
     * @return -> address of game sheet banner.
     */
    override val daldeRelBanner: String get() {
        // The getters below return the constructor values as stored. Nullable ones may be null,
        // and the two lists come back as the same instances, not copies.
        return this._daldeRelBanner
    }

    /**
     * Getter of the labels of total stake on game.
     * This value is optional.
     *
     * @return -> optional labels to show total stake of game.
     */
    override val daldeRelBet: KNLabelModelProtocol? get() {
        return this._daldeRelBet
    }

    /**
     * Getter of category logo.
     *
     * @return -> address of category logo.
     */
    override val daldeRelCategoryLogo: String get() {
        return this._daldeRelCategoryLogo
    }

    /**
     * Getter of description content.
     *
     * @return -> description content.
     */
    override val daldeRelDescriptionContent: String get() {
        return this._daldeRelDescriptionContent
    }

    /**
     * Getter of description title.
     *
     * @return -> description title.
     */
    override val daldeRelDescriptionTitle: String get() {
        return this._daldeRelDescriptionTitle
    }

    /**
     * Getter of game category.
     *
     * @return -> optional category of game to specialize.
     */
    override val daldeRelGameCategory: KNGameCategoryTypeEnum? get() {
        return this._daldeRelGameCategory
    }

    /**
     * Getter of a logo's game.
     * This value is optional.
     *
     * @return -> address of game's logo.
     */
    override val daldeRelGameLogo: String? get() {
        return this._daldeRelGameLogo
    }

    /**
     * Getter of a list of information cards.
     *
     * @return -> information cards.
     */
    override val daldeRelInfoCard: List<KNDaldeRelInfoCardProtocol> get() {
        return this._daldeRelInfoCard
    }

    /**
     * Getter of rules mentions.
     * This value is optional.
     *
     * @return -> rules mentions text of game.
     */
    override val daldeRelMentions: String? get() {
        return this._daldeRelMentions
    }

    /**
     * Getter of the name of the game.
     *
     * @return -> name of the game.
     */
    override val daldeRelName: String get() {
        return this._daldeRelName
    }

    /**
     * Getter of a play summary.
     *
     * @return -> play summary of the game.
     */
    override val daldeRelPlay: KNPlaySummaryModelProtocol get() {
        return this._daldeRelPlay
    }

    /**
     * Getter of the labels of total player on game.
     * This value is optional.
     *
     * @return -> optional labels to show total player on game.
     */
    override val daldeRelPlayers: KNLabelModelProtocol? get() {
        return this._daldeRelPlayers
    }

    /**
     * Getter of the labels of total profit on game.
     * This value is optional.
     *
     * @return -> optional labels to show total profit of game.
     */
    override val daldeRelPrize: KNLabelModelProtocol? get() {
        return this._daldeRelPrize
    }

    /**
     * Getter of rules are specific of retail game.
     * This value is optional.
     *
     * @return ->  retail rules are specific to expose.
     */
    override val daldeRelRetailRules: KNLabelRuleModelProtocol? get() {
        return this._daldeRelRetailRules
    }

    /**
     * Getter of content rules of the game.
     *
     * @return -> content rules of the game.
     */
    override val daldeRelRulesContent: String? get() {
        return this._daldeRelRulesContent
    }

    /**
     * Getter of rules title.
     *
     * @return -> rules title.
     */
    override val daldeRelRulesTitle: String? get() {
        return this._daldeRelRulesTitle
    }

    /**
     * Getter of medias slider.
     *
     * @return -> medias slider to display.
     */
    override val daldeRelSlider: List<KNMediaModelProtocol> get() {
        return this._daldeRelSlider
    }

    /**
     * Getter of a sign to highlight a game.
     * This value is optional.
     *
     * @return -> sticker sign of the game.
     */
    override val daldeRelSticker: KNGameStickerModelProtocol? get() {
        return this._daldeRelSticker
    }

    /**
     * Getter of the subname of the game.
     *
     * @return -> subname of the game.
     */
    override val daldeRelSubname: String get() {
        return this._daldeRelSubname
    }

    /**
     * Getter of video replay of the game.
     * This value is optional.
     *
     * @return -> video replay of the game.
     */
    override val daldeRelVideoReplay: KNDaldeRelVideoReplayProtocol? get() {
        return this._daldeRelVideoReplay
    }

    /**
     * Getter of rules are specific of online game.
     * This value is optional.
     *
     * @return ->  web rules are specific to expose.
     */
    override val daldeRelWebRules: KNLabelRuleModelProtocol? get() {
        return this._daldeRelWebRules
    }

    /**
     * Equal override.
     *
     * @param other -> object to compare.
     * @return -> equality -> true or false.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut. It also covers comparing an instance with itself without reading any
        // field.
        if (this === other) {
            return true
        }

        // Only another KNDaldeRelModel can be equal. A different KNDaldeRelModelProtocol
        // implementation holding the same values is not.
        if (other !is KNDaldeRelModel) {
            return false
        }

        // The proxy takes part in equality. Two sheets with identical content but unequal proxies
        // are different, and hashCode includes the proxy too.
        if (this.proxy != other.proxy) {
            return false
        }

        // For nullable fields, != treats two nulls as equal and a null against a value as
        // different.
        if (this._daldeRelGameCategory != other._daldeRelGameCategory) {
            return false
        }

        if (this._daldeRelCategoryLogo != other._daldeRelCategoryLogo) {
            return false
        }

        if (this._daldeRelGameLogo != other._daldeRelGameLogo) {
            return false
        }

        if (this._daldeRelBanner != other._daldeRelBanner) {
            return false
        }

        if (this._daldeRelSticker != other._daldeRelSticker) {
            return false
        }

        if (this._daldeRelName != other._daldeRelName) {
            return false
        }

        if (this._daldeRelSubname != other._daldeRelSubname) {
            return false
        }

        if (this._daldeRelBet != other._daldeRelBet) {
            return false
        }

        if (this._daldeRelPrize != other._daldeRelPrize) {
            return false
        }

        if (this._daldeRelPlayers != other._daldeRelPlayers) {
            return false
        }

        if (this._daldeRelRulesTitle != other._daldeRelRulesTitle) {
            return false
        }

        if (this._daldeRelRulesContent != other._daldeRelRulesContent) {
            return false
        }

        if (this._daldeRelDescriptionTitle != other._daldeRelDescriptionTitle) {
            return false
        }

        if (this._daldeRelDescriptionContent != other._daldeRelDescriptionContent) {
            return false
        }

        // List equality goes element by element in order. The same medias in a different order
        // make the sheets unequal.
        if (this._daldeRelSlider != other._daldeRelSlider) {
            return false
        }

        if (this._daldeRelWebRules != other._daldeRelWebRules) {
            return false
        }

        if (this._daldeRelRetailRules != other._daldeRelRetailRules) {
            return false
        }

        // The play summary is the only required non-String field. Its own equals decides the
        // result here.
        if (this._daldeRelPlay != other._daldeRelPlay) {
            return false
        }

        if (this._daldeRelMentions != other._daldeRelMentions) {
            return false
        }

        if (this._daldeRelVideoReplay != other._daldeRelVideoReplay) {
            return false
        }

        // KNDaldeRelInfoCard does not override equals, so cards of that type match only when both
        // lists hold the very same instances. Separately built cards with the same values never
        // do.
        if (this._daldeRelInfoCard != other._daldeRelInfoCard) {
            return false
        }

        // Every constructor field has been compared. A new field must be added here, in hashCode
        // and in toString to keep the three consistent.
        return true
    }

    /**
     * Hash override.
     *
     * @return -> hash of object.
     */
    override fun hashCode(): Int {
        // This must read exactly the fields equals compares, in any fixed order, so that equal
        // models always produce equal hashes.
        var result = this.proxy.hashCode()

        // A null field contributes 0, matching equals, where two nulls are equal. Each step
        // multiplies the running result by 31 before adding the next hash. Starting from 1 with a
        // next hash of 2, the result becomes 33. Int overflow wraps silently, which is harmless
        // for a hash.
        result = 31 * result + (this._daldeRelGameCategory?.hashCode() ?: 0)

        result = 31 * result + this._daldeRelCategoryLogo.hashCode()

        result = 31 * result + (this._daldeRelGameLogo?.hashCode() ?: 0)

        result = 31 * result + this._daldeRelBanner.hashCode()

        result = 31 * result + (this._daldeRelSticker?.hashCode() ?: 0)

        result = 31 * result + this._daldeRelName.hashCode()

        result = 31 * result + this._daldeRelSubname.hashCode()

        result = 31 * result + (this._daldeRelBet?.hashCode() ?: 0)

        result = 31 * result + (this._daldeRelPrize?.hashCode() ?: 0)

        result = 31 * result + (this._daldeRelPlayers?.hashCode() ?: 0)

        result = 31 * result + (this._daldeRelRulesTitle?.hashCode() ?: 0)

        result = 31 * result + (this._daldeRelRulesContent?.hashCode() ?: 0)

        result = 31 * result + this._daldeRelDescriptionTitle.hashCode()

        result = 31 * result + this._daldeRelDescriptionContent.hashCode()

        // A list hash depends on element order, consistent with the ordered comparison in equals.
        result = 31 * result + this._daldeRelSlider.hashCode()

        result = 31 * result + (this._daldeRelWebRules?.hashCode() ?: 0)

        result = 31 * result + (this._daldeRelRetailRules?.hashCode() ?: 0)

        result = 31 * result + this._daldeRelPlay.hashCode()

        result = 31 * result + (this._daldeRelMentions?.hashCode() ?: 0)

        result = 31 * result + (this._daldeRelVideoReplay?.hashCode() ?: 0)

        // Cards of type KNDaldeRelInfoCard use the default identity hash, which agrees with their
        // identity-based equality.
        result = 31 * result + this._daldeRelInfoCard.hashCode()

        return result
    }

    /**
     * String override.
     *
     * @return -> text from object.
     */
    override fun toString(): String {
        // Lists every field, the proxy included. A nullable field that is null prints as the text
        // "null", and list fields print through their own toString.
        return "KNDaldeRelModel(" +
                "proxy=${this.proxy}, " +
                "_daldeRelGameCategory=${this._daldeRelGameCategory}, " +
                "_daldeRelCategoryLogo=${this._daldeRelCategoryLogo}, " +
                "_daldeRelGameLogo=${this._daldeRelGameLogo}, " +
                "_daldeRelBanner=${this._daldeRelBanner}, " +
                "_daldeRelSticker=${this._daldeRelSticker}, " +
                "_daldeRelName=${this._daldeRelName}, " +
                "_daldeRelSubname=${this._daldeRelSubname}, " +
                "_daldeRelBet=${this._daldeRelBet}, " +
                "_daldeRelPrize=${this._daldeRelPrize}, " +
                "_daldeRelPlayers=${this._daldeRelPlayers}, " +
                "_daldeRelRulesTitle=${this._daldeRelRulesTitle}, " +
                "_daldeRelRulesContent=${this._daldeRelRulesContent}, " +
                "_daldeRelDescriptionTitle=${this._daldeRelDescriptionTitle}, " +
                "_daldeRelDescriptionContent=${this._daldeRelDescriptionContent}, " +
                "_daldeRelSlider=${this._daldeRelSlider}, " +
                "_daldeRelWebRules=${this._daldeRelWebRules}, " +
                "_daldeRelRetailRules=${this._daldeRelRetailRules}, " +
                "_daldeRelPlay=${this._daldeRelPlay}, " +
                "_daldeRelMentions=${this._daldeRelMentions}, " +
                "_daldeRelVideoReplay=${this._daldeRelVideoReplay}, " +
                "_daldeRelInfoCard=${this._daldeRelInfoCard}" +
                ")"
    }
}
