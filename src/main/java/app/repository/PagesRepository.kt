package app.repository

import app.nav.Route
import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Page

/**
 * The pages of slices served for each route.
 */
interface PagesRepository {

    /** Fetches the page shown for [pageType]. */
    suspend fun getPage(pageType: Route): Result2<Page, Any>
}
