/*
 * Takes the name's text before its first whitespace; an empty or space-led name gives an empty
 * string.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.model.User
import kotlin.text.Regex

object FirstNameExtractor : (User) -> String {
     override fun invoke(it: User): String {
        return it.name.split(Regex("\\s")).first()
    }
}
