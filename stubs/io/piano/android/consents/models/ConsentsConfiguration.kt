// Stand-in for the Piano consents SDK (not served): lets the app's calls run; keeps consents in memory only.
package io.piano.android.consents.models

/** The tree's consent settings carry the same fields. */
typealias ConsentsConfiguration = app.consent.ConsentConfig
