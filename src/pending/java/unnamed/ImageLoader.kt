/*
 * Executes image loads by running each request through an interceptor chain built once in init.
 * Init registers the mappers, keyers and fetchers for each input class, plus a bitmap decoder,
 * into a ComponentRegistry. It then appends EngineInterceptor after the registered interceptors,
 * so it is always last. execute applies the loader defaults, attaches a lifecycle observer,
 * resolves the size, and runs the chain on the request's interceptor dispatcher. Any failure
 * except cancellation is turned into an ErrorResult rather than thrown.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/**
 * Executes image requests through the registered mappers, keyers, fetchers,
 * decoders and interceptors.
 */
class ImageLoader(
    val context: Context,
    val defaults: RequestDefaults,
    val memoryCacheLazy: Lazy<ImageMemoryCache?>,
    diskCacheLazy: Lazy<*>,
    callFactoryLazy: Lazy<*>,
    componentRegistry: ComponentRegistry,
    val options: LoaderOptions
) : ImageLoaderContract {

    val requestService: RequestService
    val components: ComponentRegistry
    val interceptors: List<Any>

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + LoaderExceptionHandler(this))
        val systemCallbacks = SystemCallbacks(this)
        requestService = RequestService(this, systemCallbacks)

        val builder = ComponentRegistryBuilder(componentRegistry)
        // Each mapper is keyed by the input class it accepts, and Uri receives two of them.
        builder.addMapper(DataMapper(2), HttpUrl::class.java)
        builder.addMapper(DataMapper(5), String::class.java)
        builder.addMapper(DataMapper(1), Uri::class.java)
        builder.addMapper(DataMapper(4), Uri::class.java)
        builder.addMapper(DataMapper(3), Int::class.javaObjectType)
        builder.addMapper(DataMapper(0), ByteArray::class.java)
        builder.keyers.add(KeyerEntry(UriKeyer(), Uri::class.java))
        // File keys depend on options.fileKeyOption, so changing that option changes the cache
        // keys for files.
        builder.keyers.add(KeyerEntry(FileKeyer(options.fileKeyOption), File::class.java))
        // The lazy call factory and disk cache are handed on without being read, so building the
        // loader does not create them.
        builder.addFetcher(HttpFetcherFactory(callFactoryLazy, diskCacheLazy, options.httpFetcherOption), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(5), File::class.java)
        builder.addFetcher(SourceFetcherFactory(0), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(3), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(6), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(4), Drawable::class.java)
        builder.addFetcher(SourceFetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(SourceFetcherFactory(2), ByteBuffer::class.java)
        builder.decoderFactories.add(BitmapDecoderFactory(options.decoderParallelism, options.decoderOrientationPolicy))

        // The interceptor list is snapshotted once and shared by components and interceptors, so
        // later changes to the builder do not reach either one.
        val registeredInterceptors = builder.interceptors.toReadOnlyList()
        components = ComponentRegistry(
            registeredInterceptors,
            builder.mappers.toReadOnlyList(),
            builder.keyers.toReadOnlyList(),
            builder.fetcherFactories.toReadOnlyList(),
            builder.decoderFactories.toReadOnlyList()
        )
        // components.interceptors leaves out EngineInterceptor, which exists only in this list.
        interceptors = registeredInterceptors + EngineInterceptor(this, systemCallbacks, requestService)
        AtomicBoolean(false)
    }

    suspend fun execute(initialRequest: LoadRequest, type: Int): LoadResult {
        val lifecycle = initialRequest.lifecycle
        // coroutineContext.job requires the caller's context to carry a Job.
        val requestDelegate = RequestDelegate(lifecycle, coroutineContext.job)
        // The caller's request is left untouched, and a copy carries the loader defaults with
        // resolvedState cleared.
        val request = initialRequest.newBuilder().apply {
            defaults = this@ImageLoader.defaults
            resolvedState = null
        }.build()
        val eventListener = LoadEventListener.NONE
        try {
            // This throw is caught below and returned as an ErrorResult, not propagated to the
            // caller.
            if (request.data === RequestDataDefaults.NULL_DATA) {
                throw NullRequestDataException("The request's data is null.")
            }
            lifecycle.addObserver(requestDelegate)
            // Requests of type 0 wait until their lifecycle has started.
            if (type == 0) {
                // Any other type value skips this wait.
                request.lifecycle.awaitStarted()
            }

            // Creates the lazy memory cache before the request starts.
            memoryCacheLazy.value
            request.target?.onStart(null)

            val size = request.sizeResolver.size()
            // Only the chain runs on the request's dispatcher, and the result comes back on the
            // caller's context.
            val result = withContext(request.interceptorDispatcher) {
                InterceptorChain(request, interceptors, size, eventListener, null).proceed()
            }
            if (result is SuccessResult) {
                val successRequest = result.request
                if (request.target is TransitionTarget) {
                    successRequest.transition
                }
            } else if (result is ErrorResult) {
                onError(result, request.target, eventListener)
            }
            return result
        } catch (e: Throwable) {
            // Cancellation is rethrown so it is never reported as an ErrorResult.
            if (e is CancellationException) {
                throw e
            }
            val result = requestService.errorResult(request, e)
            onError(result, request.target, eventListener)
            return result
        } finally {
            // The finally block removes the observer on success, error and cancellation alike.
            requestDelegate.lifecycle.removeObserver(requestDelegate)
        }
    }

    fun onError(result: ErrorResult, target: LoadTarget?, eventListener: LoadEventListener) {
        val request = result.request
        if (target is TransitionTarget) {
            request.transition
        }
    }
}
