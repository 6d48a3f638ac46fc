// Stands in for an unnamed library task type (R8 renamed it); only run() is called.
package tasks

fun interface QueuedTask {
    fun run()
}
