/*
 * OkHttp interceptor that passes each request through unchanged. Whenever the server answers with
 * HTTP 503 Service Unavailable, it asks the ServerStatusManager to request the server status and
 * then returns the same response.
 */
package com.qualarel.kingspay.tools

import com.qualarel.kingspay.tools.manager.ServerStatusManager
import okhttp3.Interceptor
import okhttp3.Response

class ServerStatusInterceptor constructor(private val serverStatusManager: ServerStatusManager):
        Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (response.code == 503) { // TODO: replace magic number
            serverStatusManager.requestStatus()
        }

        return response
    }
}
