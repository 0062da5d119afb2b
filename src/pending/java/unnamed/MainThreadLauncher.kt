package unnamed

/** Waits on the source in its main pass and returns what that call delivers. */
val mainThreadLauncher: suspend TaskSource.() -> Any? = {
    awaitPass(TaskPass.Main)
}
