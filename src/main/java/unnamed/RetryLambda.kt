package unnamed

// The installation wizard's watch on the picked ONU (OltRepository.watchTarget): its live signal
// every 2 s while the OLT answers, 5 s after an error. RetryLambda's retry is in
// src/pending/java/unnamed/RetryLambdaInternals.kt.

internal suspend fun pollErrors(controller: OltRepository) {
    controller.monitor.pollSignal(2)
}
