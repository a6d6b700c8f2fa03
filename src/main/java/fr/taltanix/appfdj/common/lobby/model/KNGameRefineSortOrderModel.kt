/*
 * Holds the title and action of one refine sort-order choice and exposes them through
 * KNLobbyGameRefineSortOrderModelProtocol, with value equality, so two instances built from equal
 * title and action compare and hash the same.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction

class KNGameRefineSortOrderModel(
    private val _gameRefineSortOrderTitle: String,
    private val _gameRefineSortOrderAction: KNAction
) : KNLobbyGameRefineSortOrderModelProtocol {

    //KNLobbyGameRefineSortOrderModelProtocol
    override val lobbyGameRefineSortOrderAction: KNAction
        get() = this._gameRefineSortOrderAction

    override val lobbyGameRefineSortOrderTitle: String
        get() = this._gameRefineSortOrderTitle

    /**
     * Compares the title first, then the action; any object of another class, even one
     * implementing the same protocol, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is KNGameRefineSortOrderModel -> return false
            this._gameRefineSortOrderTitle != other._gameRefineSortOrderTitle -> return false
            this._gameRefineSortOrderAction != other._gameRefineSortOrderAction -> return false
        }
        return true
    }

    /**
     * Mixes both fields with the multiplier 31 so equal objects always hash equally; a title hash
     * of 2 and an action hash of 5 give 2*31+5 = 67.
     */
    override fun hashCode(): Int {
        var result = this._gameRefineSortOrderTitle.hashCode()
        result = result * 31 + this._gameRefineSortOrderAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "KNGameRefineSortOrderModel(_gameRefineSortOrderTitle=${this._gameRefineSortOrderTitle}, _gameRefineSortOrderAction=${this._gameRefineSortOrderAction})"
    }
}
