/*
 * Sets or loads images into an ImageView, choosing a visibility or a fallback when no image is
 * given. The Glide loaders share one rule: a null or empty URI cancels any pending load and clears
 * or replaces the drawable. A non-empty URI starts a load tied to the view's context.
 */
package app.ext

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.R
import com.bumptech.glide.Glide

fun ImageView.setImageResourceOrHide(@DrawableRes resId: Int?, visibilityIfEmpty: Int) {
    // A null resId keeps the visibility passed in, such as GONE; otherwise the image is set and
    // the view is shown.
    var visibility = visibilityIfEmpty
    resId?.let {
        setImageResource(it)
        visibility = View.VISIBLE
    }
    this.visibility = visibility
}

fun ImageView.setImageResourceOrGone(@DrawableRes resId: Int?) {
    return setImageResourceOrHide(resId, View.GONE)
}

fun ImageView.loadImage(uri: String?) {
    when {
        // The pending load and the drawable are cleared, so a previous image does not remain or
        // come back on screen.
        uri.isNullOrEmpty() -> {
            Glide.with(context.applicationContext).clear(this)
            setImageDrawable(null)
        }
        else -> Glide.with(context).asDrawable().load(uri).into(this)
    }
}

fun ImageView.loadImageFit(uri: String?) {
    when {
        uri.isNullOrEmpty() -> {
            Glide.with(context.applicationContext).clear(this)
            setImageDrawable(null)
        }
        else -> Glide.with(context).load(uri).fitCenter().into(this)
    }
}

fun ImageView.loadImageWithError(uri: String?) {
    when {
        uri.isNullOrEmpty() -> {
            Glide.with(context.applicationContext).clear(this)
            setImageDrawable(null)
        }
        else -> Glide.with(context).asDrawable().load(uri).error(null as Drawable?).error(R.drawable.img_error).into(this)
    }
}

fun ImageView.loadImageWithPlaceholder(uri: String?) {
    when {
        uri.isNullOrEmpty() -> {
            Glide.with(context.applicationContext).clear(this)
            // Unlike the other loaders, an empty URI shows the placeholder instead of nothing.
            setImageResource(R.drawable.img_placeholder)
        }
        else -> Glide.with(context).asDrawable().load(uri).placeholder(R.drawable.img_placeholder).error(R.drawable.img_error).into(this)
    }
}
