package unnamed

// Library internals split out of PortUi.kt's companion (unchanged): copies of Compose runtime/ui
// internals (CompositionLocal maps, the slot-table operation stack, focus owner), kotlinx.serialization
// internals (descriptor names), Material Components (MaterialAttributes, MaterialResources with
// appcompat's TintTypedArray) and other library parts that are not served or not public here. No app
// code calls them; the build takes the libraries' own copies.
abstract class PortUiInternals {
    companion object {
        @JvmField
        val marker = Marker(1)

        @JvmField
        val firstComposable = KeyedComposable(-514835659, SwitchLambda(19), false)

        @JvmField
        val secondComposable = KeyedComposable(502721969, SwitchLambda(20), false)

        @JvmField
        val EMPTY_DESCRIPTORS = emptyArray<Descriptor>()

        @JvmField
        val defaults = DefaultValues()

        @JvmStatic
        fun withMode(source: ValueSource, flags: Int): ModeWrapper {
            // Bit 1 of flags selects mode 1, otherwise mode 2. For example, flags 3 gives 1 and
            // flags 1 gives 2.
            val mode = if ((flags and 2) != 0) 1 else 2
            return ModeWrapper(source, mode)
        }

        @JvmStatic
        fun scheduleFocus(node: FocusNode) {
            // The owner must be a ComposeOwnerView with that focus owner type. Anything else
            // throws ClassCastException.
            val scheduler = ((ViewHelpers.requireOwner(node) as ComposeOwnerView).focusOwner as androidx.compose.ui.focus.b).g
            scheduler.schedule(scheduler.pending, node)
        }

        @JvmStatic
        fun readLocal(map: LocalValueMap, local: LocalKey): Any? {
            val stored = map.get(local)
            // Falls back to the local's default holder when the map has no entry. Either way, the
            // holder reads against the map.
            return ((stored ?: local.defaultHolder()) as ValueHolder).read(map)
        }

        @JvmStatic
        fun focusTransactions(node: FocusNode): FocusTransactions {
            // This makes the same cast as scheduleFocus and fails the same way for other owners.
            return ((ViewHelpers.requireOwner(node) as ComposeOwnerView).focusOwner as androidx.compose.ui.focus.b).h
        }

        @JvmStatic
        fun resolveInteger(context: Context, attr: Int, defaultValue: Int): Int {
            val value = UiDefaults.resolveAttribute(context, attr)
            // Type 16 is TypedValue.TYPE_INT_DEC. Hex integers, references and every other type
            // return defaultValue.
            if (value != null && value.type == 16) {
                return value.data
            }
            return defaultValue
        }

        // Records an int argument of the current operation; each slot may be set once.
        @JvmStatic
        fun pushIntArgument(stack: OpStack, index: Int, value: Int) {
            // The mask is an Int, so index must stay below 32. Kotlin masks the shift count, so
            // index 32 would alias bit 0.
            val bit = 1 shl index
            val mask = stack.pushedIntMask
            if ((mask and bit) != 0) {
                StackErrors.fail("Already pushed argument " + stack.currentOperation().intParamName(index))
            }
            stack.pushedIntMask = bit or mask
            // The current operation's arguments sit at the top of intArgs. For example, with size
            // 10 and 3 int arguments, index 1 writes slot 8.
            stack.intArgs[stack.intArgsSize - stack.currentOperation().intCount + index] = value
        }

        // Records an object argument of the current operation; each slot may be set once.
        @JvmStatic
        fun pushObjectArgument(stack: OpStack, index: Int, value: Any?) {
            val bit = 1 shl index
            val mask = stack.pushedObjectMask
            if ((mask and bit) != 0) {
                StackErrors.fail("Already pushed argument " + stack.currentOperation().objectParamName(index))
            }
            stack.pushedObjectMask = bit or mask
            // Object arguments use the same top-of-array layout as int arguments, and index must
            // likewise stay below 32.
            stack.objectArgs[stack.objectArgsSize - stack.currentOperation().objectCount + index] = value
        }

        @JvmStatic
        fun collectParts(part: Part, out: ArrayList<Any?>) {
            if (part is CompositePart) {
                throw NullPointerException()
            }
            if (part is WrappedPart) {
                out.add(part.wrapped)
                return
            }
            out.add(PartAdapter(part))
        }

        /**
         * Builds a fresh map that holds only the provided values. A value enters when it may
         * override or when the parent lacks that local. The previous holder is handed over so
         * update can reuse it.
         */
        @JvmStatic
        fun updateLocals(values: Array<ProvidedLocalValue>, parent: LocalValueMap, previous: LocalValueMap): LocalValueMap {
            val empty = LocalValueMap.EMPTY
            val builder = LocalMapBuilder(empty)
            builder.base = empty
            for (provided in values) {
                val local = provided.local
                if (provided.canOverride || !parent.containsKey(local)) {
                    builder.put(local, local.update(provided, previous.get(local) as ValueHolder?))
                }
            }
            return builder.build()
        }

        @JvmStatic
        fun elementNames(descriptor: Descriptor): Set<*> {
            // Named descriptors supply their names directly. Otherwise the names are collected,
            // and duplicates collapse into one.
            if (descriptor is NamedDescriptor) {
                return descriptor.names()
            }
            val names = HashSet<Any?>(descriptor.elementCount())
            val count = descriptor.elementCount()
            for (index in 0 until count) {
                names.add(descriptor.elementName(index))
            }
            return names
        }

        @JvmStatic
        fun toDescriptorArray(list: List<*>?): Array<Descriptor> {
            var items = list
            // Null and empty input both return the shared EMPTY_DESCRIPTORS, so nothing is
            // allocated.
            if (items == null || items.isEmpty()) {
                items = null
            }
            if (items != null) {
                @Suppress("UNCHECKED_CAST")
                return (items as List<Descriptor>).toTypedArray()
            }
            return EMPTY_DESCRIPTORS
        }

        @JvmStatic
        fun scaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, mode: ScaleMode): Double {
            // For example, src 100x50 into dst 200x200 gives ratios 2.0 and 4.0. Ordinal 0 returns
            // 4.0 and ordinal 1 returns 2.0. A zero source size yields infinity.
            val widthRatio = dstWidth.toDouble() / srcWidth
            val heightRatio = dstHeight.toDouble() / srcHeight
            when (mode.ordinal) {
                0 -> return Math.max(widthRatio, heightRatio)
                1 -> return Math.min(widthRatio, heightRatio)
            }
            Throws.noWhenBranchMatched()
        }

        @JvmStatic
        fun getTintColorStateList(context: Context, wrapper: TypedArrayWrapper, index: Int): ColorStateList? {
            // This uses the same order as getColorStateList, except that the fallback goes through
            // the wrapper.
            val array = wrapper.array as TypedArray
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = SharedHelpers.colorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return wrapper.getColorStateList(index)
        }
    }
}
