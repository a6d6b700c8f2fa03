// Stand-in for the ZentaTix consent SDK (not served): lets the app's calls run; sends nothing.
package com.zentatix.lib.privacy

enum class ETCConsentAction { AcceptAll, RefuseAll, Save }
