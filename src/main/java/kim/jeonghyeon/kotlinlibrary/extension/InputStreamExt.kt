package kim.jeonghyeon.kotlinlibrary.extension

import java.io.InputStream

/**
 * Reads the whole stream as text and closes it.
 */
fun InputStream.readToString(): String = bufferedReader().use { it.readText() }
