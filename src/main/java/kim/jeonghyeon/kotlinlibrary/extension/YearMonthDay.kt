/*
 * Holds a calendar date as three plain integers, with no range checks.
 */
package kim.jeonghyeon.kotlinlibrary.extension

data class YearMonthDay(val year: Int, val month: Int, val day: Int)
