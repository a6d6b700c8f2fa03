/*
 * Maps each DrawType one to one onto a MainDrawGameType, with EDMS becoming EURODREAMS.
 */
package drawgame.coupon

import app.api.draw.DrawType
import fr.taltanix.domain.draw.common.model.MainDrawGameType

fun DrawType.toMainDrawGameType(): MainDrawGameType {
    // The when is an expression with no else branch, so it must cover every DrawType value to
    // compile.
    return when (this) {
        DrawType.LOTO -> MainDrawGameType.LOTO
        DrawType.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
        DrawType.GRAND_LOTO -> MainDrawGameType.GRAND_LOTO
        DrawType.EDMS -> MainDrawGameType.EURODREAMS
        DrawType.EUROMILLIONS -> MainDrawGameType.EUROMILLIONS
        DrawType.KENO -> MainDrawGameType.KENO
        DrawType.AMIGO -> MainDrawGameType.AMIGO
    }
}
