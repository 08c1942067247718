/*
 * The message is errorBody.string(), which consumes the body, so it cannot be reread.
 */
package com.brarelin.beauty.exceptions

import okhttp3.ResponseBody

data class NetworkException(var errorBody: ResponseBody?) : Exception(errorBody?.string())
