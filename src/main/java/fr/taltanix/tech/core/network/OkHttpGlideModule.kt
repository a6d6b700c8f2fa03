/*
 * Replaces Glide's loader for GlideUrl to InputStream with one backed by an OkHttp client carrying
 * the injected referer interceptor, so every such image request passes through it.
 */
package fr.taltanix.tech.core.network

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import x80.AuthenticationComponentProvider
import app.dalderel.factory.RefererInterceptor
import java.io.InputStream
import javax.inject.Inject
import com.bumptech.glide.module.LibraryGlideModule
import okhttp3.OkHttpClient

class OkHttpGlideModule : LibraryGlideModule() {
    @Inject
    lateinit var refererInterceptor: RefererInterceptor

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        (context.applicationContext as AuthenticationComponentProvider).getAuthenticationComponent().inject(this)
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(refererInterceptor)
            .build()
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient),
        )
    }
}
