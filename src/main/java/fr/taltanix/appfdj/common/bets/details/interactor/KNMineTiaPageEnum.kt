/*
 * The two detail pages that the init rules tell apart.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

enum class KNMineTiaPageEnum
{
    DETAILS,
    DETAILS_DEEP;
}
