package com.brarelin.beauty.ui.finance

/**
 * Request codes telling export results apart from import results, so they must differ.
 */
private const val EXPORT_DATA = 1
private const val IMPORT_DATA = 2
