/*
 * Pairs a user id with an optional custom key, and equal pairs address the same cache entry.
 */
package com.qualarel.kingspay.tools.store

data class UserKey<out K>(val userId: String, val customKey: K?)
