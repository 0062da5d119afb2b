/*
 * Startup initializer that runs its work on a background thread and builds the objects needed for
 * emoji support. initialize queues one InitTask on a one-thread pool whose thread stops when idle.
 * createConfig wires one ApplicationContextHolder into a graph of cached providers, and
 * createTypeface loads a font and applies any variation settings to it. Both need context to be
 * set, which the no-argument constructor does not do.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiCompatInitializer implements Initializer {

    /**
     * Null after the no-argument constructor; createConfig then throws IllegalStateException.
     */
    public Context context;

    public EmojiCompatInitializer() {
    }

    /**
     * The char parameter only selects this overload; it stores the context as passed, not its
     * application context.
     */
    public EmojiCompatInitializer(Context context, char c) {
        this.context = context;
    }

    /**
     * Every branch stores the application context, so the value of i does not change the result.
     */
    public EmojiCompatInitializer(Context context, int i) {
        switch (i) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 3:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context.getApplicationContext();
                break;
        }
    }

    @Override
    public void initialize(InitializerCallback initializerCallback) {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Core size 0 with a maximum of 1 and an unbounded deque, so tasks run one at a time in
        // queue order; an idle thread ends after 15 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), namedThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The executor is handed to the task along with the callback.
        threadPoolExecutor.execute(new InitTask(this, initializerCallback, threadPoolExecutor, 6));
    }

    /**
     * Builds the provider graph in dependency order: rootProvider, taggedProvider and
     * chainedProvider must be assigned before they are read to build the bundles. One
     * chainedProvider instance is shared by several bundles.
     */
    public EmojiConfig createConfig() {
        Context context = this.context;
        if (context == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(Context.class.getCanonicalName());
            sb.append(" must be set");
            throw new IllegalStateException(sb.toString());
        }
        EmojiConfig emojiConfig = new EmojiConfig();
        emojiConfig.rootProvider = ScopedProviders.of(RootBindings.DEFAULT);
        ApplicationContextHolder applicationContextHolder = new ApplicationContextHolder(context);
        emojiConfig.contextHolder = applicationContextHolder;
        ContextBinding contextBinding = new ContextBinding(applicationContextHolder, 27);
        emojiConfig.taggedProvider = ScopedProviders.of(new TaggedHolder(12, applicationContextHolder, contextBinding));
        ApplicationContextHolder applicationContextHolder2 = emojiConfig.contextHolder;
        ChainedBinding chainedBinding = new ChainedBinding(applicationContextHolder2, 18);
        // Wraps the context-based ChainedBinding in another ChainedBinding and caches the result
        // with ScopedProviders.of.
        CachedProvider chainedProvider = ScopedProviders.of(new ChainedBinding(chainedBinding, 17));
        emojiConfig.chainedProvider = chainedProvider;
        TaggedBinding taggedBinding = new TaggedBinding(13);
        HolderBinding holderBinding = new HolderBinding(applicationContextHolder2, chainedProvider, taggedBinding, 29);
        CachedProvider rootProvider = emojiConfig.rootProvider;
        CachedProvider taggedProvider = emojiConfig.taggedProvider;
        ProviderBundle providerBundle = new ProviderBundle(rootProvider, taggedProvider, holderBinding, chainedProvider, chainedProvider);
        ContextProviderBundle contextProviderBundle = new ContextProviderBundle(applicationContextHolder2, taggedProvider, chainedProvider, holderBinding, rootProvider, chainedProvider);
        ProviderSet providerSet = new ProviderSet(rootProvider, chainedProvider, holderBinding, chainedProvider);
        emojiConfig.compositeProvider = ScopedProviders.of(new BundleGroup(providerBundle, contextProviderBundle, providerSet, 8));
        return emojiConfig;
    }

    /**
     * Returns null when fontDescriptor is null, because instanceof is false for null.
     */
    public Typeface createTypeface(FontDescriptor fontDescriptor) {
        Context context = this.context;
        Typeface typeface = null;
        if (fontDescriptor instanceof FontDescriptor) {
            Typeface baseTypeface = FontLoader.load(context, fontDescriptor.resource);
            // fails fast when the font could not be loaded
            baseTypeface.getClass();
            ArrayList arrayList = fontDescriptor.variationSettings.settings;
            if (baseTypeface != null) {
                // With no variation settings the loaded typeface is returned unchanged.
                if (arrayList.isEmpty()) {
                    typeface = baseTypeface;
                } else {
                    // One Paint per thread, created on first use and reused, so typefaces on
                    // different threads do not share a Paint.
                    ThreadLocal threadLocal = PaintCache.localPaint;
                    Paint paint = (Paint) threadLocal.get();
                    if (paint == null) {
                        paint = new Paint();
                        threadLocal.set(paint);
                    }
                    paint.setTypeface(baseTypeface);
                    DisplayDensity density = DensityProvider.of(context);
                    // Joins the variation settings, each formatted using the display density, into
                    // one string; after the Paint has the base typeface and this setting,
                    // getTypeface returns the varied typeface.
                    paint.setFontVariationSettings(CollectionUtils.join(arrayList, null, new SettingFormatter(density, 27), 31));
                    typeface = paint.getTypeface();
                }
            }
        }
        return typeface;
    }
}
