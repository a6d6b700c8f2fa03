/*
 * Provider functions that open the Room database and build DAOs, local data sources and
 * repositories on top of it. provideDatabase yields the AppDatabase, and each DAO provider reads
 * one DAO from it. Each data source provider wraps a DAO together with mappers and
 * CoroutineDispatchers, and the repository providers expose those data sources behind interfaces.
 * Data thus moves from database to DAO to data source to repository, and the caller must hand each
 * layer's result to the next. The class keeps no state: apart from the DAO getters, each function
 * constructs a new object from its arguments.
 */
package app.database.config

import android.content.Context
import androidx.room.Room
import app.bet.BetMapper
import app.bet.grid.BetGridRepository
import app.converters.OffsetDateTimeConverter
import app.factory.BavMapper
import app.ralsavia.mapper.BetToRalsaViaMapper
import app.ralsavia.mapper.RalsaViaBetMapper
import app.ralsavia.mapper.RalsaViaGridMapper
import app.ralsavia.mapper.RalsaViaJokerPlusMapper
import app.ralsavia.mapper.RalsaViaSubscriptionMapper
import app.segmentation.SegmentationDataSource
import app.segmentation2.SegmentationMapper
import app.ticket.TicketDao
import app.ticket.TicketRoomDataSource
import app.time.TimeZoneInfo
import app.winnings.WinningsCalculator
import bav.local.BavDao
import bav.local.BavLocalDataSource
import bet.receipt.BetRepository
import bet.receipt.ReceiptRepository
import bet.receipt.ReceiptSyncer
import bettype.source.BetTypesSource
import core.dispatchers.CoroutineDispatchers
import favorite.FavoriteRepositoryImpl
import favorite.dao.FavoriteDao
import favorite.datasource.FavoriteDataSource
import favorite.mapper.FavoriteBetGridMapper
import favorite.mapper.FavoriteEntityMapper
import ralsavia.dao.RalsaViaDao
import ralsavia.data.RalsaViaMigrationRepositoryImpl
import ralsavia.data.RalsaViaRepositoryImpl
import ralsavia.datasource.RalsaViaDataSource
import fr.taltanix.tech.core.data.AppDatabase
import segmentation.data.BetDao
import java.util.TimeZone

class DatabaseModule {
    /**
     * Joins the BavDao from provideHistoryDao with the BavMapper and the dispatchers into a
     * BavLocalDataSource.
     */
    fun provideRepository(
        dao: BavDao,
        mapper: BavMapper,
        dispatcherProvider: CoroutineDispatchers
    ): BavLocalDataSource {
        return BavLocalDataSource(dao, mapper, dispatcherProvider)
    }

    /**
     * Despite its name, this returns the BavDao that provideRepository takes.
     */
    fun provideHistoryDao(db: AppDatabase): BavDao =
        db.bavDao()

    fun provideFavoriteDao(db: AppDatabase): FavoriteDao =
        db.favoriteDao()

    /**
     * Despite its name, this returns a FavoriteDataSource, which provideFavoriteDataSource then
     * exposes as a BetGridRepository.
     */
    fun provideFavoriteRepository(
        favoriteDao: FavoriteDao,
        favoriteEntityMapper: FavoriteEntityMapper,
        favoriteBetGridMapper: FavoriteBetGridMapper,
        dispatchers: CoroutineDispatchers
    ): FavoriteDataSource {
        return FavoriteDataSource(
            favoriteDao,
            favoriteEntityMapper,
            favoriteBetGridMapper,
            dispatchers
        )
    }

    /**
     * This is the DAO that provideRalsaViaRepository takes as its first argument.
     */
    fun provideRalsaViaDao(db: AppDatabase): RalsaViaDao =
        db.ralsaViaDao()

