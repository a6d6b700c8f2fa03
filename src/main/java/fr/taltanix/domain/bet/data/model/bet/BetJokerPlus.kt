/*
 * Holds a Joker Plus choice: an option flag, a list of stakes, an optional single code and a
 * selected flag. The amount it yields comes from the first stake marked selected. Parcelling is
 * written by hand, so writeToParcel and createFromParcel must handle the same fields in the same
 * order: option, stake count and then each stake, a presence marker and then the code, and last
 * the selected flag.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable

data class BetJokerPlus(
    val option: Boolean = false,
    val stakes: List<Stake>,
    val code: Code.Single? = null,
    val selected: Boolean = false
) : Parcelable {

    // The option doubles the selected stake.
    val multipliedStake: Long
        get() {
            // Only the first stake with selected true counts, and an empty list or one with no
            // selected stake gives 0. Example: stakes 5 (not selected) and 10 (selected) with
            // option true give 20.
            val selectedStake = stakes.firstOrNull { it.selected }?.value ?: 0L
            return selectedStake * (if (option) 2L else 1L)
        }

    /**
     * Same lookup without the option factor, so for a selected stake of 10 and option true this
     * gives 10 while multipliedStake gives 20.
     */
    val selectedStakeValue: Long
        get() = stakes.firstOrNull { it.selected }?.value ?: 0L

    /**
     * Wraps one amount in a single stake that is already selected; here selected defaults to true,
     * while the primary constructor defaults it to false.
     */
    constructor(
        option: Boolean = false,
        amount: Long,
        code: Code.Single? = null,
        selected: Boolean = true
    ) : this(
        option = option,
        stakes = listOf(Stake(amount, true)),
        code = code,
        selected = selected
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (option) 1 else 0)
        // The count goes first so the reader knows how many Stake records follow.
        dest.writeInt(stakes.size)
        stakes.forEach { it.writeToParcel(dest, flags) }
        // A marker of 0 means no code follows; 1 means the code's own data follows and is read
        // back by Code.Single.CREATOR.
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            code.writeToParcel(dest, flags)
        }

        dest.writeInt(if (selected) 1 else 0)
    }

    /**
     * Written as the Long value and then a 1 or 0 int, and read back in that order.
     */
    data class Stake(
        val value: Long,
        val selected: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(value)
            dest.writeInt(if (selected) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Stake> {
            override fun createFromParcel(parcel: Parcel): Stake =
                Stake(parcel.readLong(), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<Stake?> = arrayOfNulls(size)
        }
    }


    companion object CREATOR : Parcelable.Creator<BetJokerPlus> {

        /**
         * Any nonzero int reads back as true.
         */
        override fun createFromParcel(p: Parcel): BetJokerPlus {
            val option = p.readInt() != 0
            val stakesSize = p.readInt()
            val stakes = ArrayList<Stake>(stakesSize)
            repeat(stakesSize) { stakes.add(Stake.createFromParcel(p)) }
            val code = if (p.readInt() == 0) null else Code.Single.CREATOR.createFromParcel(p)
            val selected = p.readInt() != 0

            return BetJokerPlus(
                option = option,
                stakes = stakes,
                code = code,
                selected = selected
            )
        }

        override fun newArray(size: Int): Array<BetJokerPlus?> = arrayOfNulls(size)
    }
}
