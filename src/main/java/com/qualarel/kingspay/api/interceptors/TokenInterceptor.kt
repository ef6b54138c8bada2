/*
 * Adds a bearer token from AuthorizationDao to each request and retries once with a
 * force-refreshed token on a 401. The token calls yield a Single of Either. mapRight sends the
 * request, flatMapRightWithEither swaps a 401 for the second attempt, and toRightOr maps errors to
 * a fallback. blockingGet then waits on the calling thread.
 */
package com.qualarel.kingspay.api.interceptors

import com.qualarel.kingspay.dao.AuthorizationDao
import com.qualarel.kingspay.helpers.isNetworkError
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.toRightOr
import com.obrenia.errorhandler.PassThroughError
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.funktionale.either.Either

class TokenInterceptor(private val authorizationDao: AuthorizationDao) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        return authorizationDao
            .refreshToken()
            .mapRight { token ->
                val builder = oldRequest.newBuilder()
                builder.addHeader("Authorization", "Bearer $token")
                chain.proceed(builder.build())
            }
            .flatMapRightWithEither { response ->
                if (response.code == 401) {
                    // OkHttp makes no new request on this chain while the 401 is still open.
                    response.close()
                    // Forces a new token and rebuilds from oldRequest; a second 401 is returned
                    // unchanged.
                    authorizationDao.refreshToken(forceRefresh = true)
                        .mapRight { token ->
                            val builder = oldRequest.newBuilder()
                            builder.addHeader("Authorization", "Bearer $token")
                            chain.proceed(builder.build())
                        }
                } else
                    Single.just(Either.right(response))
            }
            .toRightOr { error ->
                if (error is PassThroughError || error.isNetworkError()) {
                    // Pass-through and network errors send the original request without a token.
                    chain.proceed(oldRequest)
                } else {
                    // Other token errors skip the network and return the locally built response.
                    buildResponse(oldRequest)
                }
            }
            .blockingGet()
    }

    /**
     * Code 600 lies outside the standard HTTP status classes, so this response can be told apart
     * from any server reply.
     */
    private fun buildResponse(request: Request) =
        Response.Builder()
            .code(600)
            .protocol(Protocol.HTTP_1_1)
            .message("")
            .request(request)
            .build()

    companion object
}
