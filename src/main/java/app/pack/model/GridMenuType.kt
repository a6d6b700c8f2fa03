/*
 * Lists the four grid menu kinds that GridMenuModel.type takes.
 */
package app.pack.model

enum class GridMenuType {
    FLASH,
    FLASH_MULTIPLE,
    FAVORITES,
    LAST_BET
}
