/*
 * A public RuntimeException subclass whose four constructors forward message and cause unchanged
 * to the superclass.
 */
package k

public class q_2: RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)
}
