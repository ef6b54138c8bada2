package com.obrenia.errorhandler

/**
 * Something failed without any detail.
 */
object UnknownIssueError : AppError
