/*
 * Empty marker contract implemented by KNMineTiaMultichancesGridInfoModel; it declares no members.
 */
package fr.taltanix.appfdj.common.bets.details.model

public interface KNMineTiaMultichancesGridInfoModelProtocol {

}
