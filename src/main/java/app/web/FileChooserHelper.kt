package app.web

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import timber.log.Timber
import java.io.ByteArrayOutputStream

/**
 * Class used to handle file choose on web page.
 *
 * @param filePathCallback callback to notify browser that a file was selected.
 * @param fileChooserParams chooser parameters.
 */
class FileChooserHelper(
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: WebChromeClient.FileChooserParams
) {

    /** URI used to save currently selected item */
    private var pendingImageUri: Uri? = null

    /** Callback holder. */
    private var callbackHolder: CallbackHolder? =
        CallbackHolder(filePathCallback, fileChooserParams)

    /**
     * Cancels file choose.
     * This method is called when activity with code [requestCode] returned any other code than success.
     * @see onActivityResult
     */
    fun cancel() {
        // The page's callback receives null.
        deliverResult(null)
    }

    /**
     * Notifies file chooser with result received on activity.
     *
     * @param activity parent activity that received result.
     * @param resultCode activity result code.
     * @param data result data.
     *
     * @see cancel
     */
    fun onActivityResult(activity: Activity, resultCode: Int, data: Intent?) {
        // if uri is null it means file chose has been canceled.
        if (resultCode == Activity.RESULT_OK) {
            // With no intent returned, the pending camera URI is assumed to hold the capture.
            if (data != null) {
                try {
                    // An extracted URI takes precedence over the pending camera URI.
                    val result = extractResultUri(activity, data) ?: pendingImageUri
                    deliverResult(result)
                    if (result != pendingImageUri) {
                        discardPendingImage(activity)
                    }
                } catch (exception: Exception) {
                    Timber.tag("WebFileChooserHelper").w(exception, "Error when retrieving image path")
                    // Any failure still answers the callback, with null.
                    cancel()
                }
            } else {
                // no data: fall back to the pending camera URI
                deliverResult(pendingImageUri)
            }
        } else {
            cancel()
            discardPendingImage(activity)
        }
    }

    /** Removes the unused media store entry created for camera capture. */
    private fun discardPendingImage(activity: Activity) {
        pendingImageUri?.let { activity.contentResolver.delete(it, null, null) }
        pendingImageUri = null
    }

    /**
     * Launches a file chooser.
     *
     * @param activity activity to use as context to start new activity.
     * @param requestCode request code, to receive result properly.
     */
    fun launchChooser(activity: Activity, requestCode: Int): Boolean {
        // Once a result has been delivered the holder is null, so launching again is refused.
        if (callbackHolder == null) {
            return false
        }

        // The media store entry is created once per helper and reused by later launches. If insert
        // returns null, the camera option is left out.
        if (pendingImageUri == null) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "Image Acme")
            values.put(MediaStore.Images.Media.DESCRIPTION, "Depuis la camera")
            pendingImageUri =
                activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }

        val pickIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        // Camera capture into the pending URI
        var filePickerIntent: Intent? = null
        if (pendingImageUri != null) {
            filePickerIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            filePickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri)
        }

        // Gallery pick is the main intent. Camera capture is offered as an extra entry only when a
        // target URI exists.
        val chooserIntent = Intent.createChooser(pickIntent, "Ajouter votre photo")

        if (filePickerIntent != null) {
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                arrayOf(filePickerIntent)
            )
        }

        activity.startActivityForResult(chooserIntent, requestCode)
        return true
    }

    /**
     * Delivers result to callback.
     *
     * @param image image that has been selected (result from file chose or image capture)
     */
    private fun deliverResult(image: Uri?) {
        // The callback is answered at most once: the holder is cleared after the first call, so
        // later calls do nothing. No image is sent as null, not as an empty array.
        callbackHolder?.run {
            callback.onReceiveValue(if (image != null) arrayOf(image) else null)
            callbackHolder = null
        }
    }

    /**
     * Extracts result URI received on gallery or camera.
     */
    private fun extractResultUri(activity: Activity, intent: Intent): Uri? {
        // A Bitmap in the "data" extra is first inserted into the media store and its new URI
        // returned. Otherwise the intent's data URI is used.
        return when (val result = intent.extras?.get("data")) {
            // A bitmap result is stored in the media store first
            is Bitmap -> {
                val stream = ByteArrayOutputStream()
                result.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                Uri.parse(
                    MediaStore.Images.Media.insertImage(
                        activity.contentResolver,
                        result,
                        "Title",
                        null,
                    ),
                )
            }
            else -> intent.data
        }
    }

    /** Private class used to hold listeners received when file choose requested. */
    private class CallbackHolder(
        val callback: ValueCallback<Array<Uri>>,
        private val params: WebChromeClient.FileChooserParams
    )

    companion object
}
