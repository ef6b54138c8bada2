package com.qualarel.kingspay.util

import java.util.regex.Pattern

object AppVersionParser {
    private val VERSION_PATTERN: Pattern = Pattern.compile("(\\d+\\.)+\\d+")

    /**
     * Parses version in the form of major.minor.patchNumber
     * @param appVersion app version in form of semantic versioning - major.minor.patchNumber
     * @return List of parsed version tokens
     * @throws IllegalStateException if version cannot be parsed
     */
    fun parseVersion(appVersion: String): List<Int> {
        // find() takes the first dotted run anywhere, so "1.2.3-beta" gives [1, 2, 3]. A lone "7"
        // has no dot and throws.
        val versionMatcher = VERSION_PATTERN.matcher(appVersion)
        if (!versionMatcher.find()) {
            throw IllegalStateException("Cannot parse version number: $appVersion")
        }

        val versionName = versionMatcher.group()
        return versionName
                .split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }
                .map { it.toInt() }
    }

    /**
     * @param currentVersion parsed current version
     * @param minimumVersion parsed minimum supported app version
     * @return true, if current app version hasn't upgrade at least to given minimum version, false otherwise
     */
    fun isUpdateRequired(currentVersion: List<Int>, minimumVersion: List<Int>): Boolean {
        val currentVersionLength = currentVersion.size
        // Parts of currentVersion beyond minimumVersion's length are ignored. [1,2] vs [1,2,1] is
        // true, [1,3] vs [1,2,5] is false, and equal lists are false.
        for (i in 0 until minimumVersion.size) {
            val minimumVersionPart = minimumVersion[i]
            if (i >= currentVersionLength) return true
            if (currentVersion[i] > minimumVersionPart) return false
            if (currentVersion[i] < minimumVersionPart) return true
        }

        return false
    }
}
