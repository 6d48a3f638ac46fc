/*
 * Unchecked exception for operations without an implementation; its constructors set the message
 * and cause in different ways, and the no-argument one supplies default text.
 */
package app.task

open class NotImplementedException : RuntimeException {

    constructor() : super("An operation is not implemented")

    constructor(message: String?) : super(message)

    constructor(message: String?, inner: Throwable?) : super(message, inner)

    constructor(inner: Throwable?) : super(inner)

    constructor(size: Int) : super("r: $size")

    constructor(n: Int, c: Int) : super()
}
