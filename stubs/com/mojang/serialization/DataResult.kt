// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package com.mojang.serialization

import java.util.Optional

/**
 * Holds either a value or an error message; unlike Mojang's DataResult, an error carries no
 * partial value or lifecycle, so resultOrPartial returns empty on error.
 */
class DataResult<R> private constructor(private val value: R?, private val message: String?) {
    class PartialResult<R>(private val message: String) {
        fun message() = message
    }

    internal val isSuccess get() = message == null

    internal fun value(): R = value as R

    fun result(): Optional<R & Any> = Optional.ofNullable(if (isSuccess) value else null)

    fun error(): Optional<PartialResult<R>> = Optional.ofNullable(message?.let { PartialResult(it) })

    fun <T> map(function: (R) -> T): DataResult<T> = if (isSuccess) success(function(value())) else error(message!!)

    fun <T> flatMap(function: (R) -> DataResult<T>): DataResult<T> = if (isSuccess) function(value()) else error(message!!)

    fun resultOrPartial(onError: (String) -> Unit): Optional<R & Any> {
        message?.let(onError)
        return result()
    }

    override fun toString() = if (isSuccess) "DataResult.success[$value]" else "DataResult.error[$message]"

    companion object {
        @JvmStatic
        fun <R> success(result: R): DataResult<R> = DataResult(result, null)

        @JvmStatic
        fun <R> error(message: String): DataResult<R> = DataResult(null, message)

        internal fun <R> all(results: List<DataResult<out R>>): DataResult<List<R>> {
            val errors = results.mapNotNull { it.message }
            return if (errors.isEmpty()) success(results.map { it.value() }) else error(errors.joinToString("; "))
        }
    }
}
