/*
 * Maps game types to the game ids used in draw announce and draw result requests. Both functions
 * return an empty string for types they do not list.
 */
package fr.taltanix.appfdj.common.draws.core.utils

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * EUROMILLIONS asks for two ids joined by a comma, and AMIGO is covered here but not in the result
 * mapping.
 */
fun KNGameTypeEnum.getDrawInfoAnnounceRequestGameId() : String =
    if(this == KNGameTypeEnum.LOTO)
    {
        "loto"
    }
    else if(this == KNGameTypeEnum.SUPER_LOTO)
    {
        "superloto"
    }
    else if(this == KNGameTypeEnum.LOTO_NOEL)
    {
        "grandloto"
    }
    else if(this == KNGameTypeEnum.EURODREAMS)
    {
        "eurodreams"
    }
    else if(this == KNGameTypeEnum.EUROMILLIONS)
    {
        "euromillions,mymillion"
    }
    else if(this == KNGameTypeEnum.KENO)
    {
        "keno"
    }
    else if(this == KNGameTypeEnum.AMIGO)
    {
        "amigo"
    }
    else
    {
        ""
    }

/**
 * Unlike the announce mapping, EUROMILLIONS gives a single id and AMIGO falls to the empty string.
 */
fun KNGameTypeEnum.getDrawInfoResultRequestGameId() : String =
    if(this == KNGameTypeEnum.LOTO)
    {
        "loto"
    }
    else if(this == KNGameTypeEnum.SUPER_LOTO)
    {
        "superloto"
    }
    else if(this == KNGameTypeEnum.LOTO_NOEL)
    {
        "grandloto"
    }
    else if(this == KNGameTypeEnum.EUROMILLIONS)
    {
        "euromillions"
    }
    else if(this == KNGameTypeEnum.EURODREAMS)
    {
        "eurodreams"
    }
    else if(this == KNGameTypeEnum.KENO)
    {
        "keno"
    }
    else
    {
        ""
    }
