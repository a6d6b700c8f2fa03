/*
 * Lists the actions a promotion can trigger, from opening its details or a web page to three
 * upload steps.
 */
package app.home

import app.banner.TextUIModel

sealed class PromotionAction {
    /**
     * promotionTitle is a TextUIModel rather than a plain String.
     */
    data class OpenPromotionDetails(val promotionId: String, val promotionTitle: TextUIModel) : PromotionAction() {
        override fun toString(): String {
            return "OpenPromotionDetails(promotionId=$promotionId, promotionTitle=$promotionTitle)"
        }
    }

    /**
     * Carries only the address to open.
     */
    data class OpenWebView(val url: String) : PromotionAction() {
        override fun toString(): String {
            return "WebView(url=$url)"
        }
    }

    /**
     * The three upload actions carry no data, so each is a single shared instance and the handler
     * tells them apart by type.
     */
    data object UploadDocumentId : PromotionAction() {
        override fun toString(): String {
            return "UploadDocumentID"
        }
    }

    data object UploadDocumentAdd : PromotionAction() {
        override fun toString(): String {
            return "UploadDocumentADD"
        }
    }

    data object UploadCodeConf : PromotionAction() {
        override fun toString(): String {
            return "UploadCodeConf"
        }
    }
}
