package database

import w7.s_2

/**
 * Base of the app's Room database: the generated DAO classes take it as their database.
 */
abstract class BaseDatabase : s_2()
