/*
 * Lists four product types as plain constants with no attached data.
 */
package app.product

enum class ProductType {
    CATALOG,
    BINGO,
    ILLIKO_GRATTAGE,
    ILLIKO_EXCLU_WEB,
}
