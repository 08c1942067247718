package com.brarelin.beauty.base

/**
 * All fields are mutable and nullable, and nothing enforces that only one is set.
 */
class Result<T>{
    var data: T? = null
    var error: Exception? = null
    var errorMessage: String? = null
}
