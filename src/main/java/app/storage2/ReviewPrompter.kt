/*
 * Gates a Play in-app review prompt. allowReview sets an in-memory flag, and maybeRequestReview
 * proceeds only while that flag is set and the stored last-show time is older than the minimum
 * interval. It then requests ReviewInfo and launches the review flow. When that flow completes,
 * the listener clears the flag and stores the current timestamp. The flag is not persisted, so
 * allowReview must be called on the same instance before maybeRequestReview can do anything.
 */
package app.storage2

import android.app.Activity
import android.content.SharedPreferences
import app.time.TimestampedValue
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import logging.AppLogger

class ReviewPrompter(private val sharedPreferences: SharedPreferences, private val currentDateProvider: TimestampedValue) {

    private var reviewPending = false

    fun maybeRequestReview(activity: Activity) {
        if (reviewPending && isReviewDue) {
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task: Task<ReviewInfo> ->
                if (task.isSuccessful) {
                    val flow = manager.launchReviewFlow(
                        activity,
                        task.result,
                    )
                    // If the request fails, the flag stays set and no timestamp is stored, so a
                    // later call tries again.
                    flow.addOnCompleteListener(reviewCompleteListener)
                } else {
                    AppLogger.logger.tag("ReviewDataSource").warn(task.exception, "Cannot request review flow")
                }
            }
        }
    }

    private val isReviewDue: Boolean
        get() {
            // A missing key reads as 0, so elapsed equals the current timestamp and the first
            // check is due for any current time beyond the interval.
            val timestamp = sharedPreferences.getLong("ReviewLastShowTime", 0L)
            val elapsed = currentDateProvider.timestamp - timestamp
            // The comparison is strict, so an elapsed time exactly equal to the interval is not
            // yet due.
            return elapsed > ReviewMinimumInterval
        }

    fun allowReview() {
        reviewPending = true
    }

    private val reviewCompleteListener = OnCompleteListener<Void> {
        reviewPending = false
        sharedPreferences.edit().putLong("ReviewLastShowTime", currentDateProvider.timestamp).apply()
    }

    private companion object {
        /**
         * 6*30*24*60*60*1000 = 15,552,000,000, which is 180 days in milliseconds. The Long
         * literals keep the product from overflowing Int.
         */
        private const val ReviewMinimumInterval = 6L * 30L * 24L * 60L * 60L * 1000L
    }
}
