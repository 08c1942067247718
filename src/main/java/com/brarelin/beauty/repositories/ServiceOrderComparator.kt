/*
 * Sorts services in ascending order of their order value.
 */
package com.brarelin.beauty.repositories

import com.brarelin.beauty.database.tables.NewService

class ServiceOrderComparator : Comparator<NewService> {

    override fun compare(first: NewService, second: NewService): Int =
        compareValues(first.order, second.order)
}
