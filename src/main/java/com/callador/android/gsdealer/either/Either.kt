package com.callador.android.gsdealer.either

/**
 * Represents a value of one of two possible types (a disjoint union).
 * Instances of [Either] are either an instance of [Left] or [Right].
 *
 * [Left] represents failure and [Right] represents success.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()


    /**
     * Exactly one of fnL or fnR runs. The result is Any?, so callers must cast it.
     */
    fun fold(fnL : (L) -> Any?, fnR: (R) -> Any?) : Any? {
        return when(this) {
            is Left -> fnL(this.a)
            is Right -> fnR(this.b)
        }
    }
}
