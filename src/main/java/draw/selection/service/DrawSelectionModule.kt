package draw.selection.service

import app.drawselection.datasource.DrawSelectionRemoteDataSource
import domain.draw.selection.DrawSelectionRepository
import draw.selection.repository.DrawSelectionRepositoryImpl
import drawselection.mapping.DrawSelectionMapper
import retrofit2.Retrofit

/**
 * Module providing network and repository instances for draw selection.
 */
object DrawSelectionModule {

    /**
     * Creates and returns a [DrawSelectionApi] service instance.
     *
     * @param retrofit Retrofit instance used to build the API.
     * @return [DrawSelectionApi] implementation.
     */
    fun createService(retrofit : Retrofit): DrawSelectionApi {
        // Passes the interface class so b() can build a DrawSelectionApi implementation from it.
        return retrofit.create(DrawSelectionApi::class.java)
    }

    /**
     * Creates a repository for handling draw selections using the provided data source and mapper.
     *
     * @param remoteDataSource remote data source for draw selections.
     * @param mapper mapper to map raw data.
     */
    fun createRepository(
        remoteDataSource: DrawSelectionRemoteDataSource,
        mapper : DrawSelectionMapper
    ): DrawSelectionRepository {
        // Each call builds a new repository. Named arguments keep remoteDataSource and mapper
        // paired correctly even if the constructor's parameter order changes.
        return DrawSelectionRepositoryImpl(
            remoteDataSource = remoteDataSource,
            mapper = mapper
        )
    }
}
