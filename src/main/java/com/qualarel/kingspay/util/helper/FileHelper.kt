/*
 * Handles image files and paths under the app's private files directory. Relative paths are
 * resolved against context.filesDir for the move, delete, directory and lookup operations. Image
 * work runs as RxJava Singles that carry an Either. loadBitmap decodes a file, and
 * cropAndSaveImage passes that bitmap through rotation, cropping and storing, turning a failure
 * into a left AppError.
 */
package com.qualarel.kingspay.util.helper

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.util.Size
import android.webkit.MimeTypeMap
import com.qualarel.kingspay.tools.extensions.cropImageOption
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.rotateBitmapOption
import com.qualarel.kingspay.tools.extensions.storeImageEither
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.FileCompressionError
import com.obrenia.errorhandler.FileFormatError
import io.reactivex.Single
import java.io.File
import java.net.URLConnection
import java.util.Locale
import org.funktionale.option.Option
import org.funktionale.option.toOption
import org.funktionale.either.Either

class FileHelper(private val context: Context) : StringValidator {


    data class CropImageParams(val fullSize: Size, val crop: Rect)

    /**
     * If rotation or cropping gives an empty Option, the result is a FileCompressionError with the
     * file's name. Otherwise storeImageEither decides the outcome.
     */
    fun cropAndSaveImage(file: File, cropImageParams: CropImageParams): Single<Either<AppError, File>> {
        return loadBitmap(file)
                .flatMapRightWithEither { bitmap ->
                    val rotatedBitmap = bitmap.rotateBitmapOption(file.absolutePath)
                    val croppedBitmap = if (rotatedBitmap.isEmpty()) Option.None else rotatedBitmap.get().cropImageOption(cropImageParams.fullSize, cropImageParams.crop)
                    return@flatMapRightWithEither Single.just<Either<AppError, File>>(
                            if (croppedBitmap.isEmpty()) Either.left(FileCompressionError(file.name)) else croppedBitmap.get().storeImageEither(file))
                }
    }

    fun loadBitmap(file: File): Single<Either<AppError, Bitmap>> {
        // fromCallable defers decoding until subscription. BitmapFactory.decodeFile returns null
        // for a missing or undecodable file, and that becomes a FileFormatError that expects .jpg
        // and reports the guessed MIME type.
        return Single.fromCallable<Either<AppError, Bitmap>> {
            val errorOrBitmap = BitmapFactory.decodeFile(file.absolutePath).toOption()
            if (errorOrBitmap.isEmpty()) {
                Either.Left(FileFormatError(file.name, ".jpg", resolveMimeType(file)))
            } else {
                Either.Right(errorOrBitmap.get())
            }
        }
    }

    private fun getAppFilesDir(): File {
        return context.filesDir
    }

    fun moveFile(oldRelativePath: String, newRelativePath: String): Option<File> {
        val oldFile = resolveFile(oldRelativePath)
        val newFile = resolveFile(newRelativePath)
        return try {
            // copyTo overwrites an existing target. Any exception, such as a missing source, gives
            // an empty Option before the delete runs, so the source stays in place.
            oldFile.copyTo(newFile, true)
            oldFile.delete()
            newFile.toOption()
        } catch (expection: Exception) {
            Option.empty()
        }
    }

    override fun deleteFile(relativePath: String): Boolean {
        return File(getAppFilesDir(), relativePath).delete()
    }

    fun createDirectory(directoryName: String): Boolean {
        val file = File(getAppFilesDir(), directoryName)
        if (!file.exists()) {
            // mkdir creates only the last path segment, so a missing parent makes it return false.
            // An existing file or directory at the path also gives false.
            return file.mkdir()
        }
        return false
    }

    fun resolveFile(relativePath: String): File {
        return File(getAppFilesDir(), relativePath)
    }

    private fun resolveMimeType(file: File): String {
        val path = file.path
        // Guesses from the file name first. Only if that fails does it ask the content resolver
        // for content: URIs or look up the lowercased extension. If every lookup fails, toString
        // turns the null into the text "null".
        var mimeType: String? = URLConnection.guessContentTypeFromName(path)
        val uri = Uri.parse(path)
        if (mimeType == null) {
            if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                mimeType = context.contentResolver.getType(uri)
            } else {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase(Locale.getDefault())
                )
            }

        }
        return mimeType.toString()
    }

    fun deleteDirectory(relativePath: String): Boolean {
        val directory = File(getAppFilesDir(), relativePath)
        if (directory.exists() && directory.isDirectory) {
            return directory.deleteRecursively()
        }
        // Reached when the path does not exist or is not a directory, so isDirectory is false in
        // both cases. For example, a plain file at that path is left alone and false is returned.
        return directory.isDirectory
    }

}
