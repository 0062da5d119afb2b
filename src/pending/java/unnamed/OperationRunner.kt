/*
 * Holds four suspend blocks in one SuspendLambda, selected by the kind fixed in the constructor.
 * invoke builds a fresh runner through create from the same kind, target, argument and flag, then
 * starts it with invokeSuspend(Unit), while label records the step so a resumed call continues
 * where it suspended. Kind 2 reads three preference flows in turn, keeping the first two values in
 * argument and flag across suspensions, and writes all three into the screen state at once.
 */
package unnamed

/**
 * Corrutinas de un solo paso, según [kind]:
 * 0: muestra un mensaje, con duración 2 si [flag] está activo y 1 si no.
 * 1: ejecuta un ConnectionStep con las tablas indicadas sobre una conexión de escritura.
 * 2: lee los ajustes guardados y los copia al estado de la pantalla.
 * 3: anima el valor hasta 1.0 (si [flag] está activo) o 0.8.
 */
class OperationRunner : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first step and 1 after the suspending call; kind 2 also uses 2 and 3 for its
     * later reads. Any other value throws on resume.
     */
    var label = 0
    val kind: Int
    val target: Any?
    var flag: Boolean = false
    /**
     * Text for kind 0, table names for kind 1 and the animation spec for kind 3; kind 2 reuses it
     * to hold the server URL between suspensions.
     */
    var argument: Any? = null

    constructor(
        sink: MessageSink,
        text: String,
        flag: Boolean,
        completion: Continuation?
    ) : super(2, completion) {
        this.kind = 0
        this.target = sink
        this.argument = text
        this.flag = flag
    }

    /**
     * argument and flag start as null and false here; kind 2 fills them while it runs.
     */
    constructor(
        viewModel: SessionInfo,
        completion: Continuation?
    ) : super(2, completion) {
        this.kind = 2
        this.target = viewModel
    }

    /**
     * kind is not checked, so any value other than 0, 1 or 2 runs the animation branch.
     */
    constructor(
        kind: Int,
        completion: Continuation?,
        target: Any?,
        argument: Any?,
        flag: Boolean
    ) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.flag = flag
        this.argument = argument
    }

    /**
     * value is not read by any branch; each call copies the captured fields into a new runner with
     * the given completion, so one instance can be started more than once without shared progress.
     * Kinds 3 and above are all created as kind 3.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        return when (kind) {
            0 -> OperationRunner(target as MessageSink, argument as String, flag, completion)
            1 -> OperationRunner(1, completion, target as RoomDatabase, argument as Array<String>, flag)
            2 -> OperationRunner(target as SessionInfo, completion)
            else -> OperationRunner(3, completion, target as Animatable, argument as AnimationSpec, flag)
        }
    }

    /**
     * The four branches are identical, and p1 must be a CoroutineScope or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation) as OperationRunner).invokeSuspend(
                Unit
            )
            1 -> (create(p1 as CoroutineScope, p2 as Continuation) as OperationRunner).invokeSuspend(
                Unit
            )
            2 -> (create(p1 as CoroutineScope, p2 as Continuation) as OperationRunner).invokeSuspend(
                Unit
            )
            else -> (create(p1 as CoroutineScope, p2 as Continuation) as OperationRunner).invokeSuspend(
                Unit
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val sink = target as MessageSink
                        val text = argument as String
                        val duration = if (flag) 2 else 1
                        // label is set before the call so that, if it suspends, the resume lands
                        // in step 1, which only rethrows a failure.
                        label = 1
                        if (MessageSink.show(sink, text, duration, this, 6) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val database = target as RoomDatabase
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val manager = database.connectionManager
                        // The step gets the database, the table names and flag; the resumed step 1
                        // only rethrows a failure from useConnection.
                        val step = ConnectionStep(0, null, database, argument as Array<String>, flag)
                        label = 1
                        if (manager.connectionPool.useConnection(false, step, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val viewModel = target as SessionInfo
                val repository = viewModel.repository
                // value carries each read result into the next block: when first returns without
                // suspending, execution falls through to the next if in the same call; after a
                // suspension, the resumed call enters with label 1 to 3 and the read value as
                // result.
                var value = result
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(value)
                        val urlFlow = repository.preferences.serverUrl
                        label = 1
                        value = FlowKt.first(urlFlow, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    // Resumed with label 3, both if blocks are skipped and value already holds the
                    // auto-connect setting.
                    1, 2, 3 -> ResultKt.throwOnFailure(value)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 1) {
                    val url = value as String
                    val secureFlow = repository.preferences.useSecureConnection
                    // The URL is stored in a field because a local does not survive a suspension.
                    argument = url
                    label = 2
                    value = FlowKt.first(secureFlow, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (label == 2) {
                    val secure = value as Boolean
                    val autoConnectFlow = repository.preferences.autoConnect
                    // flag holds the secure-connection setting across the third read.
                    flag = secure
                    label = 3
                    value = FlowKt.first(autoConnectFlow, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val url = argument as String
                val secure = flag
                val autoConnect = value as Boolean
                val current = viewModel.state
                // The three settings and the URL's validation result go into the state in a single
                // copy.
                viewModel.state = current.copy(
                    serverUrl = url,
                    useSecureConnection = secure,
                    autoConnect = autoConnect,
                    urlError = repository.validateUrl(url)
                )
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val animatable = target as Animatable
                        val f = if (flag) 1.0f else 0.8f
                        val spec = argument as AnimationSpec
                        label = 1
                        if (Animatable.animateTo(animatable, f, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
