/*
 * Turns exceptions into null or a default value, and renders a throwable's stack trace as a
 * string. Only Exception subclasses are caught, so Errors always pass through.
 */
package kim.jeonghyeon.kotlinlibrary.extension

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

val Throwable.stackTraceString: String
    get() = StringWriter().also { printStackTrace(PrintWriter(it)) }.toString()

inline fun <T> ignoreException(action: () -> T): T? =
    try { action() } catch (e: Exception) { null }

inline fun <T> ignoreException(defValue: T?, action: () -> T): T? =
    try { action() } catch (e: Exception) { defValue }

inline fun <T> ignoreException(exceptions: Array<KClass<*>> = arrayOf(Exception::class),
                               action: () -> T): T? =
    try { action() } catch (e: Exception) { e.multiCatch(*exceptions) { null } }

inline fun <T> ignoreException(exceptions: Array<KClass<*>> = arrayOf(Exception::class), defValue: T? = null,
                               action: () -> T): T? =
    try { action() } catch (e: Exception) { e.multiCatch(*exceptions) { defValue } }

inline fun <T> catchReturnNull(exceptions: Array<KClass<*>> = arrayOf(Exception::class),
                               action: () -> T): T? =
    try { action() } catch (e: Exception) { e.multiCatch(*exceptions) { null } }

// Runs block if this throwable is one of the given classes, otherwise rethrows it
inline fun <R> Throwable.multiCatch(vararg classes: KClass<*>, block: () -> R): R =
    if (classes.any { this::class.isSubclassOf(it) }) block() else throw this
