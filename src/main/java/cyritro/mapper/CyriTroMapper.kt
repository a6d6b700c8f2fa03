/*
 * Converts CyriTro remote records into ActiveBlocking models, using the offer code as the id and
 * turning each known reason code into its blocking type.
 */
package cyritro.mapper

import blocking.ActiveBlocking
import blocking.ActiveBlockingType
import fr.taltanix.domain.legacy.data.model.cyritro.remote.CyriTroRemote

/**
 * Unrecognised or differently cased reasons become OTHER instead of failing.
 */
fun CyriTroRemote.toModel(): ActiveBlocking =
    ActiveBlocking(
        id = this.offerCode,
        type = when (this.reason) {
            "NEU" -> ActiveBlockingType.NEU
            "BET" -> ActiveBlockingType.BET
            "SFE" -> ActiveBlockingType.SFE
            "ADD" -> ActiveBlockingType.ADD
            "OPR" -> ActiveBlockingType.OPR
            else -> ActiveBlockingType.OTHER
        }
    )

fun List<CyriTroRemote>.toModels(): List<ActiveBlocking> =
    this.map(CyriTroRemote::toModel)
