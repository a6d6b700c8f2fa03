/*
 * Builds the app's networking and media objects: an OkHttp client with auth, headers, logging and
 * an HTTP cache, a Jackson mapper with the Retrofit instance built on both, a kotlinx Json setup,
 * a Coil image loader and a Media3 video cache pipeline. The class keeps no state; each method
 * builds its result from its arguments, and callers wire the pieces together. The video chain runs
 * createVideoCacheDirectory, then createVideoCache, then createVideoCacheDataSourceFactory, then
 * createCacheSourceFactory. createRetrofit takes the client from createOkHttpClient and the mapper
 * from createObjectMapper.
 */
package network

import android.content.Context
import android.os.Build
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.dalderel.factory.AccessTokenInterceptor
import app.dalderel.factory.CorrelationIdInterceptor
import app.dalderel.factory.IfModifiedSinceInterceptor
import app.dalderel.factory.RefererInterceptor
import app.dalderel.factory.UserAgentInterceptor
import app.util5.ensureTrailingSlash
import auth.JwtAuthenticator
import buildconfig.BuildConfig
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.util.DebugLogger
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.io.File
import java.net.CookieHandler
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class NetworkModule {
    companion object {
        /**
         * Subfolder of the app's external files directory that holds cached video.
         */
        private const val CACHE_VIDEO_DIRECTORY = "video_cache"
    }

    @OptIn(markerClass = [UnstableApi::class])
    fun createCacheSourceFactory(cacheDataSourceFactory: DataSource.Factory): DefaultMediaSourceFactory {
        // The player builds its media sources on the given factory, so reads go through the cache
        // when the caching factory from createVideoCacheDataSourceFactory is passed.
        return DefaultMediaSourceFactory(cacheDataSourceFactory)
    }

    @OptIn(markerClass = [UnstableApi::class])
    fun createVideoCacheDataSourceFactory(videoCache: SimpleCache, context: Context): DataSource.Factory {
        // Writes downloaded bytes into the same SimpleCache that reads are served from.
        val cacheSinkFactory = CacheDataSink.Factory().setCache(videoCache)

        // Used on cache misses; DefaultDataSource handles local URI schemes itself and delegates
        // HTTP(S) to DefaultHttpDataSource.
        val upstreamFactory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())

        // Cached bytes are read back with FileDataSource. FLAG_IGNORE_CACHE_ON_ERROR makes a
        // failed cache read switch to the upstream source instead of failing playback.
        return CacheDataSource.Factory()
            .setCache(videoCache)
            .setCacheWriteDataSinkFactory(cacheSinkFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    @OptIn(markerClass = [UnstableApi::class])
    fun createVideoCache(contentDirectory: File, context: Context): SimpleCache {
        // NoOpCacheEvictor never removes entries, so the cache keeps growing on disk.
        // StandaloneDatabaseProvider stores the cache index. Media3 allows one SimpleCache per
        // folder at a time, so create this once per directory.
        return SimpleCache(contentDirectory, NoOpCacheEvictor(), StandaloneDatabaseProvider(context))
    }

    @OptIn(markerClass = [UnstableApi::class])
    fun createVideoCacheDirectory(context: Context): File {
        // Only builds the path inside app-specific external storage; the folder itself is not
        // created here.
        return File(context.getExternalFilesDir(null), CACHE_VIDEO_DIRECTORY)
    }

    fun createImageLoader(context: Context, refererInterceptor: RefererInterceptor): ImageLoader {
        // newBuilder derives a new loader from Coil's shared singleton, so the singleton keeps its
        // own settings.
        return Coil.imageLoader(context)
            .newBuilder()
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache {
                // Strong references keep recently used bitmaps held rather than only weakly
                // reachable.
                MemoryCache.Builder(context)
                    .maxSizePercent(0.1) // Use 10% of the application's available memory.
                    .strongReferencesEnabled(true)
                    .build()
            }
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache {
                // Disk cache is capped at 3 percent of disk space, stored under
                // cacheDir/image_cache.
                DiskCache.Builder()
                    .maxSizePercent(0.03)
                    .directory(context.cacheDir.resolve("image_cache"))
                    .build()
            }
            .logger(DebugLogger())
            .okHttpClient {
                // Images load through their own client with only the referer interceptor, without
                // the authenticator, cookies or HTTP cache of createOkHttpClient.
                OkHttpClient.Builder()
                    .addInterceptor(refererInterceptor)
                    .build()
            }
            .build()
    }

    fun createOkHttpClient(
        context: Context,
        jwtAuthenticator: JwtAuthenticator,
        loggingInterceptor: HttpLoggingInterceptor,
        apiCorrelationInterceptor: Interceptor,
        accessTokenInterceptor: AccessTokenInterceptor,
        userAgentInterceptor: UserAgentInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order added: correlation id, user agent, access
        // token, then any extras. Network interceptors see each real network call, so logging
        // records the If-Modified-Since header added just before it. jwtAuthenticator is consulted
        // on 401 responses. The HTTP cache holds 10485760 bytes (10 MiB) under
        // cacheDir/http_cache.
        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .cache(Cache(File(context.cacheDir, "http_cache"), 10485760L))
            .authenticator(jwtAuthenticator)
            .addInterceptor(apiCorrelationInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(accessTokenInterceptor)
            .addNetworkInterceptor(IfModifiedSinceInterceptor())
            .addNetworkInterceptor(loggingInterceptor)
            .cookieJar(JavaNetCookieJar(CookieHandler.getDefault()))

        // Extras are appended after the access-token interceptor.
        ExtraInterceptors.provideInterceptors(context).forEach { okHttpBuilder.addInterceptor(it) }

        return okHttpBuilder.build()
    }

    fun createObjectMapper(): ObjectMapper {
        // Null JSON collections and maps become empty for Kotlin properties, and null fields are
        // left out when writing. Dates are written as ISO strings in the Europe/Paris zone.
        // Unknown properties are ignored, and a single value where an array is expected becomes a
        // one-element list. An unknown enum value maps to the constant marked
        // @JsonEnumDefaultValue if there is one, else to null. Field visibility ANY lets private
        // fields be read and written without getters.
        return ObjectMapper()
            .registerModule(
                KotlinModule.Builder()
                    .configure(KotlinFeature.NullToEmptyCollection, true)
                    .configure(KotlinFeature.NullToEmptyMap, true)
                    .build(),
            ).setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .setTimeZone(TimeZone.getTimeZone(ZoneId.of("Europe/Paris")))
            .registerModule(JavaTimeModule())
            .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
            .setVisibility(
                PropertyAccessor.FIELD,
                JsonAutoDetect.Visibility.ANY,
            )
    }

    fun createJsonConverter(): Json {
        // Unknown keys are skipped and unquoted strings are accepted. Null properties are omitted
        // when encoding, and a missing nullable property with no default decodes as null.
        return Json {
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = false
        }
    }

    fun createRetrofit(buildConfig: BuildConfig, okHttpClient: OkHttpClient, objectMapper: ObjectMapper): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, hence
        // ensureTrailingSlash on the configured host.
        return Retrofit.Builder()
            .baseUrl(buildConfig.config.hostUrl.ensureTrailingSlash())
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .client(okHttpClient)
            .build()
    }

    fun createUserAgent(context: Context, buildConfig: BuildConfig): String {
        // Produces, for example, "application:<app name> android - version:<displayVersion> -
        // sdk:34 - device:<device> - model:<model>"; Locale.FRENCH fixes how the %d SDK number is
        // formatted.
        return String.format(
            Locale.FRENCH,
            "application:%s android - version:%s - sdk:%d - device:%s - model:%s",
            context.getString(R.string.app_name),
            buildConfig.displayVersion,
            Build.VERSION.SDK_INT,
            Build.DEVICE,
            Build.MODEL,
        )
    }

    fun createApiCorrelationInterceptor(): Interceptor {
        // Typed as a plain Interceptor so it matches the apiCorrelationInterceptor parameter of
        // createOkHttpClient.
        return CorrelationIdInterceptor()
    }
}
