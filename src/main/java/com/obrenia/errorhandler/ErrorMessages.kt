/*
 * Turns an AppError into user-facing text, choosing the text by the error's runtime type and
 * mostly reading it from string resources. Some branches fill format arguments from the error's
 * fields. Others pick a plain or a formatted resource depending on whether a user message is
 * present. DefaultApiError and ErrorWithMessage return their own message without touching
 * resources. File errors insert their file name and formats, and a DeepLinkError lists its missing
 * fields joined with commas, e.g. "id, token". A FileUnknownError without a message uses its class
 * name, and any unmatched type falls to a generic string tagged with its simple class name.
 */
package com.obrenia.errorhandler

import android.content.res.Resources
import java.net.UnknownHostException

object ErrorMessages {

    /**
     * Takes Resources from the caller, so the text follows that caller's current locale and
     * configuration.
     */
    fun getErrorMessage(error: AppError, resources: Resources): String {
        // Branches are tried from top to bottom, so an error that matches more than one type gets
        // the text of the first match.
        return when (error) {
            is LoadingError -> resources.getString(R.string.errorhandler_loading)
            is NoItemsError -> resources.getString(R.string.errorhandler_no_items)
            is SearchStartError -> resources.getString(R.string.errorhandler_search_event_search_start)
            is SearchTypeMoreError -> resources.getString(R.string.errorhandler_search_event_search_type_more)
            is ForbiddenError -> resources.getString(R.string.errorhandler_forbidden)
            is NotFoundError -> resources.getString(R.string.errorhandler_not_found)
            is NoInternetError -> resources.getString(R.string.errorhandler_no_internet_connection)
            is NetworkError -> error.exception.let {
                // An UnknownHostException gets its own text; any other exception is named by its
                // simple class name, e.g. a SocketTimeoutException puts "SocketTimeoutException"
                // into the message.
                when (it) {
                    is UnknownHostException -> resources.getString(R.string.errorhandler_network_error_unknown_host)
                    else -> resources.getString(R.string.errorhandler_network_error, it::class.java.simpleName)
                }
            }
            is LoggedOutError -> resources.getString(R.string.errorhandler_logged_out)
            is UnknownClientError -> if (error.userMessage.isNotEmpty()) {
                // A non-empty userMessage goes into the _fmt resource, and an empty one falls back
                // to the plain resource; the next two branches follow the same pattern.
                resources.getString(R.string.errorhandler_internal_unknown_client_error_fmt, error.userMessage)
            } else {
                resources.getString(R.string.errorhandler_internal_unknown_client_error)
            }
            is UnprocessableEntityError -> if (error.userMessage.isNotEmpty()) {
                resources.getString(R.string.errorhandler_internal_unknown_unprocessable_entity_error_fmt, error.userMessage)
            } else {
                resources.getString(R.string.errorhandler_internal_unknown_unprocessable_entity_error)
            }
            is UnknownServerError -> if (error.userMessage.isNotEmpty()) {
                resources.getString(R.string.errorhandler_internal_unknown_server_error_fmt, error.userMessage)
            } else {
                resources.getString(R.string.errorhandler_internal_unknown_server_error)
            }
            is DefaultApiError -> error.message
            is ErrorWithMessage -> error.message
            is PhoneNumberNotVerifiedError -> resources.getString(R.string.errorhandler_phone_number_not_verified)
            is InvalidSmsCodeError -> resources.getString(R.string.errorhandler_verify_sms_code_invalid)
            is UnknownIssueError -> resources.getString(R.string.errorhandler_unknown_issue)
            is UnknownDeviceSignatureError -> resources.getString(R.string.errorhandler_unknown_device_signature)
            is ImageCaptureError -> resources.getString(R.string.errorhandler_image_capture, error.throwable.message)
            is FileCompressionError -> resources.getString(R.string.errorhandler_file_compress, error.fileName)
            is FileFormatError -> resources.getString(
                R.string.errorhandler_file_format,
                error.fileName,
                error.expectedFormat,
                error.providedFormat
            )
            is FileNotFoundError -> resources.getString(R.string.errorhandler_file_not_found, error.fileName)
            is FileUploadError -> resources.getString(R.string.errorhandler_file_upload, error.fileName, error.message)
            is FileUnknownError -> resources.getString(R.string.errorhandler_file_unknown, error.message ?: error::class.java.simpleName)
            is DeepLinkError -> resources.getString(R.string.errorhandler_deeplink_error, error.missingFields.joinToString())
            is CurrencyNotSupportedError -> resources.getString(R.string.errorhandler_currency_not_supported, error.currency)
            else -> resources.getString(R.string.errorhandler_unknown_issue, error::class.java.simpleName)
        }
    }
}
