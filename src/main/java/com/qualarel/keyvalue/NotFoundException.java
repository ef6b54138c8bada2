package com.qualarel.keyvalue;

/**
 * This error is thrown when value of some key is requested but key is not
 * found.
 */
public class NotFoundException extends Exception {
}
