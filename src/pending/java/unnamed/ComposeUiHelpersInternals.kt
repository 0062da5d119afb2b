package unnamed

// First-commit pieces of ComposeUiHelpers.kt that the mapped file no longer has, moved here
// unchanged: copies of library internals (androidx.navigation's @Navigator.Name lookup, the Compose
// runtime's slot-writer group closing and a composable singleton, kotlinx.coroutines' symbol
// tokens, DataStore-style clean-up runs, a camera ImageReader holder), an abstract hook and cache
// fields nothing reads (moreVertIconCache held the hand-built icon; getMoreVertIcon now returns
// Icons.Outlined.MoreVert). No app code calls any of them (none did in the first commit either),
// and most of their renamed types have no counterpart here, so they are not built; the build uses
// the libraries' own copies.

import android.media.ImageReader

abstract class ComposeUiHelpersInternals {
    companion object {
        @Volatile
        @JvmField
        var sharedInstance: SharedInstance? = null

        @JvmField
        var cachedEntry: CachedEntry? = null

        @JvmField
        var cachedConfig: CachedConfig? = null

        @JvmField
        var cachedResource: CachedResource? = null

        @JvmField
        var moreVertIconCache: VectorIcon? = null

        @JvmField
        val noDecisionSymbol = SymbolToken("NO_DECISION", 3)

        @JvmField
        val defaultContent = ComposableBlock(-1899663036, IndexedFunction(18), false)

        @JvmField
        val sentinel = Sentinel(16)

        @JvmField
        val noneSymbol = SymbolToken("NONE", 3)

        @JvmField
        val pendingSymbol = SymbolToken("PENDING", 3)

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String? {
            val nameCache = NavigatorNames.nameCache
            // A cache hit skips the annotation lookup.
            var name = nameCache.get(navigatorClass) as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                // A missing or empty @Navigator.Name fails, and the name is cached only when it is
                // valid.
                if (name == null || name.length <= 0) {
                    Preconditions.fail("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
                    return null
                }
                nameCache.put(navigatorClass, name)
            }
            return name
        }

        /**
         * Closes open groups of [writer] until [index] lies inside the current parent group.
         */
        @JvmStatic
        fun closeGroupsUntil(writer: SlotCursor, applier: NodeApplier, index: Int) {
            while (true) {
                val parent = writer.parentGroup
                // The loop stops once index lies strictly inside the current parent group, or when
                // both the parent and the index are 0 at the root.
                if (index > parent && index < writer.groupEnd || parent == 0 && index == 0) {
                    return
                }
                writer.skipGroup()
                val current = writer.parentGroup
                val groups = writer.groups
                // The applier steps up only when the closed group was a node, keeping it in step
                // with the group nesting.
                if (GroupFlags.isNode(writer.groupIndex(current), groups)) {
                    applier.up()
                }
                writer.endGroup()
            }
        }

        @JvmStatic
        fun boxValue(value: Any?): NullSafeBox {
            // Null is stored as a marker object, so the box never holds null.
            return NullSafeBox(if (value == null) ScreenParts.nullMarker else value)
        }

        /**
         * Gathers tasks through [runner], then runs every one of them; the first failure is rethrown
         * at the end with later failures attached as suppressed exceptions.
         */
        @JvmStatic
        suspend fun runCollectedTasks(sources: List<*>, runner: ScopeRunner) {
            // Tasks are only collected first and run afterwards one at a time, in the order
            // gathered.
            val tasks = ArrayList<suspend () -> Any?>()
            runner.run(TaskGatherer(sources, tasks, null))
            var failure: Throwable? = null
            for (task in tasks) {
                try {
                    // A failure does not stop the loop, so every task runs.
                    task()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        // Later failures are attached to the first one as suppressed exceptions.
                        UiSupport.addSuppressed(first, e)
                    }
                }
            }
            val first = failure
            if (first != null) {
                throw first
            }
        }

        @JvmStatic
        fun createImageReaderHolder(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderHolder {
            // width, height, format and maxImages go straight to ImageReader.newInstance.
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return ImageReaderHolder(reader)
        }
    }

    abstract fun buildCornerPath(path: ShapePathTarget, angle: Float, size: Float)
}
