// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package com.mojang.datafixers.util

abstract class Either<L, R> private constructor() {
    abstract fun <T> map(l: (L) -> T, r: (R) -> T): T

    private class Left<L, R>(val value: L) : Either<L, R>() {
        override fun <T> map(l: (L) -> T, r: (R) -> T) = l(value)
    }

    private class Right<L, R>(val value: R) : Either<L, R>() {
        override fun <T> map(l: (L) -> T, r: (R) -> T) = r(value)
    }

    companion object {
        @JvmStatic
        fun <L, R> left(value: L): Either<L, R> = Left(value)

        @JvmStatic
        fun <L, R> right(value: R): Either<L, R> = Right(value)
    }
}
