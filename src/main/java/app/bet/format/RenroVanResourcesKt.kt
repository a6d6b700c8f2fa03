/*
 * Maps the listed RenroVan values to integer resource ids from RenroVanResIds, one function for
 * titles and one for subtitles, both covering the same seven values.
 */
package app.bet.format

import bet.RenroVanResIds
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Gives the title id for each of the seven listed values; when a value gets an entry here,
 * getSubtitleRes needs a matching one.
 */
fun RenroVan.getTitleRes(): Int = when (this) {
    RenroVan.EURODREAMS -> RenroVanResIds.EURODREAMS_TITLE
    RenroVan.GRAND_LOTO -> RenroVanResIds.GRAND_LOTO_TITLE
    RenroVan.LOTO -> RenroVanResIds.LOTO_TITLE
    RenroVan.SUPER_LOTO -> RenroVanResIds.SUPER_LOTO_TITLE
    RenroVan.KENO -> RenroVanResIds.KENO_TITLE
    RenroVan.EUROMILLIONS -> RenroVanResIds.EUROMILLIONS_TITLE
	RenroVan.CRESCENDO -> RenroVanResIds.CRESCENDO_TITLE
    else -> throw Exception("WIP")
}

/**
 * Mirrors getTitleRes with subtitle ids, so both functions must list the same values.
 */
fun RenroVan.getSubtitleRes(): Int = when (this) {
    RenroVan.EURODREAMS -> RenroVanResIds.EURODREAMS_SUBTITLE
    RenroVan.GRAND_LOTO -> RenroVanResIds.GRAND_LOTO_SUBTITLE
    RenroVan.LOTO -> RenroVanResIds.LOTO_SUBTITLE
    RenroVan.SUPER_LOTO -> RenroVanResIds.SUPER_LOTO_SUBTITLE
    RenroVan.KENO -> RenroVanResIds.KENO_SUBTITLE
    RenroVan.EUROMILLIONS -> RenroVanResIds.EUROMILLIONS_SUBTITLE
	RenroVan.CRESCENDO -> RenroVanResIds.CRESCENDO_SUBTITLE
    else -> throw Exception("WIP")
}
