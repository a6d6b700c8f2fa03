/*
 * Builds the receipt criteria for a ticket: the date, the formatted ticket number and a token.
 * getCriteria formats the number, reads the date, and hashes date, number and agent with MD5. It
 * then suspends while Glide loads a build-specific image, whose decoded bytes become the secret
 * that is combined with the hash into the token. A Glide target bridges the image load to the
 * coroutine by resuming it with the secret, or with an exception when decoding fails.
 */
package app.receipt2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.receipt2.hash.ReceiptHasher
import app.receipt2.image.ImageSecretDecoder
import app.receipt2.model.ReceiptCriteria
import lottery.format.TicketNumberFormatter
import app.time.TimestampedValue
import buildconfig.BuildConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import mrcd.ReceiptSecretImages
import timber.log.Timber

class ReceiptCriteriaUtils(
    private val context: Context,
    private val buildConfig: BuildConfig,
    private val agent: String,
    private val dateProvider: TimestampedValue,
) {
    // Decodes the secret hidden in the loaded bitmap and resumes the waiting coroutine with it
    private class BitmapSecretTarget(private val continuation: Continuation<String>) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            try {
                // The decoded bytes are read as UTF-8 text. The wrapping exception carries the
                // decoder's message and its cause.
                val secretBytes = ImageSecretDecoder.decode(resource)
                val secretString = String(secretBytes, Charsets.UTF_8)
                Timber.tag("ReceiptService").d("Extracted secret with success")
                continuation.resume(secretString)
            } catch (e: Exception) {
                Timber.tag("ReceiptService").i("Failed to extract secret")
                continuation.resumeWithException(Exception("Failed to extract secret from image. ${e.message}", e.cause))
            }
        }

        /**
         * Needs no action because the bitmap is only read inside onResourceReady.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * Release builds load ReceiptSecretImages.release and all others load nonRelease. Both caches
     * are skipped, so each call fetches and decodes the image again.
     */
    private suspend fun loadSecret(context: Context): String = suspendCoroutine { continuation ->
        val image = if (buildConfig.isRelease) ReceiptSecretImages.release else ReceiptSecretImages.nonRelease
        // Loads the secret image as a bitmap and hands it to the decoding target
        Glide.with(context)
            .asBitmap()
            .load(image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(BitmapSecretTarget(continuation))
    }

    suspend fun getCriteria(ticketNumber: String): ReceiptCriteria {
        // Generate npdjs
        val npdjsFormatted: String = TicketNumberFormatter.formatTicketNumber(ticketNumber)
        Timber.tag("ReceiptService").i("Generated npdjs is %s", npdjsFormatted)

        // Log agent
        Timber.tag("ReceiptService").i("Generated agent is %s", agent)

        // Generate date
        val date: String = dateProvider.id
        Timber.tag("ReceiptService").i("Generated date is %s", date)

        // Generate md5
        val md5: String = ReceiptHasher.md5(date + npdjsFormatted + agent)
        Timber.tag("ReceiptService").d("Generated md5 is %s", md5)

        // Generate token
        val secret = loadSecret(context)
        val token: String = ReceiptHasher.token(secret, md5)
        Timber.tag("ReceiptService").d("Generated token")

        return ReceiptCriteria(date, npdjsFormatted, token)
    }

    companion object
}
