package lobbyid

import app.product.ProductType
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum

/**
 * Gives the shared module's lobby id for a product type.
 */
fun ProductType.toLobbyIdEnum(): KNLobbyIdEnum {
    return when (this) {
        ProductType.CATALOG -> KNLobbyIdEnum.CATALOG
        ProductType.BINGO -> KNLobbyIdEnum.BINGO
        ProductType.ILLIKO_GRATTAGE -> KNLobbyIdEnum.ILLIKO_GRATTAGE
        ProductType.ILLIKO_EXCLU_WEB -> KNLobbyIdEnum.ILLIKO_EXCLUS_WEB
    }
}
