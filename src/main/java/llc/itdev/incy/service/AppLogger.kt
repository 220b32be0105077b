/*
 * Writes tagged log lines to standard output as "[tag] message".
 */
package llc.itdev.incy.service

object AppLogger {
    fun info(tag: String, message: String) {
        println("[$tag] $message")
    }
}
