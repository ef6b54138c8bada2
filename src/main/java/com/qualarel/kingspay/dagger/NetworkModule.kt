/*
 * Builds the app's HTTP stack for Dagger: base URLs, OkHttp clients, Retrofit instances and the
 * service interfaces created from them. Each service comes from a named Retrofit, which pairs a
 * named URL with a named client. Every client comes from createOkHttpClient and differs only in
 * its JSON headers and the optional token and server-status interceptors. Base URLs can be
 * redirected by a system property read through localServerUrl; otherwise Config.ENABLED picks the
 * production or staging host. NetworkConfig supplies the socket factory, user agent and
 * connectivity checks the interceptors use.
 */
package com.qualarel.kingspay.dagger

import android.content.Context
import com.qualarel.kingspay.Config
import com.qualarel.kingspay.api.interceptors.TokenInterceptor
import com.qualarel.kingspay.api.network.NetworkConfig
import com.qualarel.kingspay.api.network.NetworkObservableProvider
import com.qualarel.kingspay.api.network.NetworkObservableProviderImpl
import com.qualarel.kingspay.api.network.RetrofitFactory
import com.qualarel.kingspay.api.service.UrlUploadService
import com.qualarel.kingspay.api.service.KingsChatService
import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.api.service.StatusApi
import com.qualarel.kingspay.tools.ServerStatusInterceptor
import com.qualarel.kingspay.tools.manager.ServerStatusManager
import com.obrenia.errorhandler.error.NoNetworkException
import dagger.Module
import dagger.Provides
import org.funktionale.option.Option
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named

@Module
class NetworkModule {

    @Provides
    fun provideNetworkObservableProvider(context: Context): NetworkObservableProvider {
        return NetworkObservableProviderImpl(context)
    }

    @Provides
    @Named("amazon_url")
    fun provideAmazonUrl(): String {
        // Uses the first entry of the local-servers property when it is set, the same entry the
        // KingsPay URL uses.
        localServerUrl(WALLET)?.let { return it }
        return "https://files-staging.service.example/cloud/files/"
    }

    @Provides
    fun provideAmazonService(@Named("amazon")retrofit: Retrofit): UrlUploadService = retrofit.create(UrlUploadService::class.java)

    @Provides
    @Named("amazon_auth")
    fun provideAmazonAuthHttpClient(httpConfigurator: NetworkConfig): OkHttpClient = createOkHttpClient(
            json = false,
            httpConfigurator = httpConfigurator)

    /**
     * This is a Gson Retrofit over the amazon_auth client, so its requests get neither the token
     * interceptor nor the server-status interceptor.
     */
    @Provides
    @Named("amazon")
    fun provideRpcRetrofit(@Named("amazon_url") rpcServer: String,
                           @Named("amazon_auth") client: OkHttpClient): Retrofit = RetrofitFactory.createGsonRetrofit(client, rpcServer)

    @Provides
    fun provideKingsChatService(@Named("kingschat") retrofit: Retrofit): KingsChatService = retrofit.create(KingsChatService::class.java)

    @Provides
    @Named("kingschat_url")
    fun provideKingsChatUrl(): String {
        // Uses the second entry of the property; with a one-entry value such as "w/", getOrNull
        // returns null and the host below is used.
        localServerUrl(SIGN_IN)?.let { return it }
        return if (Config.ENABLED) "https://api.service.example/api/" else "https://api-staging.service.example/api/"
    }

    @Provides
    @Named("kingschat_auth")
    fun provideKingsChatAuthHttpClient(httpConfigurator: NetworkConfig): OkHttpClient {
        // json = false, so AuthHeadersInterceptor sets only User-Agent on this client's requests.
        return createOkHttpClient(
                json = false,
                httpConfigurator = httpConfigurator)
    }

    @Provides
    @Named("kingschat")
    fun provideKingsChatRetrofit(@Named("kingschat_url") serverUrl: String,
                                 @Named("kingschat_auth") authClient: OkHttpClient): Retrofit {
        return RetrofitFactory.createProtoRetrofit(authClient, serverUrl)
    }

    @Provides
    fun provideKingsPayService(@Named("kingspay") retrofit: Retrofit): KingspayApi = retrofit.create(KingspayApi::class.java)

    @Provides
    @Named("kingspay_url")
    fun provideKingsPayUrl(): String {
        localServerUrl(WALLET)?.let { return it }
        // Config.ENABLED true selects the production host; false selects staging.
        return if (Config.ENABLED) "https://api.service.example/wallet/api/" else "https://api-staging.service.example/wallet/api/"
    }

    /**
     * The status client. It keeps json = true, and it passes no token or server-status argument,
     * so their defaults apply.
     */
    @Provides
    @Named("status_auth")
    fun provideServerStatusOkHttpClient(httpConfigurator: NetworkConfig): OkHttpClient {
        return createOkHttpClient(
                httpConfigurator = httpConfigurator)
    }

    @Provides
    @Named("kingspay")
    fun provideKingsPayRetrofit(@Named("kingspay_url") serverUrl: String,
                                client: OkHttpClient): Retrofit {
        return RetrofitFactory.createGsonRetrofit(client, serverUrl)
    }

