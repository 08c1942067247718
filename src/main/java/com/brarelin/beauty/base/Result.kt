/*
 * Carries optional data and an optional error, destructured as (data, error). JvmName gives the
 * setters names that don't clash with the property setters.
 */
package com.brarelin.beauty.base

class Result<T>{
    var data: T? = null
    var error: Exception? = null
    var errorMessage: String? = null

    @JvmName("putData") fun setData(data: T?) { this.data = data }
    @JvmName("putError") fun setError(error: Exception?) { this.error = error }
    operator fun component1() = data
    operator fun component2() = error
}
