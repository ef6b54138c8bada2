package com.obrenia.errorhandler

/**
 * Data is still on its way. The loading handlers (ViewGroupErrorHandler, SwipeRefreshErrorHandler,
 * NotYetLoadedErrorHandler) show these instead of a message.
 */
interface NotYetLoadedError : AppError
