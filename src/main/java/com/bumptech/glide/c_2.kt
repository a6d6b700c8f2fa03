package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target

/**
 * Glide's entry point and request calls under the names the code uses: t is Glide.with, then on
 * the request m is asBitmap, T0 load, g diskCacheStrategy, w0 skipMemoryCache and N0 into.
 */
object c_2 {
    @JvmStatic
    fun t(context: Context): RequestManager = Glide.with(context)
}

fun RequestManager.m(): RequestBuilder<android.graphics.Bitmap> = asBitmap()

fun <T> RequestBuilder<T>.T0(model: Any?): RequestBuilder<T> = load(model)

fun <T> RequestBuilder<T>.g(strategy: DiskCacheStrategy): RequestBuilder<T> = diskCacheStrategy(strategy)

fun <T> RequestBuilder<T>.w0(skip: Boolean): RequestBuilder<T> = skipMemoryCache(skip)

fun <T, Y : Target<T>> RequestBuilder<T>.N0(target: Y): Y = into(target)
