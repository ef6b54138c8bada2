/*
 * Supplies app-wide Dagger bindings: the application context, RxJava schedulers picked by name,
 * interface-to-implementation bindings, and configured library objects such as the key-value
 * store, Picasso, Gson and Stripe. Most providers build their object from the injected context, so
 * they depend on provideAppContext. The named String and List bindings return fixed identifiers,
 * and Config.ENABLED chooses one of them.
 */
package com.qualarel.kingspay.dagger

import android.content.Context
import com.qualarel.kingspay.App
import com.qualarel.kingspay.Config
import com.qualarel.kingspay.helpers.FirebaseEventLogger
import com.qualarel.kingspay.helpers.RequestCallback
import com.qualarel.kingspay.tools.parser.DateSerializerDeserializer
import com.qualarel.kingspay.tools.parser.SnakeCaseFieldNamingStrategy
import com.qualarel.kingspay.tools.preferences.LoginSession
import com.qualarel.kingspay.tools.preferences.UserPreferences
import com.qualarel.kingspay.tools.store.KeyValueStoreDbKeyValue
import com.qualarel.kingspay.tools.store.StoreFactory
import com.qualarel.kingspay.tools.store.createKeyValueStore
import com.qualarel.kingspay.util.config.PaymentConfig
import com.qualarel.kingspay.util.helper.FileHelper
import com.qualarel.kingspay.util.helper.StringValidator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.stripe.android.Stripe
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.util.Date
import javax.inject.Named

/**
 * The module takes the App instance as a constructor argument, so Dagger cannot create it and it
 * must be passed in when the component is built.
 */
@Module
class AppModule(private val app: App) {

    @Provides
    fun provideAppContext(): Context = app.applicationContext

    /**
     * Named qualifiers let callers pick a thread pool: computation for CPU work, io for blocking
     * calls, and main_thread for Android UI updates.
     */
    @Provides
    @Named("computation")
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()

    @Provides
    @Named("io")
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Provides
    @Named("main_thread")
    fun provideMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    fun bindHelper(impl: FirebaseEventLogger): RequestCallback = impl

    @Provides
    fun bindPreferences(impl: LoginSession): UserPreferences = impl

    @Provides
    fun provideKeyValueStore(context: Context): StoreFactory {
        // getDatabasePath resolves kingspay_db inside the app's databases directory, so the store
        // file lives in the app's private storage.
        return KeyValueStoreDbKeyValue(createKeyValueStore(context.getDatabasePath("kingspay_db")))
    }

    @Provides
    fun providePicasso(context: Context, okHttpClient: OkHttpClient): Picasso {
        // Picasso fetches images through the injected OkHttpClient, so its requests share that
        // client's interceptors and timeouts; debug indicators and logging stay off.
        return Picasso.Builder(context).apply {
            indicatorsEnabled(false)
            loggingEnabled(false)
            downloader(OkHttp3Downloader(okHttpClient))
        }.build()
    }

    @Provides
    fun provideGson(): Gson =
            GsonBuilder().apply {
                registerTypeAdapter(Date::class.java, DateSerializerDeserializer())
                setFieldNamingStrategy(SnakeCaseFieldNamingStrategy())
            }.create()

    @Provides
    fun provideFileHelper(context: Context): StringValidator = FileHelper(context)

    @Provides
    @Named("app_id")
    fun provideAppId(): String = "com.kingschat.kingspay"

    @Provides
    fun provideStripe(context: Context): Stripe = Stripe(context, PaymentConfig.publishableKey)

    @Provides
    @Named("keywords")
    fun provideKeywords(): List<String> = listOf("kingschat")

    @Provides
    @Named("companion_app_package")
    fun provideCompanionPackage(): String = when (Config.ENABLED) {
        true -> "com.joinkingschat.android"
        false -> "com.joinkingschat.android.staging"
    }
}
