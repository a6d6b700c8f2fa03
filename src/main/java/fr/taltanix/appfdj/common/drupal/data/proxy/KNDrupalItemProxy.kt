/*
 * Holds the value types for page items and turns each one into a flat sequence of Parcel writes
 * that its CREATOR reads back in exactly the same order. The private constructors on the outer
 * class and on KNDrupalCarouselProxy let only classes declared inside them extend them. Each
 * subtype compares, hashes and prints all of its constructor fields, either by hand or through a
 * data class. Nullable nested objects are written as an int flag followed by their own fields,
 * while nullable routes go through writeParcelable, which records null by itself.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.common.proxy.KNImageProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction.KNRouting

/**
 * Parcelable proxies for the items of a Drupal page: carousels, banners and mentions.
 *
 * Implements [AndroidParcel] so that items can be written to and read from a [Parcel].
 */
abstract class KNDrupalItemProxy private constructor() : AndroidParcel {

    /**
     * Banner tied to one game, where game, image, format and gameType are required and action,
     * route, both count-down variants and the colour may be absent. Only title, description,
     * gameType and uid can be read from outside; the private fields are used only by equals,
     * hashCode, toString and writeToParcel.
     */
    class KNDrupalGameBannerProxy(
        val title: String?,
        val description: String?,
        val gameType: KNGameTypeEnum,
        val uid: String?,
        private val game: KNGameProxy,
        private val format: KNDrupalFormatBannerTypeEnum,
        private val image: KNImageProxy,
        private val action: KNDrupalActionProxy?,
        private val route: KNRouting?,
        private val countDown: KNDrupalCountDownProxy?,
        private val countDownV2: KNDrupalCountDownProxyV2?,
        private val backgroundColor: String?
    ) : KNDrupalItemProxy() {
        /**
         * Two banners are equal only when the other object is also a game banner and all twelve
         * fields match. Nested proxies are compared with their own equals, and two null values
         * count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNDrupalGameBannerProxy) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (gameType != other.gameType) return false
            if (uid != other.uid) return false
            if (game != other.game) return false
            if (format != other.format) return false
            if (image != other.image) return false
            if (action != other.action) return false
            if (route != other.route) return false
            if (countDown != other.countDown) return false
            if (countDownV2 != other.countDownV2) return false
            if (backgroundColor != other.backgroundColor) return false
            return true
        }

        override fun hashCode(): Int {
            // title is nullable, yet calling hashCode on it works: Kotlin's Any?.hashCode returns
            // 0 for null, which matches the ?: 0 used for the other nullable fields.
            var result = title.hashCode()
            // Each step multiplies by 31 and adds the next field, so field order matters: swapping
            // the values of description and uid changes the hash. Int overflow simply wraps.
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + gameType.hashCode()
            result = 31 * result + (uid?.hashCode() ?: 0)
            result = 31 * result + game.hashCode()
            result = 31 * result + format.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + (action?.hashCode() ?: 0)
            result = 31 * result + (route?.hashCode() ?: 0)
            result = 31 * result + (countDown?.hashCode() ?: 0)
            result = 31 * result + (countDownV2?.hashCode() ?: 0)
            result = 31 * result + (backgroundColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "KNDrupalGameBannerProxy(title=$title, description=$description, gameType=$gameType, uid=$uid, " +
                "game=$game, format=$format, image=$image, action=$action, route=$route, countDown=$countDown, " +
                "countDownV2=$countDownV2, backgroundColor=$backgroundColor)"

        /**
         * 0 declares that the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes the fields in the fixed order that createFromParcel reads. Adding, removing or
         * reordering a write here must be matched there, or every later read is shifted onto the
         * wrong bytes.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(description)
            // writeParcelable stores the class name ahead of the object's data, so readParcelable
            // can find its creator through the class loader it is given.
            dest.writeParcelable(gameType, flags)
            dest.writeString(uid)
            dest.writeParcelable(game, flags)
            // The enum is stored by its name. On read, a name with no matching constant makes
            // valueOf throw IllegalArgumentException.
            dest.writeString(format.name)
            dest.writeParcelable(image, flags)
            // Presence flag: 0 for null, or 1 followed by the action's own fields. Because
            // writeToParcel is called directly, no class name is written, so the reader must call
            // KNDrupalActionProxy.CREATOR itself.
            if (action == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                action.writeToParcel(dest, flags)
            }
            // route may be null, but writeParcelable records that itself, so unlike action it
            // needs no separate flag.
            dest.writeParcelable(route, flags)
            // Same 0/1 layout as action. A banner with only countDownV2 set writes 0 for
            // countDown, then 1 followed by the V2 fields.
            if (countDown == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                countDown.writeToParcel(dest, flags)
            }
            if (countDownV2 == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                countDownV2.writeToParcel(dest, flags)
            }
            // writeString accepts null, and readString on the other side returns it as null.
            dest.writeString(backgroundColor)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KNDrupalGameBannerProxy> = object : Parcelable.Creator<KNDrupalGameBannerProxy> {
                // Kotlin evaluates named arguments in the order they are written, which keeps this
                // sequence of reads aligned with the writes. The !! on gameType, game, format and
                // image throws NullPointerException if one of them comes back null. Each readInt()
                // placed before a nested creator consumes that object's presence flag.
                override fun createFromParcel(source: Parcel): KNDrupalGameBannerProxy =
                    KNDrupalGameBannerProxy(
                        title = source.readString(),
                        description = source.readString(),
                        gameType = source.readParcelable<KNGameTypeEnum>(KNDrupalGameBannerProxy::class.java.classLoader)!!,
                        uid = source.readString(),
                        game = source.readParcelable<KNGameProxy>(KNDrupalGameBannerProxy::class.java.classLoader)!!,
                        format = KNDrupalFormatBannerTypeEnum.valueOf(source.readString()!!),
                        image = source.readParcelable<KNImageProxy>(KNDrupalGameBannerProxy::class.java.classLoader)!!,
                        action = if (source.readInt() == 0) null else KNDrupalActionProxy.CREATOR.createFromParcel(source),
                        route = source.readParcelable<KNRouting>(KNDrupalGameBannerProxy::class.java.classLoader),
                        countDown = if (source.readInt() == 0) null else KNDrupalCountDownProxy.CREATOR.createFromParcel(source),
                        countDownV2 = if (source.readInt() == 0) null else KNDrupalCountDownProxyV2.CREATOR.createFromParcel(source),
                        backgroundColor = source.readString()
                    )

                // Returns an array of the requested size with every slot set to null.
                override fun newArray(size: Int): Array<KNDrupalGameBannerProxy?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a single non-null text body, and its parcel form is just that one string.
     */
    class KNDrupalMentionsProxy(
        val content: String
    ) : KNDrupalItemProxy() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNDrupalMentionsProxy) return false
            if (content != other.content) return false
            return true
        }

        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String = "KNDrupalMentionsProxy(content=$content)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(content)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KNDrupalMentionsProxy> = object : Parcelable.Creator<KNDrupalMentionsProxy> {
                // content is non-null, so a null read here means the parcel does not follow this
                // layout, and !! then throws.
                override fun createFromParcel(source: Parcel): KNDrupalMentionsProxy =
                    KNDrupalMentionsProxy(
                        content = source.readString()!!
                    )

                override fun newArray(size: Int): Array<KNDrupalMentionsProxy?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Titled banner carrying a list of KNDrupalValoItemProxy entries. bannerType is private and is
     * used only in equality, the hash, toString and the parcel.
     */
    class KNDrupalValoBannerProxy(
        val uid: String?,
        private val bannerType: KNDrupalBannerTypeEnum,
        val title: String,
        val items: List<KNDrupalValoItemProxy>
    ) : KNDrupalItemProxy() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNDrupalValoBannerProxy) return false
            if (uid != other.uid) return false
            if (bannerType != other.bannerType) return false
            if (title != other.title) return false
            // List equality goes element by element in order, so the same items in a different
            // order make two banners unequal.
            if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            var result = uid?.hashCode() ?: 0
            result = 31 * result + bannerType.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String =
            "KNDrupalValoBannerProxy(uid=$uid, bannerType=$bannerType, title=$title, items=$items)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uid)
            dest.writeString(bannerType.name)
            dest.writeString(title)
            // The list is written as a count followed by each item's own fields, with no class
            // names. Three items give the int 3 and then three item blocks, while an empty list
            // gives just 0. Every element is therefore read back through
            // KNDrupalValoItemProxy.CREATOR.
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KNDrupalValoBannerProxy> =
                object : Parcelable.Creator<KNDrupalValoBannerProxy> {
                    // List(n) calls its lambda n times in index order, so each call reads the next
                    // item block from the parcel.
                    override fun createFromParcel(source: Parcel): KNDrupalValoBannerProxy =
                        KNDrupalValoBannerProxy(
                            uid = source.readString(),
                            bannerType = KNDrupalBannerTypeEnum.valueOf(source.readString()!!),
                            title = source.readString()!!,
                            items = List(source.readInt()) {
                                KNDrupalValoItemProxy.CREATOR.createFromParcel(source)
                            }
                        )

                    override fun newArray(size: Int): Array<KNDrupalValoBannerProxy?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Banner that pairs a description with one required KNDrupalObteVikAmountProxy; uid is the
     * only nullable field.
     */
    class KNDrupalObteVikBannerProxy(
        val uid: String?,
        private val bannerType: KNDrupalBannerTypeEnum,
        val description: String,
        val obteVik: KNDrupalObteVikAmountProxy
    ) : KNDrupalItemProxy() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNDrupalObteVikBannerProxy) return false
            if (uid != other.uid) return false
            if (bannerType != other.bannerType) return false
            if (description != other.description) return false
            // The nested amount is compared with its own equals, so its definition of equality
            // decides this result.
            if (obteVik != other.obteVik) return false
            return true
        }

        override fun hashCode(): Int {
            var result = uid?.hashCode() ?: 0
            result = 31 * result + bannerType.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + obteVik.hashCode()
            return result
        }

        override fun toString(): String =
            "KNDrupalObteVikBannerProxy(uid=$uid, bannerType=$bannerType, description=$description, " +
                "obteVik=$obteVik)"

        override fun describeContents(): Int = 0

        /**
         * The layout is uid, bannerType name, description, then the nested obteVik data.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uid)
            dest.writeString(bannerType.name)
            dest.writeString(description)
            // obteVik is non-null, so it is written in place with no presence flag. Its
            // CREATOR must consume exactly what its writeToParcel produced, or the fields after it
            // are misread.
            obteVik.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KNDrupalObteVikBannerProxy> = object : Parcelable.Creator<KNDrupalObteVikBannerProxy> {
                // The amount carries no presence flag, so its creator is called right after
                // description is read.
                override fun createFromParcel(source: Parcel): KNDrupalObteVikBannerProxy =
                    KNDrupalObteVikBannerProxy(
                        uid = source.readString(),
                        bannerType = KNDrupalBannerTypeEnum.valueOf(source.readString()!!),
                        description = source.readString()!!,
                        obteVik = KNDrupalObteVikAmountProxy.CREATOR.createFromParcel(source)
                    )

                override fun newArray(size: Int): Array<KNDrupalObteVikBannerProxy?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * General banner with a format, text, a required image and an optional action, route, schedule
     * list, count-down and colour. Unlike the game banner, title and description are non-null and
     * most fields are public.
     */
    class KNDrupalClassicBannerProxy(
        val uid: String?,
        private val bannerType: KNDrupalBannerTypeEnum,
        val format: KNDrupalFormatBannerTypeEnum,
        val title: String,
        val description: String,
        val image: KNImageProxy,
        val action: KNDrupalActionProxy?,
        val route: KNRouting?,
        val scheduled: List<KNDrupalScheduledProxy>?,
        val countDown: KNDrupalCountDownProxy?,
        private val backgroundColor: String?
    ) : KNDrupalItemProxy() {
        /**
         * scheduled is compared as a list, so null and empty differ, and element order counts.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNDrupalClassicBannerProxy) return false
            if (uid != other.uid) return false
            if (bannerType != other.bannerType) return false
            if (format != other.format) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (image != other.image) return false
            if (action != other.action) return false
            if (route != other.route) return false
            if (scheduled != other.scheduled) return false
            if (countDown != other.countDown) return false
            if (backgroundColor != other.backgroundColor) return false
            return true
        }

        override fun hashCode(): Int {
            var result = uid?.hashCode() ?: 0
            result = 31 * result + bannerType.hashCode()
            result = 31 * result + format.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + (action?.hashCode() ?: 0)
            result = 31 * result + (route?.hashCode() ?: 0)
            result = 31 * result + (scheduled?.hashCode() ?: 0)
            result = 31 * result + (countDown?.hashCode() ?: 0)
            result = 31 * result + (backgroundColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "KNDrupalClassicBannerProxy(uid=$uid, bannerType=$bannerType, format=$format, title=$title, " +
                "description=$description, image=$image, action=$action, route=$route, scheduled=$scheduled, " +
                "countDown=$countDown, backgroundColor=$backgroundColor)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uid)
            dest.writeString(bannerType.name)
            dest.writeString(format.name)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeParcelable(image, flags)
            if (action == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                action.writeToParcel(dest, flags)
            }
            dest.writeParcelable(route, flags)
            // A present scheduled list needs two ints, the flag and then the size. null writes
            // just 0, an empty list writes 1 then 0, and two entries write 1, 2 and two scheduled
            // blocks, so null and empty come back as different values.
            if (scheduled == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(scheduled.size)
                scheduled.forEach { it.writeToParcel(dest, flags) }
            }
            if (countDown == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                countDown.writeToParcel(dest, flags)
            }
            // backgroundColor is the last field in this layout and is read last by
            // createFromParcel.
            dest.writeString(backgroundColor)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KNDrupalClassicBannerProxy> = object : Parcelable.Creator<KNDrupalClassicBannerProxy> {
                // For scheduled, the flag is read first and the size only when the flag is not 0.
                // List(size) then reads that many KNDrupalScheduledProxy blocks before countDown's
                // flag is reached.
                override fun createFromParcel(source: Parcel): KNDrupalClassicBannerProxy =
                    KNDrupalClassicBannerProxy(
                        uid = source.readString(),
                        bannerType = KNDrupalBannerTypeEnum.valueOf(source.readString()!!),
                        format = KNDrupalFormatBannerTypeEnum.valueOf(source.readString()!!),
                        title = source.readString()!!,
                        description = source.readString()!!,
                        image = source.readParcelable<KNImageProxy>(KNDrupalClassicBannerProxy::class.java.classLoader)!!,
                        action = if (source.readInt() == 0) null else KNDrupalActionProxy.CREATOR.createFromParcel(source),
                        route = source.readParcelable<KNRouting>(KNDrupalClassicBannerProxy::class.java.classLoader),
                        scheduled = if (source.readInt() == 0) null else List(source.readInt()) { KNDrupalScheduledProxy.CREATOR.createFromParcel(source) },
                        countDown = if (source.readInt() == 0) null else KNDrupalCountDownProxy.CREATOR.createFromParcel(source),
                        backgroundColor = source.readString()
                    )

                override fun newArray(size: Int): Array<KNDrupalClassicBannerProxy?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Second closed level of the hierarchy: only the two carousel types declared inside it extend
     * it. Both supply their fields as overrides of KNDrupalCarouselProxyProtocol properties.
     */
    abstract class KNDrupalCarouselProxy private constructor() : KNDrupalItemProxy(), KNDrupalCarouselProxyProtocol {

        /**
         * Carousel whose uid, type, title, description and items are required; only action may be
         * null.
         */
        class KNDrupalClassicCarouselProxy(
            override val uid: String,
            override val carouselType: KNDrupalCarouselTypeEnum,
            override val title: String,
            override val description: String,
            override val items: List<KNDrupalCarouselItemProxy>,
            override val action: KNDrupalActionProxy?
        ) : KNDrupalCarouselProxy() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is KNDrupalClassicCarouselProxy) return false
                if (uid != other.uid) return false
                if (carouselType != other.carouselType) return false
                if (title != other.title) return false
                if (description != other.description) return false
                // items is compared as a list, element by element in order, using each item's
                // equals.
                if (items != other.items) return false
                if (action != other.action) return false
                return true
            }

            override fun hashCode(): Int {
                var result = uid?.hashCode() ?: 0
                result = 31 * result + carouselType.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + description.hashCode()
                result = 31 * result + items.hashCode()
                result = 31 * result + (action?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String =
                "KNDrupalClassicCarouselProxy(uid=$uid, carouselType=$carouselType, title=$title, " +
                    "description=$description, items=$items, action=$action)"

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(uid)
                dest.writeString(carouselType.name)
                dest.writeString(title)
                dest.writeString(description)
                dest.writeInt(items.size)
                // Unlike the banner lists, each item goes through writeParcelable, which stores
                // its concrete class name. readParcelable then picks the creator from that name,
                // so an item of any Parcelable class assignable to KNDrupalCarouselItemProxy comes
                // back as that class.
                items.forEach { item -> dest.writeParcelable(item, flags) }
                if (action == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    action.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNDrupalClassicCarouselProxy> = object : Parcelable.Creator<KNDrupalClassicCarouselProxy> {
                    // uid is read with !!, matching its non-null type, so a parcel whose first
                    // string is null throws here.
                    override fun createFromParcel(source: Parcel): KNDrupalClassicCarouselProxy =
                        KNDrupalClassicCarouselProxy(
                            uid = source.readString()!!,
                            carouselType = KNDrupalCarouselTypeEnum.valueOf(source.readString()!!),
                            title = source.readString()!!,
                            description = source.readString()!!,
                            items = List(source.readInt()) {
                                // This class's class loader is passed to readParcelable to resolve
                                // the item class name stored by writeParcelable.
                                source.readParcelable<KNDrupalCarouselItemProxy>(
                                    KNDrupalClassicCarouselProxy::class.java.classLoader
                                )!!
                            },
                            action = if (source.readInt() == 0) null else KNDrupalActionProxy.CREATOR.createFromParcel(source)
                        )

                    override fun newArray(size: Int): Array<KNDrupalClassicCarouselProxy?> =
                        arrayOfNulls(size)
                }
            }
        }

        /**
         * As a data class, it gets equals, hashCode, toString and copy generated from all eight
         * constructor properties, including widgetType and activatedFilters. Its defaults let a
         * widget be built from widgetType and carouselType alone, with empty text, no items, no
         * action and zero filters.
         */
        data class KNDrupalWidgetCarouselProxy(
            val widgetType : KNDrupalWidgetCarouselTypeEnum,
            override val uid: String = "",
            override val carouselType: KNDrupalCarouselTypeEnum,
            override val title: String = "",
            override val description: String = "",
            override val items: List<KNDrupalCarouselItemProxy> = emptyList(),
            override val action: KNDrupalActionProxy? = null,
            val activatedFilters: Int = 0
        ) : KNDrupalCarouselProxy() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The layout is the classic carousel's, with widgetType added in front and
                // activatedFilters at the end. Each creator reads only its own order, so a parcel
                // from one type cannot be read by the other.
                dest.writeString(widgetType.name)
                dest.writeString(uid)
                dest.writeString(carouselType.name)
                dest.writeString(title)
                dest.writeString(description)
                dest.writeInt(items.size)
                // Items carry their class names here too, which matches the readParcelable calls
                // in the creator.
                items.forEach { item -> dest.writeParcelable(item, flags) }
                if (action == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    action.writeToParcel(dest, flags)
                }

                // activatedFilters comes after the action block, so the reader reaches it only
                // after consuming the action flag and, when the flag is 1, the action fields.
                dest.writeInt(activatedFilters)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KNDrupalWidgetCarouselProxy> =
                    object : Parcelable.Creator<KNDrupalWidgetCarouselProxy> {
                        // The default empty strings for uid, title and description survive the
                        // round trip: writeString stores an empty string rather than null, so the
                        // !! reads pass.
                        override fun createFromParcel(source: Parcel): KNDrupalWidgetCarouselProxy =
                            KNDrupalWidgetCarouselProxy(
                                widgetType = KNDrupalWidgetCarouselTypeEnum.valueOf(
                                    source.readString()!!
                                ),
                                uid = source.readString()!!,
                                carouselType = KNDrupalCarouselTypeEnum.valueOf(
                                    source.readString()!!
                                ),
                                title = source.readString()!!,
                                description = source.readString()!!,
                                items =  List(source.readInt()) {
                                    // As in the classic carousel, each item's creator is found
                                    // from its stored class name through this class's loader.
                                    source.readParcelable<KNDrupalCarouselItemProxy> (
                                        KNDrupalWidgetCarouselProxy::class.java.classLoader
                                    )!!
                                },
                                action = if (source.readInt() == 0) null else
                                    KNDrupalActionProxy.CREATOR.createFromParcel(source),
                                activatedFilters = source.readInt()
                            )

                        // Returns an array of the requested size with every slot set to null.
                        override fun newArray(size: Int): Array<KNDrupalWidgetCarouselProxy?> =
                            arrayOfNulls(size)
                    }
            }
        }
    }
}
