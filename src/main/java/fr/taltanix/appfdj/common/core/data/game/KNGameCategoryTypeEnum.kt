/*
 * Game categories, each carrying a French display label, such as Tirage for RTG.
 */
package fr.taltanix.appfdj.common.core.data.game

/**
 * Games Category Type
 */
enum class KNGameCategoryTypeEnum(val label: String) {
    RTG("Tirage"),
    BINGO("Bingo Live"),
    ILLIKO_GRATTAGE("Illiko Grattage"),
    ILLIKO_EXCLU_WEB("Illiko Exclus Web")
}
