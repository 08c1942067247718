/*
 * Exception subclass carrying only a nullable message, which overrides Exception.message.
 */
package com.brarelin.beauty.exceptions

class EmptyClientException(override val message: String?) : Exception(message)
