/*
 * Message-only Exception subclass; its nullable message is passed straight to Exception.
 */
package com.brarelin.beauty.exceptions

class EmptyDateException(override val message: String?) : Exception(message)
