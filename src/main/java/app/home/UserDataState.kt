/*
 * Holds the user data the home screen shows, either the certification states or a promotion.
 */
package app.home

import banner2.BannerPromotion
import certification.CertificationStates
import mission.criteria.Promotion

sealed class UserDataState {
    data class UserCertificationState(
        val certificationStates: CertificationStates
    ) : UserDataState() {
        override fun toString(): String {
            return "UserCertification(certificationStates=$certificationStates)"
        }
    }

    /**
     * The promotion is always present, while bannerPromotion may be null.
     */
    data class UserPromotionState(
        val promotion: Promotion,
        val bannerPromotion: BannerPromotion?
    ) : UserDataState() {
        /**
         * Like the certification state, toString drops the State suffix from the subtype name.
         */
        override fun toString(): String {
            return "UserPromotion(promotion=$promotion, bannerPromotion=$bannerPromotion)"
        }
    }
}
