/*
 * Runs an external process, optionally in a working directory, and reports the outcome through a
 * callback that decides whether the executor is returned for chaining or null is returned. Stderr
 * is collected on a separate thread while stdout is read on the calling thread, so both pipes are
 * drained at the same time. The two execute overloads differ only in how the command is given.
 */
package kim.jeonghyeon.kotlinlibrary.extension

import java.io.File
import java.util.concurrent.FutureTask

class SystemCommandExecutor(private val logOnError: Boolean = false, private val logCommand: Boolean = false) {

    /**
     * Runtime.exec splits a single string on whitespace, so a quoted argument that contains spaces
     * is not kept together; use the array overload for that.
     */
    fun execute(command: String, path: String? = null, print: Boolean = false,
                resultAndMessage: (Boolean, String) -> Boolean = { _, _ -> true }): SystemCommandExecutor? {
        if(logCommand) print("[Command] $command")
        val p = path.run {
            if(this == null) Runtime.getRuntime().exec(command)
            else Runtime.getRuntime().exec(command, null, File(this))
        }
        val error = FutureTask { p.errorStream.readToString() }.also { Thread(it).start() }
        // stderr is only used when stdout is empty, so a command that writes to both is reported
        // as a success with its stdout.
        p.inputStream.readToString().also { output ->
            if(output.isEmpty()) {
                error.get().also { errorString ->
                    if(errorString.isEmpty()) return this
                    if(logOnError || print) print("[Error] $errorString")
                    // Returning null when the callback answers false lets callers stop a ?. chain
                    // of further execute calls.
                    return if(resultAndMessage(false, errorString)) this else null
                }
            }
            if(print) print("[Success] $output")
            return if(resultAndMessage(true, output)) this else null
        }
    }

    fun execute(command: Array<String>, path: String? = null, print: Boolean = false,
                resultAndMessage: (Boolean, String) -> Boolean = { _, _ -> true }): SystemCommandExecutor? {
        if(logCommand) print("[Command] ${command.joinToString(" ")}")
        val p = path.run {
            if(this == null) Runtime.getRuntime().exec(command)
            else Runtime.getRuntime().exec(command, null, File(this))
        }
        val error = FutureTask { p.errorStream.readToString() }.also { Thread(it).start() }
        p.inputStream.readToString().also { output ->
            if(output.isEmpty()) {
                error.get().also { errorString ->
                    if(errorString.isEmpty()) return this
                    if(logOnError || print) print("[Error] $errorString")
                    return if(resultAndMessage(false, errorString)) this else null
                }
            }
            if(print) print("[Success] $output")
            return if(resultAndMessage(true, output)) this else null
        }
    }
}
