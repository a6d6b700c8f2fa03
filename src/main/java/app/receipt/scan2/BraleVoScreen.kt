/*
 * Names the receipt scanner's screens and actions as PageInfo entries, each with a page and
 * chapter levels that default to null.
 */
package app.receipt.scan2

import analytics2.PageInfo

enum class BraleVoScreen(override val page   : String,
                             override val chapter: String? = null,
                             override val subChapter: String?    = null,
                             override val subSubChapter: String? = null) : PageInfo {
    RECEIPT_SCAN_VIEW               (page = "scanner_recu"),
    RECEIPT_SCAN_BAV_RECEIPT_CHOICE_VIEW(page = "scanner_recu", chapter = "choix_recu"),
    RECEIPT_SCAN_TORCH        (page = "scanner_recu", chapter = "flash"),
    RECEIPT_SCAN_MANUAL_INPUT (page = "scanner_recu", chapter = "saisir_code"),
    RECEIPT_SCAN_MY_RECEIPTS  (page = "scanner_recu", chapter = "mes_recus_scannes"),
    /**
     * Only this entry sets subChapter, to the literal "{s}"; it shares page and chapter with the
     * choice view above, and no entry sets subSubChapter.
     */
    RECEIPT_SCAN_BAV_RECEIPT_CHOICE_SELECTION       (page = "scanner_recu", chapter = "choix_recu",    subChapter = "{s}"),
    RECEIPT_SCAN_BAV (page = "scanner_recu", chapter = "mes_coupons"),
    ;
}
