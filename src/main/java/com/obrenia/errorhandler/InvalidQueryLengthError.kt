package com.obrenia.errorhandler

/**
 * The search query does not have the length of an institution code, so no search runs. Screens
 * show their hint for it, as for an empty query.
 */
object InvalidQueryLengthError : InfoError, EmptyQueryError
