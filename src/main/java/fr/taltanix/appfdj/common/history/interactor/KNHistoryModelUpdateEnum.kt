/*
 * Lists the parts of the history model that may need refreshing. Each constant decides, for the
 * first load (`init`) and for later loads (`update`), whether it applies. The decision uses the
 * login state and the old and new KNSolviVexProxy.
 */
package fr.taltanix.appfdj.common.history.interactor

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy

enum class KNHistoryModelUpdateEnum {
    /**
     * Applies only when logged in and the state changed. For example, logged = true with equal
     * states gives false, so nothing is refreshed.
     */
    BETS {
        override fun init(
            logged: Boolean,
            oldState: KNSolviVexProxy,
            newState: KNSolviVexProxy
        ): Boolean = logged && oldState != newState

        override fun update(
            logged: Boolean,
            oldState: KNSolviVexProxy,
            newState: KNSolviVexProxy
        ): Boolean = logged && oldState != newState
    },
    /**
     * Depends on login alone and ignores both states, so it is selected on every init or update
     * while logged in.
     */
    SECURITY_INFO {
        override fun init(
            logged: Boolean,
            oldState: KNSolviVexProxy,
            newState: KNSolviVexProxy
        ): Boolean = logged

        override fun update(
            logged: Boolean,
            oldState: KNSolviVexProxy,
            newState: KNSolviVexProxy
        ): Boolean = logged
    };

    /**
     * Default for constants that do not override it: always include on init.
     */
    open fun init(
        logged: Boolean,
        oldState: KNSolviVexProxy,
        newState: KNSolviVexProxy
    ): Boolean = true

    /**
     * Default for constants that do not override it: never include on update.
     */
    open fun update(
        logged: Boolean,
        oldState: KNSolviVexProxy,
        newState: KNSolviVexProxy
    ): Boolean = false
}