    @Provides
    fun provideHttpConfigurator(context: Context): NetworkConfig {
        // The provider has no scope annotation, so Dagger builds a fresh NetworkConfig from the
        // context for each injection.
        return NetworkConfig(
                context = context)
    }


    @Provides
    fun provideServerStatusService(@Named("status") retrofit: Retrofit): StatusApi = retrofit.create(StatusApi::class.java)

    /**
     * StatusApi is served by the wallet API, so status_url is the KingsPay URL.
     */
    @Provides
    @Named("status_url")
    fun provideStatusUrl(@Named("kingspay_url") serverUrl: String): String = serverUrl

    @Provides
    @Named("status")
    fun provideServerStatusRetrofit(@Named("status_url") serverUrl: String,
                                    @Named("status_auth") client: OkHttpClient): Retrofit {
        return RetrofitFactory.createGsonRetrofit(client, serverUrl)
    }

    // `configure` runs after the header interceptor is added and before the optional interceptors and timeouts.
    private fun createOkHttpClient(json: Boolean = true,
                                   httpConfigurator: NetworkConfig,
                                   tokenInterceptor: Option<TokenInterceptor> = Option.empty(),
                                   serverStatusManager: Option<ServerStatusManager> = Option.empty(),
                                   configure: (OkHttpClient.Builder) -> OkHttpClient.Builder = { it }): OkHttpClient {
        // Application interceptors run in the order they are added: headers first, then token,
        // then server status, with NetworkCheckInterceptor last, so it wraps the actual network
        // call and sees its IOExceptions.
        return configure(OkHttpClient.Builder().apply {
            socketFactory(httpConfigurator.socketFactory)
            addInterceptor(AuthHeadersInterceptor(httpConfigurator, json))
        }).apply {
            // The Option.empty() defaults leave these out, so among the clients here only the
            // unqualified one gets them.
            if (!tokenInterceptor.isEmpty()) {
                addInterceptor(tokenInterceptor.get())
            }

            if (!serverStatusManager.isEmpty()) {
                addInterceptor(ServerStatusInterceptor(serverStatusManager.get()))
            }

            addInterceptor(NetworkCheckInterceptor(httpConfigurator))

            // Connect, read and write each get their own 30-second limit; the limit is not 30
            // seconds in total.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }.build()
    }

    /**
     * Unqualified, so this is the OkHttpClient injected wherever no name is given, such as the
     * kingspay Retrofit.
     */
    @Provides
    fun provideNewJsonOkHttpClient(tokenInterceptor: TokenInterceptor,
                                   httpConfigurator: NetworkConfig,
                                   serverStatusManager: ServerStatusManager): OkHttpClient {
        return createOkHttpClient(
                tokenInterceptor = Option.Some(tokenInterceptor),
                serverStatusManager = Option.Some(serverStatusManager),
                httpConfigurator = httpConfigurator)
    }

    /**
     * Adds headers to every request of its client; header() replaces any existing value, so these
     * values win over headers set earlier by Retrofit.
     */
    class AuthHeadersInterceptor(
            private val httpConfigurator: NetworkConfig,
            private val json: Boolean
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request().newBuilder().apply {
                header("User-Agent", httpConfigurator.userAgent)
                // With json false, as on the amazon and kingschat clients, only User-Agent is set.
                if (json) {
                    header("Content-Type", "application/json")
                    header("Accept", "application/json")
                }
            }.build())
        }
    }

    // Fails fast when offline and turns I/O errors into NoNetworkException if the connection dropped meanwhile.
    companion object {
        /**
         * The one setting that points the base URLs at servers on this machine, such as the
         * stand-ins that runs and tests start: a system property holding the wallet API's base URL
         * and the sign-in API's base URL, in that order, separated by a comma, each ending in '/'.
         * It is read each time a URL is provided, so it must be set before the first request. When
         * it is unset, the hosts named above are used.
         */
        const val LOCAL_SERVERS_PROPERTY = "kingspay.servers"

        /**
         * Positions of the entries within the comma-separated property value.
         */
        private const val WALLET = 0
        private const val SIGN_IN = 1

        /**
         * For the value "w/, s/", index 0 gives "w/" and index 1 gives "s/" after trim; an unset
         * property or a missing index gives null, and the caller then falls back to its built-in
         * host.
         */
        private fun localServerUrl(index: Int): String? =
                System.getProperty(LOCAL_SERVERS_PROPERTY)?.split(',')?.getOrNull(index)?.trim()
    }

    class NetworkCheckInterceptor(private val httpConfigurator: NetworkConfig) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val connectivity = httpConfigurator.connectivity
            // Checking before proceeding makes an offline device fail with NoNetworkException
            // without opening a socket.
            val hasNetwork = connectivity.isNetworkAvailable()
            if (!hasNetwork) {
                throw NoNetworkException()
            }
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                // Example: a read timeout while still connected rethrows the original IOException
                // unchanged; if the connection is gone by then, the caller sees NoNetworkException
                // instead.
                throw if (connectivity.isNetworkAvailable()) e else NoNetworkException()
            }
        }
    }
}
