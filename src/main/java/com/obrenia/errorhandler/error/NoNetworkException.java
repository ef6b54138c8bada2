package com.obrenia.errorhandler.error;

import java.io.IOException;

/**
 * Thrown for a request made, or dropped, while the device has no network connection.
 */
public final class NoNetworkException extends IOException {}
