/*
 * Checks AppVersionParser's two steps separately: parseVersion turns a version name into integer
 * parts, and isUpdateRequired compares the app's parts, given first, with the minimum, given
 * second.
 */
package com.qualarel.kingspay.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The force-update rule: Remote Config's minimum version against the app's own. */
class AppVersionParserTest {

    @Test
    fun parsesTheFirstDottedRunOfAVersionName() {
        assertEquals(listOf(3, 3, 1), AppVersionParser.parseVersion("v3.3.1"))
        assertEquals(listOf(1, 2, 3), AppVersionParser.parseVersion("1.2.3-beta"))
    }

    @Test(expected = IllegalStateException::class)
    fun refusesAVersionWithoutADot() {
        AppVersionParser.parseVersion("7")
    }

    @Test
    fun requiresAnUpdateOnlyBelowTheMinimum() {
        assertTrue(AppVersionParser.isUpdateRequired(listOf(3, 3, 1), listOf(3, 4, 0)))
        // Parts compare from the left, and a version ranks below a longer one it prefixes: 1.2 is
        // below 1.2.1, while 1.3 passes 1.2.5 at its second part.
        assertTrue(AppVersionParser.isUpdateRequired(listOf(1, 2), listOf(1, 2, 1)))
        assertFalse(AppVersionParser.isUpdateRequired(listOf(3, 3, 1), listOf(3, 3, 1)))
        assertFalse(AppVersionParser.isUpdateRequired(listOf(1, 3), listOf(1, 2, 5)))
    }
}
