/*
 * Lists the user actions the home screen can raise, each as its own subtype, so a handler can use
 * an exhaustive when over them.
 */
package app.home

import app.mission.ui.CertificationData
import app.mission.ui.ChipUiModel.PromotionStateUiModel

/**
 * Each subtype overrides toString, so logs show these exact labels instead of the text a data
 * class would generate.
 */
sealed class HomeAction {
    /**
     * Carries the item's id and name together with the certification data needed to open it.
     */
    data class OpenCertification(
        val id: String,
        val name: String,
        val certificationData: CertificationData
    ) : HomeAction() {
        override fun toString(): String {
            return "OpenCertification(id=$id, name=$name, certificationData=$certificationData)"
        }
    }

    data object Refresh : HomeAction() {
        override fun toString(): String {
            return "Refresh"
        }
    }

    /**
     * The object subtypes carry no data, so each exists as a single shared instance.
     */
    data object Inpes : HomeAction() {
        override fun toString(): String {
            return "Inpes"
        }
    }

    data object DorviLio : HomeAction() {
        override fun toString(): String {
            return "DorviLio"
        }
    }

    data object DisplayScreen : HomeAction() {
        override fun toString(): String {
            return "DisplayScreen"
        }
    }

    /**
     * promotionData may be null, so whatever handles this action must cope with a promotion that
     * has no state.
     */
    data class OpenPromotion(
        val id: String,
        val name: String,
        val promotionData: PromotionStateUiModel?
    ) : HomeAction() {
        override fun toString(): String {
            return "OpenPromotion(id=$id, name=$name, promotionData=$promotionData)"
        }
    }

    /**
     * Carries only the id and name that identify which user info banner is being closed.
     */
    data class CloseUserInfoBanner(val id: String, val name: String) : HomeAction() {
        override fun toString(): String {
            return "CloseUserInfoBanner(id=$id, name=$name)"
        }
    }
}
