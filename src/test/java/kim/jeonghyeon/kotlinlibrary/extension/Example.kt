/*
 * Executes the program arguments as a logged system command and prints its outcome, then prints
 * ignoreException results for an unparsable string and a YearMonthDay.
 */
package kim.jeonghyeon.kotlinlibrary.extension

fun main(args: Array<String>) {
    SystemCommandExecutor(logCommand = true).execute(args) { success, message ->
        println("\nsuccess: $success, message: $message")
        true
    }
    println("ignoreException: ${ignoreException { "abc".toInt() }}")
    println("ignoreException with default: ${ignoreException(0) { "abc".toInt() }}")
    println(YearMonthDay(2026, 12, 16))
}
