/*
 * Declares an empty abstract class with no members or constructor parameters.
 */
package com.brarelin.beauty.repositories

abstract class TokenRepository
