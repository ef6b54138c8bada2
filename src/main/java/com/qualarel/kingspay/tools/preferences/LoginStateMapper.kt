/*
 * Maps a pair of optional access and refresh tokens to true only when both are present; either
 * missing value yields false.
 */
package com.qualarel.kingspay.tools.preferences

import io.reactivex.functions.Function
import kotlin.Pair
import org.funktionale.option.Option

internal object LoginStateMapper : Function<Pair<Option<String>, Option<String>>, Boolean> {
    override fun apply(tokens: Pair<Option<String>, Option<String>>): Boolean {
        val (accessToken, refreshToken) = tokens
        return accessToken.isDefined() && refreshToken.isDefined()
    }
}
