/*
 * Turns failures of RxJava Single calls into Either values. throwableToDefaultError maps a
 * throwable to an AppError by HTTP code or exception type. handleEitherRestErrors and
 * toDefaultError wrap a stream so its failures become Lefts through that mapping.
 * mapEitherKnownError instead parses the error bodies of chosen codes into the caller's own type.
 * The functions at the end only forward to these.
 */
package com.qualarel.kingspay.helpers

import com.qualarel.kingspay.api.network.NetworkObservableProvider
import com.qualarel.kingspay.api.network.NetworkObservableProvider.NetworkStatus
import com.qualarel.kingspay.tools.extensions.mapLeft
import com.qualarel.kingspay.tools.extensions.toEither
import com.qualarel.kingspay.tools.extensions.toTry
import com.google.protobuf.Parser
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.NetworkError
import com.obrenia.errorhandler.NoInternetError
import com.obrenia.errorhandler.NotFoundError
import com.obrenia.errorhandler.ForbiddenError
import com.obrenia.errorhandler.UnauthorizedError
import com.obrenia.errorhandler.UnknownClientError
import com.obrenia.errorhandler.UnknownServerError
import com.obrenia.errorhandler.UnprocessableEntityError
import com.obrenia.errorhandler.error.IncorrectApiError
import com.obrenia.errorhandler.error.NoNetworkException
import io.reactivex.Single
import org.funktionale.tries.Try
import okhttp3.ResponseBody
import org.funktionale.either.Either
import retrofit2.HttpException
import java.io.IOException

/**
 * Cases are tried top to bottom, so NoNetworkException is tested before the IOException branch;
 * any other throwable becomes UnknownClientError carrying its class name and cause.
 */
fun throwableToDefaultError(throwable: Throwable): AppError =
        when (throwable) {
            is HttpException -> {
                val errorBody = throwable.response()?.errorBody()

                // Exact codes win over the ranges, so 403 gives ForbiddenError, not
                // UnknownClientError. A code outside 400..599, such as 302, gives "Unknown code
                // (302)".
                val error = when (throwable.code()) {
                    403 -> ForbiddenError.INSTANCE
                    404 -> NotFoundError
                    401 -> UnauthorizedError
                    422 -> UnprocessableEntityError("Wrong request parameters")
                    else -> when (throwable.code()) {
                        in 500..599 -> UnknownServerError("Code: " + throwable.code(), null, throwable.code())
                        in 400..499 -> UnknownClientError("Wrong request (" + throwable.code() + ")", null, throwable.code())
                        else -> UnknownClientError("Unknown code (" + throwable.code() + ")")
                    }
                }

                // The body is closed unread, since the error keeps only the code.
                errorBody?.close()
                error
            }
            is NoNetworkException -> NoInternetError
            is IOException -> NetworkError(throwable)
            is RuntimeException -> UnknownClientError("Fatal error ( " + throwable.javaClass.name + " )", throwable)
            else -> UnknownClientError("Fatal error ( " + throwable.javaClass.name + " )", throwable)
        }

/**
 * Repeated statuses are dropped, and the first Available status completes the Single; if the
 * stream ends before one arrives, firstOrError fails with NoSuchElementException.
 */
fun waitForActiveNetwork(networkProvider: NetworkObservableProvider
): Single<*> = networkProvider.statusObservable
        .distinctUntilChanged()
        .filter { it is NetworkStatus.Available }
        .firstOrError()

/**
 * The source's failure becomes a Left mapped by throwableToDefaultError, so an HttpException with
 * code 404 ends as Left(NotFoundError).
 */
fun <T : Any> Single<T>.handleEitherRestErrors(): Single<Either<AppError, T>> =
        this.toTry()
                .toEither()
                .mapLeft { throwableToDefaultError(it) }

// For codes 400, 404 and 422 the error body is parsed into a left value; other failures stay errors.
fun <T, E> Single<T>.mapEitherKnownError(
        parser: (ResponseBody, Int) -> Try<E>
): Single<Either<E, T>> = this.map<Either<E, T>> { Either.right(it) }
        .onErrorResumeNext { t ->

            if (t !is HttpException)
                // Failures other than HTTP ones, such as IOExceptions, pass on as they are.
                return@onErrorResumeNext Single.error<Either<E, T>>(t)

            val code = t.code()
            when (code) {
                // Only these three codes go on to parsing; 401 or 500, for example, re-emit the
                // original exception.
                400, 404, 422 -> { }
                else -> return@onErrorResumeNext Single.error<Either<E, T>>(t)
            }

            // With no error body there is nothing to parse, so the HttpException is re-emitted.
            val body = t.response()?.errorBody() ?: return@onErrorResumeNext Single.error<Either<E, T>>(t)
            // use closes the body once the parser is done, even if it throws.
            body.use { b ->
                parser(b, code)
                        .fold(
                                { Single.just<Either<E, T>>(Either.left(it)) },
                                {
                                    // a body that does not match the API keeps the original HTTP error
                                    Single.error<Either<E, T>>(
                                            if (it is IncorrectApiError)
                                                t
                                            else it
                                    )
                                }
                        )
            }
        }

/**
 * The code is ignored; the whole body is read as bytes and parsed as a protobuf message, and any
 * exception becomes the Failure that the fold above handles.
 */
fun <T, E> Single<T>.mapEitherKnownProtoError(parser: Parser<E>) =
        this.mapEitherKnownError<T, E> { response, _ ->
            Try { parser.parseFrom(response.bytes()) }
        }

fun AppError.isNetworkError(): Boolean {
    // A 5xx gives UnknownServerError and counts here, while the UnknownClientError from a 4xx or
    // unknown code does not.
    return this is UnknownServerError || this is NetworkError || this is NoInternetError
}

/**
 * The fold flattens two layers: a stream failure becomes Left AppError, an existing Left E stays a
 * Left since E is an AppError, and a Right passes through.
 */
fun <T, E : AppError> Single<Either<E, T>>.toDefaultError(): Single<Either<AppError, T>> =
        this.handleEitherRestErrors()
                .map { it.fold({ Either.left(it) }, { it }) }

/**
 * Same as handleEitherRestErrors.
 */
fun <T : Any> Single<T>.handleEitherRestErrors2(): Single<Either<AppError, T>> = handleEitherRestErrors()

/**
 * Same as handleEitherRestErrors: failures of the call become Left values mapped by
 * throwableToDefaultError.
 */
fun <T : Any> Single<T>.mapHttpErrors(): Single<Either<AppError, T>> = handleEitherRestErrors()

/**
 * Same as mapEitherKnownProtoError: error bodies of 400, 404 and 422 are parsed with parser into
 * Left values.
 */
fun <T, E> Single<T>.mapApiErrors(parser: Parser<E>): Single<Either<E, T>> = mapEitherKnownProtoError(parser)

/**
 * Same as toDefaultError: failures of the stream (network, HTTP) become Left values beside the
 * Lefts already there.
 */
fun <T, E : AppError> Single<Either<E, T>>.catchNetworkErrors(): Single<Either<AppError, T>> = toDefaultError()
