/*
 * True only when falconStatus and engineStatus both equal exactly "O", compared case-sensitively.
 */
package validation

import app.game.sheet.DaldeRel

fun DaldeRel.isBothOk(): Boolean {
    return falconStatus == "O" && engineStatus == "O"
}
