// Stand-in for the Batch push SDK (not served): lets the app's calls run; sends nothing.
package com.batch.android

enum class LoggerLevel { VERBOSE, INFO, WARNING, ERROR }
