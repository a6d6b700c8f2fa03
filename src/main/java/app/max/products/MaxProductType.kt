/*
 * Enumerates five internal product type constants carrying no extra data.
 */
package app.max.products

internal enum class MaxProductType {
    MAX_FDJ_WEB_PIW,
    MAX_FDJ_WEB_PID_HIGH,
    MAX_FDJ_WEB_PID_MED,
    MAX_FDJ_WEB_PID_LOW,
    MAX_CC_W
}
