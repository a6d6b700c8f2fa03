/*
 * Abstract database type extending BaseDatabase that exposes one DAO accessor each for bav,
 * favorite, RalsaVia, bet and ticket data. A concrete subclass provides them.
 */
package fr.taltanix.tech.core.data

import bav.local.BavDao
import segmentation.data.BetDao
import database.BaseDatabase
import favorite.dao.FavoriteDao
import ralsavia.dao.RalsaViaDao
import app.ticket.TicketDao

abstract class AppDatabase : BaseDatabase() {

    abstract fun bavDao(): BavDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun ralsaViaDao(): RalsaViaDao
    abstract fun betDao(): BetDao
    abstract fun ticketDao(): TicketDao

    companion object

}
