/*
 * Parcelable game detail model whose writeToParcel and CREATOR must stay in lockstep, because the
 * parcel holds the fields in one fixed sequence. Some nested models are written inline through
 * their own writeToParcel and read back with their CREATOR, with no class name stored. Others go
 * through writeParcelable, which stores a class name, and lists are prefixed with their count.
 * Nullable fields carry a 0 or 1 flag, except those written with writeParcelable, which records
 * null itself.
 */
package fr.taltanix.apps.maitre.dalderel.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.apps.maitre.tiles.carousel.models.Sticker
import fr.taltanix.apps.maitre.ui.base.model.PlayModel

class DaldeRelModel(
    val banner: BannerDaldeRelModel,
    val sticker: Sticker?,
    val name: String,
    val subName: String,
    val info: List<InfoModel>,
    val infoCard: List<InfoCardModel>,
    val descriptionH1: String,
    val descriptionH2: String?,
    val descriptionH3: String?,
    val description: String,
    val slider: List<SliderModel>,
    val legals: LegalsModel,
    val play: PlayModel?,
    val replay: VideoReplayModel?,
    val gameCategory: KNGameCategoryTypeEnum?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DaldeRelModel> {
            override fun createFromParcel(source: Parcel): DaldeRelModel {
                return DaldeRelModel(
                    BannerDaldeRelModel.CREATOR.createFromParcel(source),
                    source.readParcelable(DaldeRelModel::class.java.classLoader),
                    source.readString()!!,
                    source.readString()!!,
                    mutableListOf<InfoModel>().also { list ->
                        repeat(source.readInt()) { list.add(InfoModel.CREATOR.createFromParcel(source)) }
                    },
                    mutableListOf<InfoCardModel>().also { list ->
                        repeat(source.readInt()) { list.add(InfoCardModel.CREATOR.createFromParcel(source)) }
                    },
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    mutableListOf<SliderModel?>().also { list ->
                        repeat(source.readInt()) {
                            // Each slider item is read with this class's loader from the class
                            // name that writeParcelable stored for it.
                            list.add(
                                source.readParcelable(
                                    DaldeRelModel::class.java.classLoader
                                )
                            )
                        }
                    } as List<SliderModel>,
                    LegalsModel.CREATOR.createFromParcel(source),
                    source.readParcelable(DaldeRelModel::class.java.classLoader),
                    if (source.readInt() == 0) null else VideoReplayModel.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() == 0) null else KNGameCategoryTypeEnum.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<DaldeRelModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Written inline with no class name, so the creator must call BannerDaldeRelModel.CREATOR
        // directly at this position.
        banner.writeToParcel(this, flags)
        writeParcelable(sticker, flags)
        writeString(name)
        writeString(subName)
        // The count comes first, then each InfoModel inline. For example, two items write 2
        // followed by two icon, label and value triples, and the creator repeats its read twice.
        writeInt(info.size)
        info.forEach { it.writeToParcel(this, flags) }

        writeInt(infoCard.size)
        infoCard.forEach { it.writeToParcel(this, flags) }
        writeString(descriptionH1)
        writeString(descriptionH2)
        writeString(descriptionH3)
        writeString(description)
        writeInt(slider.size)
        slider.forEach { writeParcelable(it, flags) }
        legals.writeToParcel(this, flags)
        writeParcelable(play, flags)

        // A 1 marks a present replay and is followed by its fields; a 0 alone means null, which
        // matches the readInt check in the creator.
        if (replay == null) {
            writeInt(0)
        } else {
            writeInt(1)
            replay.writeToParcel(this, flags)
        }

        // Stored by enum name and restored with valueOf, which throws IllegalArgumentException if
        // the name matches no constant.
        if (gameCategory == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(gameCategory.name)
        }
        // Gives the with block a Unit result, matching writeToParcel's return type.
        Unit
    }
}
