/*
 * Checked exception with only the default constructor, so its message is null.
 */
package com.obrenia.errorhandler.error;

public final class IncorrectApiError extends Exception {}
