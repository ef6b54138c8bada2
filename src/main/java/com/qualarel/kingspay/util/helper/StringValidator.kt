package com.qualarel.kingspay.util.helper

/**
 * What the upload worker needs of FileHelper: deleteFile deletes the file at a path relative to
 * the app's files folder and tells whether it was deleted.
 */
interface StringValidator {
    fun deleteFile(relativePath: String): Boolean
}
