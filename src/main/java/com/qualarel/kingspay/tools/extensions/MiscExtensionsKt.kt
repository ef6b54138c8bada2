/*
 * Small helpers that look up a fragment back stack entry by name, copy a map into analytics
 * parameters and append to lists only when a condition holds.
 */
package com.qualarel.kingspay.tools.extensions

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.ktx.ParametersBuilder
import org.funktionale.option.Option

/**
 * Returns the index of the first entry with this name, counting from the oldest entry at 0, or -1
 * when none matches.
 */
fun FragmentManager.getBackStackIndex(name: String): Int {
    (0 until backStackEntryCount).forEach {
        val entry = getBackStackEntryAt(it)
        if (entry.name == name) {
            return it
        }
    }
    return -1
}

fun ParametersBuilder.applyMap(
    map: Map<String, Any>
) = apply {
    map.forEach {
        // Ints widen to Long and Floats to Double; any other type is stored as its toString text.
        when(it.value) {
            is Int -> this.param(it.key, (it.value as Int).toLong())
            is Long -> this.param(it.key, it.value as Long)
            is Float -> this.param(it.key, (it.value as Float).toDouble())
            is Double -> this.param(it.key, it.value as Double)
            is Bundle -> this.param(it.key, it.value as Bundle)
            else -> this.param(it.key, it.value.toString())
        }
    }
}

/**
 * The condition sees the list before other is added; either way a list is returned and the
 * receiver is unchanged.
 */
fun <T> List<T>.plusIf(other: T, condition: (Collection<T>) -> Boolean) =
    when {
        condition(this) -> this + other
        else -> this
    }

fun <T> List<T>.plusDefined(element: Option<out T>): List<T> =
    when {
        element.isDefined() -> this + element.get()
        else -> this
    }

fun <T> List<T>.plusDefinedIterable(elements: Option<out Iterable<T>>): List<T> =
    when {
        elements.isDefined() -> this + elements.get()
        else -> this
    }