    /**
     * The BetToRalsaViaMapper arrives as ralsaViaEntityMapper. All seven arguments are passed by
     * position, so their order must match the RalsaViaDataSource constructor.
     */
    fun provideRalsaViaRepository(
        ralsaViaDao: RalsaViaDao,
        ralsaViaEntityMapper: BetToRalsaViaMapper,
        ralsaViaSubscriptionMapper: RalsaViaSubscriptionMapper,
        ralsaViaGridMapper: RalsaViaGridMapper,
        ralsaViaJokerPlusMapper: RalsaViaJokerPlusMapper,
        ralsaViaBetMapper: RalsaViaBetMapper,
        dispatchers: CoroutineDispatchers
    ): RalsaViaDataSource {
        return RalsaViaDataSource(
            ralsaViaDao,
            ralsaViaEntityMapper,
            ralsaViaSubscriptionMapper,
            ralsaViaGridMapper,
            ralsaViaJokerPlusMapper,
            ralsaViaBetMapper,
            dispatchers
        )
    }

    /**
     * Room chooses the migration that jumps furthest from the start version. On an upgrade from 7
     * to 10, for example, it runs migration7To10 alone instead of chaining three steps. With
     * fallbackToDestructiveMigration, a start version that these pairs do not connect to the
     * current version makes Room drop and recreate the tables rather than fail, so stored data is
     * lost.
     */
    fun provideDatabase(
        context: Context,
        offsetDateTimeConverter: OffsetDateTimeConverter
    ): AppDatabase {
        // The database file is named room-database, and the OffsetDateTimeConverter is registered
        // as the given instance, so the caller decides how it is built.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java, "room-database"
        )
            .addTypeConverter(offsetDateTimeConverter)
            .addMigrations(
                DatabaseMigrations.migration7To8,
                DatabaseMigrations.migration7To9,
                DatabaseMigrations.migration8To9,
                DatabaseMigrations.migration7To10,
                DatabaseMigrations.migration8To10,
                DatabaseMigrations.migration9To10,
            ).fallbackToDestructiveMigration().build()
    }

    /**
     * This BetDao feeds provideBetRepository.
     */
    fun provideBetDao(db: AppDatabase): BetDao = db.betDao()

    /**
     * Despite its name, this returns a SegmentationDataSource that pairs the BetDao with the
     * SegmentationMapper.
     */
    fun provideBetRepository(
        dao: BetDao,
        mapper: SegmentationMapper,
        dispatchers: CoroutineDispatchers
    ): SegmentationDataSource {
        return SegmentationDataSource(dao, mapper, dispatchers)
    }

    fun provideTicketDao(db: AppDatabase): TicketDao {
        return db.ticketDao()
    }

    /**
     * Returns a TicketRoomDataSource typed as ReceiptRepository.ReceiptLocalSource, so callers
     * reach it only through that interface.
     */
    fun provideTicketRepository(
        dao: TicketDao,
        mapper: BetMapper,
        dispatcherProvider: CoroutineDispatchers
    ): ReceiptRepository.ReceiptLocalSource {
        return TicketRoomDataSource(dao, mapper, dispatcherProvider)
    }


    /**
     * Takes the FavoriteDataSource built by provideFavoriteRepository and wraps it in
     * FavoriteRepositoryImpl.
     */
    fun provideFavoriteDataSource(
        favoriteDataSource: FavoriteDataSource,
    ): BetGridRepository {
        return FavoriteRepositoryImpl(favoriteDataSource)
    }

    /**
     * Wraps RalsaViaDataSource in RalsaViaMigrationRepositoryImpl, exposed as ReceiptSyncer,
     * with the bet types source and winnings calculator.
     */
    fun provideRalsaViaBetRepository(
        ralsaViaDataSource: RalsaViaDataSource,
        betConfigRepository: BetTypesSource,
        multiplesUtils: WinningsCalculator,
    ): ReceiptSyncer {
        return RalsaViaMigrationRepositoryImpl(
            ralsaViaDataSource,
            betConfigRepository,
            multiplesUtils
        )
    }

    /**
     * The same RalsaViaDataSource type also backs BetRepository through RalsaViaRepositoryImpl.
     */
    fun provideRalsaViaDataSource(
        ralsaViaDataSource: RalsaViaDataSource,
    ): BetRepository {
        return RalsaViaRepositoryImpl(ralsaViaDataSource)
    }


    /**
     * Wraps whatever TimeZone the caller passes; this function does not read the device zone.
     */
    fun provideTimeZoneInfo(timeZone: TimeZone): TimeZoneInfo =
        TimeZoneInfo(timeZone)
}
