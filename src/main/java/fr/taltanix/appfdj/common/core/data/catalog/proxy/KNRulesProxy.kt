package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Règlements
 * @property gameAddiction règlement de l'addiction aux jeux
 * @property anj règlement de l'addiction aux jeux
 * @property arjel règlement du VG
 * @property fdj mentions légales
 * @property loto règlement du loto (si différent du mode normal)
 * @property euromillions règlement du euromillions (si différent du mode normal)
 * @property joker règlement du joker (si différent du mode normal)
 * @property keno règlement du keno (si différent du mode normal)
 * @property amigo règlement du amigo (si différent du mode normal)
 * @property bingo règlement du bingo (si différent du mode normal)
 * @property qod règlement du question de départage
 * @property qvgdm règlement du QVGDM
 * @property abo règlement de l'abonnement aux jeux
 */
data class KNRulesProxy (
    val gameAddiction: String = "",
    val anj: String = "",
    val arjel: String = "",
    val fdj: String = "",
    val loto: String = "",
    val euromillions: String = "",
    val joker: String = "",
    val keno: String = "",
    val amigo: String = "",
    val bingo: String = "",
    val qod: String = "",
    val qvgdm: String = "",
    val abo: String = "",
)
