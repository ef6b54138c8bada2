/*
 * Backs Kotlin properties with a private SharedPreferences file and turns writes into a change
 * stream. Each delegate reads and writes by key and picks the typed accessor from its default
 * value. Every setValue writes through the shared editor, applies it and emits the key and value
 * on changes. Reading a property records a default in values, which withRefreshedValues emits when
 * clear fires refreshes, so a key should be read before its stream is refreshed.
 */
package com.qualarel.kingspay.tools.preferences

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class Preferences(context: Context, prefName: String) {

    private val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    /**
     * Holds, per key, the value a refresh should emit after clear; only the getters fill it.
     */
    private val values = LinkedHashMap<String, Any?>()
    private val changes = PublishSubject.create<Pair<String, Any?>>()
    private val refreshes = PublishSubject.create<Unit>()
    /**
     * One editor is reused for every write, and each write applies it at once.
     */
    private val editor = prefs.edit()

    /**
     * Write a String preference, backed by an optional default value
     * If [name] is omitted, the name of the field will be used as the preference key
     */
    fun stringOptionPref(name: String? = null, defaultValue: String = ""): ReadWriteProperty<Any?, Option<String>>
            = withOption(PreferenceDelegate(name, defaultValue))

    fun stringSetPref(name: String? = null, defaultValue: Set<String> = HashSet()): PreferenceDelegate<Set<String>>
            = PreferenceDelegate(name, defaultValue)

    /**
     * Write a Long preference, backed by [defaultValue]
     * If [name] is omitted, the name of the field will be used as the preference key
     */
    fun longPref(name: String? = null, defaultValue: Long): PreferenceDelegate<Long>
            = PreferenceDelegate(name, defaultValue)

    /**
     * Write a Boolean preference, backed by [defaultValue]
     * If [name] is omitted, the name of the field will be used as the preference key
     */
    fun booleanPref(name: String? = null, defaultValue: Boolean): PreferenceDelegate<Boolean>
            = PreferenceDelegate(name, defaultValue)

    open inner class PreferenceDelegate<T>(private val key: String?, private val defaultValue: T)
            : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val keyName = resolveKey(property)
            val preferenceValue = readValue(keyName)
            // Records the default, not the value just read, so a refresh after clear reports what
            // the emptied file now reads as.
            @Suppress("UNCHECKED_CAST")

            values[keyName] = defaultValue

            return preferenceValue as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val keyName = resolveKey(property)

            writeValue(keyName, value)
            emitChange(keyName, value)
        }

        fun resolveKey(property: KProperty<*>): String {
            return key ?: property.name
        }

        // The branch follows the default's type, not the stored one. For example,
        // longPref(defaultValue = 0L) reads with getLong and falls back to 0, and any other
        // default type throws.
        fun readValue(key: String) = when (defaultValue) {
            is Long -> prefs.getLong(key, defaultValue as Long)
            is String -> prefs.getString(key, defaultValue as String)
            is Int -> prefs.getInt(key, defaultValue as Int)
            is Boolean -> prefs.getBoolean(key, defaultValue as Boolean)
            is Float -> prefs.getFloat(key, defaultValue as Float)
            is Set<*> -> prefs.getStringSet(key, defaultValue as Set<String>)
            else -> throw IllegalArgumentException("$defaultValue is not a valid Pref type")
        }

        fun writeValue(key: String, value: T) {
            with(editor) {
                // Dispatches on the runtime type of value; a null value reaches the String? branch
                // and is passed to putString.
                when (value) {
                    is Long -> putLong(key, value)
                    is String? -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    is Set<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        (putStringSet(key, value as Set<String>))
                    }
                    else -> throw IllegalArgumentException("$value is not a valid Pref type")
                }
                apply()
            }
        }

        fun getDefaultValue(): T {
            return defaultValue
        }
    }

    /**
     * Follows writes to [prefKey]; after [clear] emits the default registered for that key.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> Observable<T>.withRefreshedValues(prefKey: String): Observable<T> = this.switchMap {
        // Each source value restarts the inner stream. It emits that value, then every later write
        // to prefKey, merged with the value recorded in values on each refresh.
        val initPref = it
        val refreshedValues = refreshes.map { values[prefKey] as T }
        changes.filter { it.first == prefKey }.map { (_, value) -> value as T }.startWith(initPref)
                .mergeWith(refreshedValues)
    }

    private fun <T> withOption(delegate: PreferenceDelegate<T>, defaultOption: Option<T> = Option.empty()): ReadWriteProperty<Any?, Option<T>> {

        return object : ReadWriteProperty<Any?, Option<T>> {

            override fun getValue(thisRef: Any?, property: KProperty<*>): Option<T> {
                val key = delegate.resolveKey(property)

                val data = delegate.readValue(key)
                // The stored default value reads as an empty option
                @Suppress("UNCHECKED_CAST")
                val result = if (data == delegate.getDefaultValue()) defaultOption else (data as T?).toOption()
                // After clear, refreshes emit the empty option, matching what the emptied file
                // reads as.
                values.put(key, defaultOption)
                return result
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Option<T>) {
                val key = delegate.resolveKey(property)

                // Writing an empty option stores the default, so it reads back as empty. For
                // example, with default "x", setting empty stores "x" and the next read gives the
                // empty option.
                delegate.writeValue(key, value.getOrElse { delegate.getDefaultValue() })

                // Emits the Option itself, so streams over this key receive Option values rather
                // than raw ones.
                emitChange(key, value)
            }
        }
    }

    protected fun emitChange(key: String, value: Any?) {
        changes.onNext(key to value)
    }

    protected fun getEditor(): SharedPreferences.Editor = editor

    fun clear() {
        // Removes every key in the file, then signals refreshes so observed streams re-emit their
        // recorded defaults. Nothing is emitted on changes for the removed keys.
        prefs.edit().clear().apply()
        refreshes.onNext(Unit)
    }
}
