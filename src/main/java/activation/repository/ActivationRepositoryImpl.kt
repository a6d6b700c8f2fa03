/*
 * Repository holding remote and local JWT sources; as a Clearable, clearing it clears only the
 * local source.
 */
package activation.repository

import cache.clearable.Clearable
import jwt.datasource.JwtLocalDataSource
import jwt.datasource.JwtRemoteDataSource

class ActivationRepositoryImpl(
    private val jwtRemoteDataSource: JwtRemoteDataSource,
    private val jwtLocalDataSource: JwtLocalDataSource,
) : Clearable {

    override fun clear() {
        jwtLocalDataSource.clear()
    }

}
