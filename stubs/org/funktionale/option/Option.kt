// Stand-in for funktionale's Option (org.funktionale.option), which is not served here: Some/None and the helpers the app calls.
package org.funktionale.option

sealed class Option<out T> {

    companion object {
        @JvmStatic
        fun <T> empty(): Option<T> = None
    }

    abstract fun isEmpty(): Boolean

    fun isDefined(): Boolean = !isEmpty()

    fun nonEmpty(): Boolean = isDefined()

    abstract fun get(): T

    fun orNull(): T? = if (isEmpty()) null else get()

    inline fun <R> fold(ifEmpty: () -> R, some: (T) -> R): R = if (isEmpty()) ifEmpty() else some(get())

    inline fun <R> map(f: (T) -> R): Option<R> = if (isEmpty()) None else Some(f(get()))

    inline fun <R> flatMap(f: (T) -> Option<R>): Option<R> = if (isEmpty()) None else f(get())

    inline fun filter(predicate: (T) -> Boolean): Option<T> = if (isDefined() && predicate(get())) this else None

    inline fun filterNot(predicate: (T) -> Boolean): Option<T> = if (isDefined() && !predicate(get())) this else None

    inline fun exists(predicate: (T) -> Boolean): Boolean = isDefined() && predicate(get())

    inline fun forEach(f: (T) -> Unit) {
        if (isDefined()) f(get())
    }

    fun toList(): List<T> = if (isEmpty()) emptyList() else listOf(get())

    object None : Option<Nothing>() {
        override fun isEmpty(): Boolean = true

        override fun get(): Nothing = throw NoSuchElementException("None.get")

        override fun toString(): String = "None"
    }

    data class Some<out T>(val t: T) : Option<T>() {
        override fun isEmpty(): Boolean = false

        override fun get(): T = t

        override fun toString(): String = "Some($t)"
    }
}

fun <T> T?.toOption(): Option<T> = if (this != null) Option.Some(this) else Option.None

inline fun <T> Option<T>.getOrElse(default: () -> T): T = if (isEmpty()) default() else get()

inline fun <T> Option<T>.orElse(alternative: () -> Option<T>): Option<T> = if (isEmpty()) alternative() else this

fun <T> Iterable<T>.firstOption(): Option<T> {
    for (element in this) return Option.Some(element)
    return Option.None
}

inline fun <T> Iterable<T>.firstOption(predicate: (T) -> Boolean): Option<T> {
    for (element in this) if (predicate(element)) return Option.Some(element)
    return Option.None
}
