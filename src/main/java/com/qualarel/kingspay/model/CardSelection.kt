/*
 * Holds which card a payment uses: a saved card, an Interswitch card, a request to enter a new
 * card, or nothing. The constructor is private, so instances come only from the companion
 * factories, and each factory sets at most one of the three. Equality and hashing compare all
 * three fields, so two separately built selections of the same saved card are equal.
 */
package com.qualarel.kingspay.model

class CardSelection private constructor(
    val savedCard: SavedCardData?,
    val interswitchCard: InterswitchCardData?,
    private val isNewCard: Boolean
) {
    /**
     * A new-card selection is not empty, even though both of its card fields are null.
     */
    fun isEmpty(): Boolean = savedCard == null && interswitchCard == null && !isNewCard

    fun hasSavedCard() = savedCard != null

    fun hasInterswitchCard(): Boolean = interswitchCard != null

    fun isNewCard() = isNewCard

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is CardSelection) return false
        return savedCard == other.savedCard && interswitchCard == other.interswitchCard && isNewCard == other.isNewCard
    }

    override fun hashCode(): Int {
        var result = savedCard?.hashCode() ?: 0
        result = 31 * result + (interswitchCard?.hashCode() ?: 0)
        result = 31 * result + isNewCard.hashCode()
        return result
    }

    companion object {
        private val EMPTY = CardSelection(null, null, false)

        fun getEmpty(): CardSelection = EMPTY

        fun ofSavedCard(savedCard: SavedCardData): CardSelection = CardSelection(savedCard, null, false)

        fun ofInterswitchCard(tmpCard: InterswitchCardData): CardSelection = CardSelection(null, tmpCard, false)

        fun ofNewCard(): CardSelection = CardSelection(null, null, true)
    }
}
