/*
 * Declares a suspending lookup by two codes, returning Result2<DaldeRel, Any>.
 */
package app.lookup.api

import app.game.sheet.DaldeRel
import bet.detail.model.Result2

interface ProductLookup {

    suspend fun lookup(
        exsCode: String,
        ecoCode: String
    ): Result2<DaldeRel, Any>
}
