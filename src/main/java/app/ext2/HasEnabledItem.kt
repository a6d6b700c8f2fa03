package app.ext2

import app.banner.BannerSliceModel
import app.banner.CountdownBannerModel

/**
 * リストに有効なカウントダウンアイテムが含まれているかどうかを判定します。
 *
 * このメソッドは、[CountdownBannerModel] のインスタンスで、カウントダウンが有効な
 * （[hasCountdown] が true の）アイテムが存在するかどうかをチェックします。
 *
 * @receiver チェックするリスト。
 * @return リストに有効なカウントダウンアイテムが含まれている場合は true、そうでない場合は false。
 *
 * @see CountdownBannerModel
 */
internal fun List<BannerSliceModel>.hasEnabledItem(): Boolean {
    // The safe cast skips items that are not countdown banners. An empty list returns false.
    return any {
        (it as? CountdownBannerModel)?.hasCountdown() == true
    }
}
