/*
 * Tests SystemCommandExecutor with a shared recorder that appends each success flag and message to
 * received and returns true; each test then compares received with the exact expected sequence.
 */
package kim.jeonghyeon.kotlinlibrary.extension

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class SystemCommandExecutorTest {
    private val executor = SystemCommandExecutor()
    private val received = mutableListOf<Pair<Boolean, String>>()
    private val record = { success: Boolean, message: String -> received += success to message; true }

    @Test(timeout = 30000)
    fun commandLineHandsStdoutToCallbackAndFalseStopsChain() {
        assertSame(executor, executor.execute("printf hello", resultAndMessage = record))
        // A false callback makes execute return null, so the chained call on b never runs and adds
        // nothing.
        assertNull(executor.execute("printf a") { _, _ -> false }?.execute("printf b", resultAndMessage = record))
        // Thousands of missing-path errors fill stderr, yet the expected list shows the non-empty
        // stdout reported as success.
        executor.execute("ls -d / " + "/missing ".repeat(2000), resultAndMessage = record)
        assertEquals(listOf(true to "hello", true to "/\n"), received)
    }

    @Test(timeout = 30000)
    fun argumentArrayKeepsSpacesRunsInPathAndReportsStderr() {
        executor.execute(arrayOf("sh", "-c", "printf '%s|' \"$1\"; pwd", "sh", "a b"), "/", resultAndMessage = record)
        executor.execute(arrayOf("sh", "-c", "printf oops >&2"), resultAndMessage = record)
        executor.execute(arrayOf("sh", "-c", "head -c 100000 /dev/zero >&2; printf ok"), resultAndMessage = record)
        assertEquals(listOf(true to "a b|/\n", false to "oops", true to "ok"), received)
    }

    @Test
    fun bothStreamsEmptyReturnsExecutorWithoutCallback() {
        // The true command writes nothing, so no callback happens.
        assertSame(executor, executor.execute("true", resultAndMessage = record))
        assertEquals(emptyList(), received)
    }
}
