/*
 * Implements PromotionsRepository by returning the list from MyPromotionsLocalDataSource as is;
 * getPromotions suspends for as long as that source does.
 */
package promotions

import promotiondata.MyPromotionsLocalDataSource
import promotiondata.MyPromotionsRemoteDataSource
import mission.criteria.Promotion
import promotion.PromotionsRepository

class MyPromotionsRepositoryImpl(
    private val myPromotionsRemoteDataSource: MyPromotionsRemoteDataSource,
    private val myPromotionsLocalDataSource: MyPromotionsLocalDataSource,
) : PromotionsRepository {

    override suspend fun getPromotions(): List<Promotion> {
        return myPromotionsLocalDataSource.getPromotions()
    }

}
