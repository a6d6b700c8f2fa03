package y9

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Glide's DiskCacheStrategy constants under the names the code uses: b caches nothing on disk. */
object a_2 {
    @JvmField
    val b: DiskCacheStrategy = DiskCacheStrategy.NONE
}
