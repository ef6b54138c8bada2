/*
 * Builds Retrofit instances for a given OkHttpClient and base URL, with RxJava 2 call adapters and
 * either Gson or protobuf body conversion. Both kinds register a Unit converter ahead of the body
 * converter, so endpoints declared to return Unit close the body instead of parsing it. The shared
 * Gson instance maps field names to snake_case JSON keys.
 */
package com.qualarel.kingspay.api.network

import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory

object RetrofitFactory {
    /**
     * Created once in init and shared by every Gson-based Retrofit from this object.
     */
    private val gson: Gson

    init {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setFieldNamingStrategy(SnakeCaseNamingStrategy())

        gson = gsonBuilder.create()
    }

    fun createGsonRetrofit(client: OkHttpClient,
                           baseUrl: String): Retrofit {
        // Retrofit tries converter factories in the order they are added, so the Unit factory must
        // come before Gson to stop Gson from trying to parse Unit bodies.
        val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(UnitResponseConverterFactory)
                .addConverterFactory(GsonConverterFactory.create(gson))

        return builder.build()
    }

    fun createProtoRetrofit(client: OkHttpClient,
                            baseUrl: String): Retrofit {
        val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(UnitResponseConverterFactory)
                .addConverterFactory(ProtoConverterFactory.create())

        return builder.build()
    }

    object UnitResponseConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            // Returning null declines the type, and Retrofit then moves on to the next factory.
            return if (type == Unit::class.java) ConsumingConverter else null
        }

        private object ConsumingConverter : Converter<ResponseBody, Unit> {

            override fun convert(value: ResponseBody) {
                // Closing the body without reading it frees the underlying connection, and the
                // call yields Unit.
                value.close()
            }
        }
    }

    private class SnakeCaseNamingStrategy : FieldNamingStrategy {
        override fun translateName(field: Field): String {
            val name = field.name

            val builder = StringBuilder()
            // Skips a leading "m" only when an uppercase letter follows. For example, "mUserId"
            // starts at index 1 and becomes "user_id", while "message" is left whole.
            val start = if (name.length >= 2 && 'm' == name[0] && Character.isUpperCase(name[1])) 1 else 0
            for (i in start..name.length - 1) {
                val c = name[i]

                if (Character.isUpperCase(c)) {
                    // No underscore is added before the first character. Each uppercase letter
                    // gets its own, so "userID" becomes "user_I_D" and then "user_i_d".
                    if (builder.length > 0) {
                        builder.append("_")
                    }
                }

                builder.append(c)
            }

            // Locale.US keeps lowercasing the same on every device locale, such as Turkish, where
            // "I" lowercases differently.
            return builder.toString().toLowerCase(Locale.US)
        }
    }
}
