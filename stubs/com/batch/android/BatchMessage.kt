// Stand-in for the Batch push SDK (not served): lets the app's calls run; sends nothing.
package com.batch.android

/** An in-app message; this stand-in never receives any. */
class BatchMessage
