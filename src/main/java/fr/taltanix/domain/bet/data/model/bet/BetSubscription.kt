/*
 * Models four shapes of bet subscription: by week days, by hours within one day, by draw period,
 * or by durations alone. Each shape holds selectable durations and periods. Convenience
 * constructors build each shape from raw ints, and derived getters flatten it back to plain
 * values, keeping only entries that are both enabled and selected. Each subclass writes itself to
 * a Parcel as count-prefixed sequences, and its CREATOR reads them back in exactly that order, so
 * any change to one side must be mirrored on the other.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.bet.convert.duration
import java.time.DayOfWeek

sealed class BetSubscription(open val durations: List<Duration>) : Parcelable {

	/**
	 * Each subclass derives one duration value from durations. ByDay and ByDraw require exactly
	 * one enabled and selected entry.
	 */
	abstract val duration: Int

	/**
	 * ByDay maps NOON to draw number 1, EVENING to draw number 2 and NOON_EVENING to both.
	 */
	enum class DrawPeriod {
		NOON,
		EVENING,
		NOON_EVENING
	}

	data class ByWeek(
		override val durations: List<Duration>,
		val periods: List<Period.Day>
	) : BetSubscription(durations) {
		/**
		 * Wraps the raw duration in a Duration.Classic and turns day numbers into Period.Day.
		 * DayOfWeek.of accepts only 1 (Monday) through 7 and throws for any other value.
		 */
		constructor(
			duration: Int,
			days: List<Int>
		) : this(
			listOf(Duration.Classic(duration)),
			days.map { Period.Day(DayOfWeek.of(it)) }
		)

		override val duration: Int
			get() = durations.duration()

		/**
		 * Returns the numeric day of each period that is both enabled and selected, in list order.
		 */
		val days: List<Int>
			get() = periods
				.filter { it.isEnabled && it.isSelected }
				.map { it.value.value }

		/**
		 * Layout is the durations count, then each duration through writeParcelable (which records
		 * its class), then the periods count, then each Period.Day written inline.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(durations.size)
			durations.forEach { out.writeParcelable(it, flags) }
			out.writeInt(periods.size)
			periods.forEach { it.writeToParcel(out, flags) }
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<ByWeek> =
				object : Parcelable.Creator<ByWeek> {
					@Suppress("UNCHECKED_CAST")
					override fun createFromParcel(parcel: Parcel): ByWeek {
						val sizeDurations = parcel.readInt()
						// Entries are taken as read, without a null check.
						val durations = ArrayList<Duration?>(sizeDurations)
						for (i in 0 until sizeDurations) {
							// The class loader lets readParcelable resolve whichever Duration
							// class was recorded by writeParcelable.
							durations.add(parcel.readParcelable(ByWeek::class.java.classLoader))
						}
						val sizePeriods = parcel.readInt()
						val periods = ArrayList<Period.Day>(sizePeriods)
						for (i in 0 until sizePeriods) {
							// Period.Day was written inline without a class name, so it is read
							// back through its own creator.
							periods.add(parcelableCreator<Period.Day>().createFromParcel(parcel))
						}
						return ByWeek(
							durations as List<Duration>,
							periods
						)
					}

					override fun newArray(size: Int): Array<ByWeek?> {
						return arrayOfNulls(size)
					}
				}
		}

	}

	/**
	 * Schedules by hours on one weekday. The periods map holds, under each int key, a list of hour
	 * periods.
	 */
	data class ByHour(
		override val durations: List<Duration>,
		val dayOfWeek: DayOfWeek,
		val periods: Map<Int, List<Period.Hour>>
	) : BetSubscription(durations) {
		/**
		 * Keeps every key and converts each raw hour in its list into a Period.Hour.
		 */
		constructor(
			duration: Int,
			dayOfWeek: DayOfWeek,
			hours: Map<Int, List<Int>>
		) : this(
			listOf(Duration.Classic(duration)),
			dayOfWeek,
			hours.map { (key, value) -> key to value.map { Period.Hour(it) } }.toMap()
		)

		override val duration: Int
			get() = durations.duration()
		/**
		 * Per key, keeps only enabled and selected hours and drops keys left empty. For example,
		 * {0: [8 selected, 9 not], 1: [10 not]} becomes {0: [8]}.
		 */
		val hours: Map<Int, List<Int>>
			get() = periods.mapNotNull { entry ->
				val periods = entry.value
					.filter { it.isEnabled && it.isSelected }
					.map { it.value }
				if (periods.isNotEmpty()) {
					Pair(entry.key, periods)
				} else {
					null
				}
			}.toMap()

		/**
		 * Writes the durations, then the weekday's enum name, then the map size, then for each
		 * entry its key, its list size and its hours inline.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(durations.size)
			durations.forEach { out.writeParcelable(it, flags) }
			out.writeString(dayOfWeek.name)
			out.writeInt(periods.size)
			for ((key, value) in periods) {
				out.writeInt(key)
				out.writeInt(value.size)
				value.forEach { it.writeToParcel(out, flags) }
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<ByHour> =
				object : Parcelable.Creator<ByHour> {
					@Suppress("UNCHECKED_CAST")
					override fun createFromParcel(parcel: Parcel): ByHour {
						val sizeDurations = parcel.readInt()
						// Entries are taken as read, without a null check.
						val durations = ArrayList<Duration?>(sizeDurations)
						for (i in 0 until sizeDurations) {
							durations.add(parcel.readParcelable(ByHour::class.java.classLoader))
						}
						// valueOf throws if the string is not a DayOfWeek name, and the !! throws
						// on a null string.
						val dayOfWeek = DayOfWeek.valueOf(parcel.readString()!!)

						val sizeMap = parcel.readInt()
						// A LinkedHashMap keeps the keys in the order they were written.
						val map = LinkedHashMap<Int, List<Period.Hour>>(sizeMap)
						for (i in 0 until sizeMap) {
							val key = parcel.readInt()
							val sizeValue = parcel.readInt()
							val listValue = ArrayList<Period.Hour>(sizeValue)
							for (j in 0 until sizeValue) {
								listValue.add(parcelableCreator<Period.Hour>().createFromParcel(parcel))
							}
							map[key] = listValue
						}
						return ByHour(durations as List<Duration>, dayOfWeek, map)
					}

					override fun newArray(size: Int): Array<ByHour?> {
						return arrayOfNulls(size)
					}
				}
		}
	}

	/**
	 * Durations here are restricted to Duration.Classic. That lets them be written inline without
	 * a class name, unlike ByWeek and ByHour.
	 */
	data class ByDay(
		override val durations: List<Duration.Classic>,
		val periods: List<Period.Draw>
	) : BetSubscription(durations) {

		constructor(
			duration: Int,
			period: DrawPeriod
		) : this(
			listOf(Duration.Classic(duration)),
			when (period) {
				// These draw numbers are the same ones drawPeriod decodes, so building from a
				// DrawPeriod and reading drawPeriod back gives the same value while all entries
				// stay enabled and selected.
				DrawPeriod.NOON -> listOf(Period.Draw(1))
				DrawPeriod.EVENING -> listOf(Period.Draw(2))
				DrawPeriod.NOON_EVENING -> listOf(Period.Draw(1), Period.Draw(2))
			}
		)

		/**
		 * single throws unless exactly one duration is both enabled and selected.
		 */
		override val duration: Int
			get() = durations.single { it.isEnabled && it.isSelected }.value

		val drawNumbers: List<Int>
			get() = periods
				.filter { it.isEnabled && it.isSelected }
				.map { it.value }

		/**
		 * Decodes the selected draw numbers after removing duplicates: [1] gives NOON, [2] or [2,
		 * 2] gives EVENING, and [1, 2] or [2, 1] gives NOON_EVENING. Anything else throws,
		 * including an empty selection or a draw number 3.
		 */
		val drawPeriod: DrawPeriod
			get() {
				val drawNumbers = drawNumbers.distinct()

				return when {
					drawNumbers.size == 1 && drawNumbers[0] == 1 -> DrawPeriod.NOON
					drawNumbers.size == 1 && drawNumbers[0] == 2 -> DrawPeriod.EVENING
					drawNumbers.size == 2 && drawNumbers.containsAll(listOf(1, 2)) -> DrawPeriod.NOON_EVENING
					else -> throw RuntimeException("la liste des périodes de tirage Keno est mal construite")
				}
			}

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(durations.size)
			// Durations are written through Duration.Classic's own writeToParcel, so CREATOR must
			// read them with Duration.Classic's creator rather than readParcelable.
			durations.forEach { it.writeToParcel(out, flags) }
			out.writeInt(periods.size)
			periods.forEach { it.writeToParcel(out, flags) }
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<ByDay> =
				object : Parcelable.Creator<ByDay> {
					override fun createFromParcel(parcel: Parcel): ByDay {
						val sizeDurations = parcel.readInt()
						val durations = ArrayList<Duration.Classic>(sizeDurations)
						for (i: Int in 0 until sizeDurations) {
							durations.add(parcelableCreator<Duration.Classic>().createFromParcel(parcel))
						}
						val sizePeriods = parcel.readInt()
						val periods = ArrayList<Period.Draw>(sizePeriods)
						for (i: Int in 0 until sizePeriods) {
							periods.add(parcelableCreator<Period.Draw>().createFromParcel(parcel))
						}
						return ByDay(
							durations,
							periods
						)
					}

					override fun newArray(size: Int): Array<ByDay?> {
						return arrayOfNulls(size)
					}
				}
		}
	}

	/**
	 * Holds only durations, all of them Duration.Classic, with no periods.
	 */
	data class ByDraw(
		override val durations: List<Duration.Classic>
	) : BetSubscription(durations) {

		constructor(
			duration: Int
		) : this(
			listOf(Duration.Classic(duration))
		)

		override val duration: Int
			get() = durations.single { it.isEnabled && it.isSelected }.value

		/**
		 * The parcel holds only the count followed by each inline Duration.Classic.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(durations.size)
			durations.forEach { it.writeToParcel(out, flags) }
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<ByDraw> =
				object : Parcelable.Creator<ByDraw> {
					override fun createFromParcel(parcel: Parcel): ByDraw {
						val sizeDurations = parcel.readInt()
						val durations = ArrayList<Duration.Classic>(sizeDurations)
						for (i in 0 until sizeDurations) {
							durations.add(parcelableCreator<Duration.Classic>().createFromParcel(parcel))
						}
						return ByDraw(durations)
					}

					override fun newArray(size: Int): Array<ByDraw?> {
						return arrayOfNulls(size)
					}
				}
		}

	}
}
