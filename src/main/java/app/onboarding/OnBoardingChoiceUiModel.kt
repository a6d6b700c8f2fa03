/*
 * Immutable content for one onboarding choice screen: an image, an optional subtitle, a title, a
 * description, positive and negative labels, an optional neutral label, and whether the negative
 * action shows an arrow. Callers read each value through its getter. equals and hashCode work
 * together to give value equality over all eight properties, so two models built from equal parts
 * compare equal and hash alike.
 */
package app.onboarding

import app.banner.TextUIModel

class OnBoardingChoiceUiModel(
        private val image: Int,
        private val subtitle: TextUIModel? = null,
        private val title: TextUIModel,
        private val description: TextUIModel,
        private val positiveLabel: TextUIModel,
        private val negativeLabel: TextUIModel,
        private val neutralLabel: TextUIModel? = null,
        private val displayNegativeArrow: Boolean) {

    fun getDescription() = description

    fun isDisplayNegativeArrow() = displayNegativeArrow

    fun getImage() = image

    fun getNegativeLabel() = negativeLabel

    fun getNeutralLabel() = neutralLabel

    /**
     * Checks every property in turn, so two models differ as soon as any one differs; two null
     * subtitles or neutral labels count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBoardingChoiceUiModel) return false
        if (image != other.image) return false
        if (subtitle != other.subtitle) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (positiveLabel != other.positiveLabel) return false
        if (negativeLabel != other.negativeLabel) return false
        if (neutralLabel != other.neutralLabel) return false
        if (displayNegativeArrow != other.displayNegativeArrow) return false
        return true
    }

    fun getPositiveLabel() = positiveLabel

    fun getSubtitle() = subtitle

    fun getTitle() = title

    /**
     * Starts from the image value and folds in each property with the usual multiplier 31, hashing
     * a null optional label as 0; it uses the same properties as equals, so equal models give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = image
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + positiveLabel.hashCode()
        result = 31 * result + negativeLabel.hashCode()
        result = 31 * result + (neutralLabel?.hashCode() ?: 0)
        result = 31 * result + displayNegativeArrow.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnBoardingChoiceUIModel(image=$image, subtitle=$subtitle, title=$title, description=$description, positiveLabel=$positiveLabel, negativeLabel=$negativeLabel, neutralLabel=$neutralLabel, displayNegativeArrow=$displayNegativeArrow)"
    }
}
