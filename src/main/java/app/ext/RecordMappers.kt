/*
 * Maps a User to a BatchUserProxy of its id, its wallet id (null without a wallet) and its first
 * name.
 */
package app.ext

import app.tracking5.BatchUserProxy
import user.User

fun User.toRecord() = BatchUserProxy(id, wallet?.id, firstName)
