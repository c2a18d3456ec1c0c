/*
 * Tests the throwable helpers: stackTraceString holds the message and cause chain, ignoreException
 * and catchReturnNull swallow only Exception or the listed classes and return null or the default,
 * and multiCatch rethrows unlisted receivers.
 */
package kim.jeonghyeon.kotlinlibrary.extension

import java.io.IOException
import kotlin.reflect.KClass
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ThrowableExtTest {
    private val runtime = arrayOf<KClass<*>>(RuntimeException::class)

    @Test
    fun stackTraceStringHoldsMessageAndCause() {
        val trace = RuntimeException("outer", IllegalStateException("inner")).stackTraceString
        assertTrue("outer" in trace)
        assertTrue("Caused by: java.lang.IllegalStateException: inner" in trace)
    }

    @Test
    fun ignoreExceptionCatchesExceptionButNotError() {
        assertNull(ignoreException<Int> { "abc".toInt() })
        assertEquals(0, ignoreException(0) { "abc".toInt() })
        assertFailsWith<NotImplementedError> { ignoreException<Int> { TODO() } }
        assertFailsWith<NotImplementedError> { ignoreException(0) { TODO() } }
    }

    @Test
    fun listedClassesCatchSubclassesAndRethrowOthers() {
        // IllegalStateException subclasses RuntimeException, so the listed class matches it.
        assertNull(ignoreException<Int>(runtime) { throw IllegalStateException() })
        assertEquals(0, ignoreException(runtime, 0) { throw IllegalStateException() })
        assertNull(catchReturnNull<Int>(runtime) { throw IllegalStateException() })
        // IOException is a checked exception outside RuntimeException, so all three helpers
        // rethrow it.
        assertFailsWith<IOException> { ignoreException<Int>(runtime) { throw IOException() } }
        assertFailsWith<IOException> { ignoreException(runtime, 0) { throw IOException() } }
        assertFailsWith<IOException> { catchReturnNull<Int>(runtime) { throw IOException() } }
    }

    @Test
    fun multiCatchRunsBlockForListedClassAndRethrowsOthers() {
        // An instance of a listed class runs the block and returns its value.
        assertEquals("ran", IllegalStateException().multiCatch(RuntimeException::class) { "ran" })
        assertFailsWith<IOException> { IOException().multiCatch(RuntimeException::class) { "ran" } }
    }
}
