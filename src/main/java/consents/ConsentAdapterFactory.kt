/*
 * Tells Moshi which adapters handle the consent mode, ad-tech vendor and purpose types. It matches
 * only the exact requested type and ignores annotations. Returning null for any other type lets
 * Moshi try its remaining factories.
 */
package consents

import app.consent.AdTechVendor
import app.consent.ConsentMode
import app.consent.Purpose

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import io.piano.android.consents.ConsentModeJsonAdapter
import io.piano.android.consents.ProductJsonAdapter
import io.piano.android.consents.PurposeJsonAdapter

import java.lang.reflect.Type

internal object ConsentAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when (type) {
            ConsentMode::class.java -> ConsentModeJsonAdapter
            AdTechVendor::class.java -> ProductJsonAdapter
            Purpose::class.java -> PurposeJsonAdapter
            else -> null
        }
    }
}
