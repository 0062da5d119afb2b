/*
 * Runs a transaction body as one of two suspend blocks in a SuspendLambda: create stores the
 * receiver in scope, and invoke starts a fresh copy with it. Kind 0 requires a TransactionElement
 * in the scope's context and otherwise throws before the body runs; kind 1 wraps the body in a
 * TransactionBlock and passes it to the receiver.
 */
package unnamed

/**
 * Bloques de transacción, según [kind]:
 * 0: ejecuta el bloque solo si el contexto ya tiene un TransactionElement.
 * 1: envuelve el bloque en un TransactionBlock y lo pasa al receptor.
 */
class TransactionRunner : SuspendLambda, Function2<Any?, Any?, Any?> {

    var label = 0
    /**
     * Receiver given to create: a CoroutineScope for kind 0 and a kl3 for any other kind.
     */
    var scope: Any? = null
    val kind: Int
    val block: Function1<Continuation, Any?>

    constructor(kind: Int, completion: Continuation?, block: Function1<Continuation, Any?>) : super(2, completion) {
        this.kind = kind
        this.block = block
    }

    override fun create(value: Any?, completion: Continuation): Continuation {
        return when (kind) {
            0 -> TransactionRunner(0, completion, block).also { it.scope = value }
            else -> TransactionRunner(1, completion, block).also { it.scope = value }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation) as TransactionRunner).invokeSuspend(Unit)
            else -> (create(p1 as kl3, p2 as Continuation) as TransactionRunner).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (kind == 0) {
            when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    val ctx = (scope as CoroutineScope).coroutineContext
                    if (ctx.get(TransactionElement.Key) != null) {
                        label = 1
                        // The body's own return value, suspension marker included, is returned
                        // directly; a resume in step 1 returns the result unchanged.
                        return block(this)
                    }
                    throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
                1 -> {
                    ResultKt.throwOnFailure(result)
                    return result
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Every kind other than 0 reaches this point.
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val kl = scope as kl3
                label = 1
                // A resume in step 1 only rethrows a failure, and this branch returns Unit rather
                // than the body's value.
                if (kl.G0(TransactionBlock(block, null, 2), this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
