// The first commit's text of ComposeUiHelpers.kt, unchanged and not built: decompiled Kotlin that hands the
// composer to composable calls itself, which Kotlin's Compose compiler refuses. The built
// src/main/java/unnamed/ComposeUiHelpers.kt is this file written as @Composable functions with the same logic,
// texts and comments; the library copies it holds are left to the served libraries (docs/names.md).
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.ImageReader
import android.os.Build
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.android.system.nexus_isp.data.model.ClientStatusData
import com.android.system.nexus_isp.data.model.Facility
import com.android.system.nexus_isp.data.model.OnuAlertClient
import com.android.system.nexus_isp.data.model.OnuLiveSignal
import com.android.system.nexus_isp.data.model.OnuTarget
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Shared helpers: theme color lookups, focus geometry, vector icons, composer-driven
 * screen parts and a few low-level utilities.
 */
abstract class ComposeUiHelpers {
    companion object {
        @Volatile
        @JvmField
        var sharedInstance: SharedInstance? = null

        /**
         * Filled at most once by setReorderBarrier. It stays null when the lookup failed, and
         * calls then skip it.
         */
        @JvmField
        var insertReorderBarrierMethod: Method? = null

        /**
         * Partner of insertReorderBarrierMethod. The same one-time lookup in setReorderBarrier
         * fills both, and this one is invoked when enableReorder is false. Like its partner it
         * stays null when its lookup failed, and the in-order barrier call is then skipped.
         */
        @JvmField
        var insertInorderBarrierMethod: Method? = null

        /**
         * Set after the first lookup attempt whether or not it succeeded.
         */
        @JvmField
        var barrierMethodsResolved: Boolean = false

        @JvmField
        var cachedEntry: CachedEntry? = null

        @JvmField
        var cachedConfig: CachedConfig? = null

        @JvmField
        var cachedResource: CachedResource? = null

        /**
         * Only getMoreVertIcon reads and writes this field. It is null until the first call, and
         * afterwards holds the single icon instance that every later call returns.
         */
        @JvmField
        var moreVertIconCache: VectorIcon? = null

        /**
         * The three symbol tokens are created once when the companion initializes. Every reference
         * to noDecisionSymbol, noneSymbol or pendingSymbol therefore points at the same object,
         * with its name and second argument as given here.
         */
        @JvmField
        val noDecisionSymbol = SymbolToken("NO_DECISION", 3)

        /**
         * Built once at companion initialization around IndexedFunction(18), so all users share
         * this one block instead of allocating a new one per call.
         */
        @JvmField
        val defaultContent = ComposableBlock(-1899663036, IndexedFunction(18), false)

        @JvmField
        val sentinel = Sentinel(16)

        /**
         * The array reference is final, but its three elements start false and any caller can
         * change them. The flags therefore act as shared mutable state, and nothing here guards
         * them.
         */
        @JvmField
        val stateFlags = BooleanArray(3)

        @JvmField
        val noneSymbol = SymbolToken("NONE", 3)

        @JvmField
        val pendingSymbol = SymbolToken("PENDING", 3)

        /**
         * Resolves a color theme attribute, falling back to [defaultColor] when it is not set.
         */
        @JvmStatic
        fun resolveColor(context: Context, attr: Int, defaultColor: Int): Int {
            // resolveTypedValue may return null. Here that means the attribute resolved to
            // nothing, and defaultColor is used further down.
            val value: TypedValue? = LayoutHelpers.resolveTypedValue(context, attr)
            val color: Int?
            if (value != null) {
                val resourceId = value.resourceId
                // A nonzero resourceId means the color lives in a resource. Otherwise the value
                // carries the color inline in data.
                color = if (resourceId != 0) ColorResources.getColor(context, resourceId) else value.data
            } else {
                color = null
            }
            // Only a missing lookup falls back. A resolved color of 0 (fully transparent black) is
            // a real value and is returned in place of defaultColor.
            if (color != null) {
                return color
            }
            return defaultColor
        }

        /**
         * Unlike resolveColor there is no fallback value. The required lookup always hands back a
         * TypedValue, and the color is then read from a resource or from the inline data by the
         * same nonzero-resourceId rule.
         */
        @JvmStatic
        fun resolveViewColor(view: View, attr: Int): Int {
            // The view's own context is kept for the resource read, so the color comes from
            // whatever theme and resources that context carries.
            val context = view.context
            // The required lookup is given the view's canonical class name along with the
            // attribute.
            val value: TypedValue = LayoutHelpers.resolveRequiredTypedValue(attr, view.context, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            if (resourceId != 0) {
                return ColorResources.getColor(context, resourceId)
            }
            return value.data
        }

        /**
         * Lazily builds and caches the "more vert" (three dots) icon.
         */
        @JvmStatic
        fun getMoreVertIcon(): VectorIcon {
            // The icon is built on first use and the same instance is returned afterwards.
            val cached = moreVertIconCache
            if (cached != null) {
                return cached
            }
            // The icon is named "Outlined.MoreVert" and built with the second flag false. All
            // three dots are added below as one path with a solid black fill.
            val builder = VectorIconBuilder("Outlined.MoreVert", false)
            val fillType = PathFillTypes.nonZero
            val fill = SolidFill(ColorValues.black)
            // This is a 24-unit grid with three radius-2 dots centered at x 12 and y 6, 12 and 18.
            val path = MiscHelpers.startPathAt(12.0f, 8.0f)
            // Starting at (12, 8), the bottom of the top dot, this cubic and the three reflective
            // curves each sweep a quarter turn, so together they close a circle of radius 2 back
            // at the start point. Each reflective curve mirrors the previous control point, which
            // is why only one control pair is written per quarter.
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.close()
            // moveTo starts the middle dot at its top point, (12, 10), which is two units above
            // its center (12, 12). It repeats the same four quarter-turn pattern.
            path.moveTo(12.0f, 10.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // The bottom dot starts at (12, 16), two units above its center (12, 18). The three
            // dot centers are therefore 6 units apart, at y 6, 12 and 18.
            path.moveTo(12.0f, 16.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // All three closed dots are added as one path with one fill, so they are drawn
            // together as a single shape.
            VectorIconBuilder.addPath(builder, path.nodes, fill)
            // The cache is written only after build returns. An exception while building leaves
            // moreVertIconCache null, and the next call then builds again from the start.
            val icon = builder.build()
            moreVertIconCache = icon
            return icon
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String? {
            // nameCache is keyed by the navigator class and shared by all calls. It only ever
            // holds names that passed the non-empty check below.
            val nameCache = NavigatorNames.nameCache
            // A cache hit skips the annotation lookup.
            var name = nameCache.get(navigatorClass) as String?
            if (name == null) {
                // getAnnotation returns null when the class carries no NavigatorName. name is then
                // null and the failure path below is taken.
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                // A missing or empty @Navigator.Name fails, and the name is cached only when it is
                // valid.
                if (name == null || name.length <= 0) {
                    // Whenever Preconditions.fail returns normally, the caller gets null here and
                    // nothing is stored. The next call for the same class repeats the annotation
                    // lookup.
                    Preconditions.fail("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
                    return null
                }
                // Only a non-empty name reaches this put. Example: a class annotated with the
                // value "dialog" is looked up once, and every later call returns the cached
                // "dialog" without reading the annotation again.
                nameCache.put(navigatorClass, name)
            }
            return name
        }

        /**
         * Inverts a 4x4 matrix into [inverse]; returns false when the matrix is singular.
         */
        @JvmStatic
        fun invertMatrix(matrix: FloatArray, inverse: FloatArray): Boolean {
            // All sixteen values are read before any write, so inverse may be the same array as
            // matrix.
            val m00 = matrix[0]
            val m01 = matrix[1]
            val m02 = matrix[2]
            val m03 = matrix[3]
            val m10 = matrix[4]
            val m11 = matrix[5]
            val m12 = matrix[6]
            val m13 = matrix[7]
            val m20 = matrix[8]
            val m21 = matrix[9]
            val m22 = matrix[10]
            val m23 = matrix[11]
            val m30 = matrix[12]
            val m31 = matrix[13]
            val m32 = matrix[14]
            val m33 = matrix[15]
            // b00 to b05 are the 2x2 minors of the first two rows and b06 to b11 those of the last
            // two. Products of matching pairs give the determinant.
            val b00 = m00 * m11 - m01 * m10
            val b01 = m00 * m12 - m02 * m10
            val b02 = m00 * m13 - m03 * m10
            val b03 = m01 * m12 - m02 * m11
            val b04 = m01 * m13 - m03 * m11
            val b05 = m02 * m13 - m03 * m12
            val b06 = m20 * m31 - m21 * m30
            val b07 = m20 * m32 - m22 * m30
            val b08 = m20 * m33 - m23 * m30
            val b09 = m21 * m32 - m22 * m31
            val b10 = m21 * m33 - m23 * m31
            val b11 = m22 * m33 - m23 * m32
            // The expansion is b00·b11 − b01·b10 + b02·b09 + b03·b08 − b04·b07 + b05·b06. Each
            // minor from the top rows is paired with the bottom-row minor on the complementary
            // columns. The nested parentheses only fix the order of the float additions, and so
            // the rounding.
            val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
            // Only an exact zero counts as singular, and inverse is left untouched then. A nearly
            // singular matrix still inverts to very large values.
            if (det == 0.0f) {
                return false
            }
            // Example: a diagonal scale of 2 has det 16, and every diagonal entry of the inverse
            // comes out as 0.5.
            val invDet = 1.0f / det
            // Each entry is a cofactor scaled by invDet and placed transposed. inverse[0] is the
            // 3×3 determinant left after removing row 0 and column 0, expanded along m11, m12 and
            // m13 with the bottom-row minors b11, b10 and b09.
            inverse[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet
            inverse[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet
            inverse[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet
            inverse[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet
            // negM10 and negM30 are plain negations, each shared by two entries (4 and 12 for
            // negM10, 6 and 14 for negM30). They carry no new value.
            val negM10 = -m10
            inverse[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet
            inverse[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet
            val negM30 = -m30
            inverse[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet
            inverse[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet
            inverse[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet
            inverse[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet
            inverse[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet
            inverse[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet
            inverse[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet
            inverse[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet
            inverse[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet
            inverse[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet
            // Example: for the identity matrix only b00 and b11 are 1 and every other minor is 0,
            // so det is 1 and every entry reproduces the identity.
            return true
        }

        /**
         * A thin wrapper. The arity check runs first, so the shape of content is checked before
         * content is ever invoked.
         */
        @JvmStatic
        fun invokeComposable(composer: ComposerScope, content: Callback2) {
            // The content must take two arguments. It receives the composer and a changed value of
            // 1.
            SharedComposables.checkFunctionArity(2, content)
            content.invoke(composer, 1)
        }

        /**
         * Decides only whether destination lies in the given direction from source. How far it is
         * and how well it lines up come from majorAxisDistance, minorAxisDistance and beamBeats.
         */
        @JvmStatic
        fun isCandidate(direction: Int, source: Rect, destination: Rect): Boolean {
            // 17, 33, 66 and 130 are View.FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT and FOCUS_DOWN.
            // Anything else fails as an argument error.
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            Preconditions.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                            return false
                        }
                        val top = source.top
                        val top1 = destination.top
                        // For down, the destination must start below the source's top and reach
                        // further down than the source's bottom. Partial overlap is allowed.
                        if ((top < top1 || source.bottom <= top1) && source.bottom < destination.bottom) {
                            return true
                        }
                    } else {
                        // Right uses the same test along x. Example: source 0..100 and destination
                        // 50..150 pass because 0 < 50 and 100 < 150. Destination 50..100 fails
                        // because its right edge does not pass 100.
                        val left = source.left
                        val left1 = destination.left
                        if ((left < left1 || source.right <= left1) && source.right < destination.right) {
                            return true
                        }
                    }
                } else {
                    // Up mirrors down. The destination's bottom must be above the source's bottom,
                    // or at or above its top, and its top must be above the source's top. Example:
                    // source 100..200 and destination 50..150 pass.
                    val bottom = source.bottom
                    val bottom1 = destination.bottom
                    if ((bottom > bottom1 || source.top >= bottom1) && source.top > destination.top) {
                        return true
                    }
                }
            } else {
                // Left mirrors right along x. The destination's right edge must be left of the
                // source's right edge, or at or left of its left edge, and its left edge must lie
                // further left than the source's.
                val right = source.right
                val right1 = destination.right
                if ((right > right1 || source.left >= right1) && source.left > destination.left) {
                    return true
                }
            }
            // Every failed direction test falls through to this false. An unknown direction also
            // ends in false, after failArgument.
            return false
        }

        /**
         * True when the color's relative luminance (Y of XYZ) is above one half.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A color value of 0 is reported as not light without further work. Alpha is otherwise
            // ignored.
            if (color != 0) {
                val cache = ColorMath.tempXyz
                // The three-value array is kept in ColorMath.tempXyz and reused instead of
                // allocated each time.
                var xyz = cache.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    cache.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                // The length check applies to whatever array is stored in ColorMath.tempXyz. An
                // array of another size makes the call reach failArgument and return false, so
                // nothing is written past its end.
                if (xyz.size != 3) {
                    Preconditions.failArgument("outXyz must have a length of 3.")
                    return false
                }
                // Each channel is scaled to 0..1 before decoding. Example: 128 / 255 ≈ 0.502 is
                // above 0.04045, so it takes the power branch and gives ((0.502 + 0.055) /
                // 1.055)^2.4 ≈ 0.216.
                val redSrgb = red / 255.0
                val redLinear: Double
                // This is the sRGB decoding: values under 0.04045 are linear and the rest use the
                // 2.4 power curve.
                if (redSrgb < 0.04045) {
                    redLinear = redSrgb / 12.92
                } else {
                    redLinear = Math.pow((redSrgb + 0.055) / 1.055, 2.4)
                }
                val greenSrgb = green / 255.0
                val greenLinear: Double
                if (greenSrgb < 0.04045) {
                    greenLinear = greenSrgb / 12.92
                } else {
                    greenLinear = Math.pow((greenSrgb + 0.055) / 1.055, 2.4)
                }
                val blueSrgb = blue / 255.0
                val blueLinear: Double
                if (blueSrgb < 0.04045) {
                    blueLinear = blueSrgb / 12.92
                } else {
                    blueLinear = Math.pow((blueSrgb + 0.055) / 1.055, 2.4)
                }
                // All three of X, Y and Z are stored in the array, but only Y decides the result.
                xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                // Example: pure red gives Y = 21.26, pure green 71.52 and pure blue 7.22. Of the
                // three primaries only green counts as light, and white gives 100.
                val luminance = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                xyz[1] = luminance
                xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                // The 0.5 threshold is on linear luminance. Example: gray 128 decodes to about
                // 0.216 and is not light, while white reaches 1.0.
                if (luminance / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        /**
         * Worked extremes: alpha 1 keeps the overlay's own alpha, and alpha 0 sets it to 0 before
         * compositing. background is passed as the second argument to compositeColors.
         */
        @JvmStatic
        fun layerColor(alpha: Float, background: Int, overlay: Int): Int {
            // alpha scales the overlay's own alpha and is rounded. Example: alpha 0.12 on an
            // opaque overlay gives round(30.6) = 31.
            return ColorMath.compositeColors(ColorMath.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)), background)
        }

        @JvmStatic
        fun majorAxisDistance(direction: Int, source: Rect, destination: Rect): Int {
            // The names top and bottom are reused for every direction; they are simply the two
            // edges subtracted. Example for left: source left 200 and destination right 120 give
            // 80. For up the gap is source.top − destination.bottom.
            val top: Int
            val bottom: Int
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            Preconditions.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                            return 0
                        }
                        top = destination.top
                        bottom = source.bottom
                    } else {
                        top = destination.left
                        bottom = source.right
                    }
                } else {
                    top = source.top
                    bottom = destination.bottom
                }
            } else {
                top = source.left
                bottom = destination.right
            }
            // This gap runs from the source's leading edge to the destination's near edge, and
            // overlap clamps to 0. Example for down: source bottom 100 and destination top 150
            // give 50.
            return Math.max(0, top - bottom)
        }

        @JvmStatic
        fun minorAxisDistance(direction: Int, source: Rect, destination: Rect): Int {
            // Left (17) skips this block and, like right (66), reaches the vertical-center code at
            // the end. Up (33) and down (130) return from inside the block and compare horizontal
            // centers.
            if (direction != 17) {
                val left: Int
                val center: Int
                val left1: Int
                // Up and down compare horizontal centers, while left and right fall through to
                // vertical centers. Example: centers at x 50 and x 80 give 30.
                if (direction == 33) {
                    left = source.left
                    // width() / 2 is integer division. A width of 5 puts the center 2 pixels right
                    // of the left edge, so the center rounds toward the left.
                    center = source.width() / 2 + left
                    left1 = destination.left
                    return Math.abs(center - (destination.width() / 2 + left1))
                }
                if (direction != 66) {
                    if (direction != 130) {
                        Preconditions.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        return 0
                    }
                    left = source.left
                    center = source.width() / 2 + left
                    left1 = destination.left
                    return Math.abs(center - (destination.width() / 2 + left1))
                }
            }
            val top = source.top
            // height() / 2 is integer division here as well, so an odd height rounds the center
            // toward the top edge.
            val center = source.height() / 2 + top
            val top1 = destination.top
            return Math.abs(center - (destination.height() / 2 + top1))
        }

        /**
         * Closes open groups of [writer] until [index] lies inside the current parent group.
         */
        @JvmStatic
        fun closeGroupsUntil(writer: SlotCursor, applier: NodeApplier, index: Int) {
            // Each pass calls skipGroup and then endGroup. The stop test re-reads parentGroup at
            // the top of every pass, so it always compares index against the group that is current
            // after the last close.
            while (true) {
                val parent = writer.parentGroup
                // The loop stops once index lies strictly inside the current parent group, or when
                // both the parent and the index are 0 at the root.
                if (index > parent && index < writer.groupEnd || parent == 0 && index == 0) {
                    return
                }
                writer.skipGroup()
                // current is read after skipGroup but before endGroup, so the node check inspects
                // the group that endGroup is about to close.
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

        /**
         * Sets each slot to null in place, and the array keeps its length. Example: fromIndex 2
         * and toIndex 5 clear indices 2, 3 and 4. An index outside the array throws, as any array
         * write does.
         */
        @JvmStatic
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            var index = fromIndex
            // fromIndex is inclusive and toIndex exclusive, and nothing is cleared when fromIndex
            // >= toIndex.
            while (index < toIndex) {
                array[index] = null
                index++
            }
        }

        /**
         * Shows the content of each visible transition state, with each child keyed by contentKey,
         * so outgoing and incoming content can coexist while the transition runs. The remembered
         * scope, visible list, content map, transform spec and size flag carry that state from one
         * composition to the next.
         */
        @JvmStatic
        fun AnimatedSwitch(
            transition: ContentTransition,
            modifier: UiModifier,
            transitionSpec: Callback1,
            contentAlignment: ContentAlignment,
            contentKey: Callback1,
            content: ComposableBlock,
            composer: ComposerScope,
            changed: Int
        ) {
            // Everything between this call and endRestartGroup at the bottom must run on both the
            // skip path and the full path, so the restart group always closes.
            composer.startRestartGroup(-114689412)
            var dirty: Int
            // Each parameter owns a 3-bit slot starting at bit 1. A value of 2 in the slot means
            // unchanged and 4 means changed. A slot the caller already filled is trusted and not
            // compared again.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // changedInstance is used for the three lambda parameters and compares by
                // identity. changed, used for transition, modifier and alignment, compares by
                // equality.
                dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(contentKey)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            // Skips only when each of the six slots has its low "unchanged" bit set and bit 0 is
            // clear. 0x12493 selects those bits and 74898 (0x12492) is all of them set except bit
            // 0.
            if ((0x12493 and dirty) == 74898 && composer.getSkipping()) {
                // skipToGroupEnd leaves every child and remembered value from the previous
                // composition untouched.
                composer.skipToGroupEnd()
            } else {
                val layoutDirection = composer.consume(CompositionLocals.localLayoutDirection) as LayoutDirectionValue
                val transitionDirty = dirty and 0xe
                // A slot value of 4 means the transition object itself changed. The scope, the
                // visible list and the content map are then rebuilt instead of reused.
                val rebuildScope = if (transitionDirty == 4) 1 else 0
                // rememberedValue reads slots by position, so the order of these remember steps
                // must not vary between compositions. Remembers that only run sometimes sit inside
                // their own replace group.
                var rememberedScope = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (rebuildScope != 0 || rememberedScope === empty) {
                    // The same scope object is handed to every child lambda, to transitionSpec, to
                    // the size modifier and to the measure policy. All of them therefore see one
                    // shared transition and alignment.
                    rememberedScope = SwitchContentScope(transition, contentAlignment)
                    composer.updateRememberedValue(rememberedScope)
                }
                val scope = rememberedScope as SwitchContentScope
                val rebuildList = if (transitionDirty == 4) 1 else 0
                var rememberedList = composer.rememberedValue()
                if (rebuildList != 0 || rememberedList === empty) {
                    // The visible list starts with just the transition's current state.
                    val initial = arrayOf<Any?>(transition.state.currentState())
                    // The list is filled before it is stored, so it is never remembered empty.
                    val list = ObservableList()
                    rememberedList = list
                    list.addAll(ArrayUtils.asList(initial))
                    composer.updateRememberedValue(rememberedList)
                }
                val visibleStates = rememberedList as ObservableList
                val rebuildMap = if (transitionDirty == 4) 1 else 0
                var rememberedMap = composer.rememberedValue()
                if (rebuildMap != 0 || rememberedMap === empty) {
                    val metadata = ScatterDefaults.emptyMetadata
                    // A new map starts empty. Neither the current nor the target state has an
                    // entry yet, so the lambda-building branch further down runs on the same pass.
                    rememberedMap = ContentMap()
                    composer.updateRememberedValue(rememberedMap)
                }
                val contentMap = rememberedMap as ContentMap
                val stateHolder = transition.state
                val targetState = transition.targetState
                // If the current state is no longer among the visible ones, the list is reset to
                // hold only that state.
                if (!visibleStates.contains(stateHolder.currentState())) {
                    visibleStates.clear()
                    visibleStates.add(stateHolder.currentState())
                }
                // Once the transition has settled, the list collapses to the single current state
                // and the new alignment takes effect.
                if (RuntimeHelpers.areEqual(stateHolder.currentState(), targetState.value)) {
                    // Example: visible [A, B] with current A and target A collapses to [A]. A list
                    // that already equals [A] is left alone.
                    if (visibleStates.size != 1 || !RuntimeHelpers.areEqual(visibleStates.get(0), stateHolder.currentState())) {
                        visibleStates.clear()
                        visibleStates.add(stateHolder.currentState())
                    }
                    if (contentMap.size != 1 || contentMap.containsKey(stateHolder.currentState())) {
                        contentMap.clear()
                    }
                    scope.alignment = contentAlignment
                }
                // A new target takes the place of an entry with the same contentKey, or is
                // appended when none matches. Two states with the same key are therefore never
                // shown side by side.
                if (!RuntimeHelpers.areEqual(stateHolder.currentState(), targetState.value) && !visibleStates.contains(targetState.value)) {
                    // The scan compares contentKey of each visible state with the target's key.
                    // index ends at the first match, or becomes -1 when the iterator runs out.
                    val iterator = visibleStates.listIterator()
                    var index = 0
                    while (true) {
                        val cursor = iterator as ListCursor
                        if (!cursor.hasNext()) {
                            index = -1
                            break
                        }
                        // contentKey is called for the target on every pass. It should be cheap
                        // and return the same key each time, so the match stays stable within one
                        // scan.
                        if (RuntimeHelpers.areEqual(contentKey.invoke(cursor.next()), contentKey.invoke(targetState.value))) {
                            break
                        }
                        index++
                    }
                    // Example: visible [A] and a new target B whose key differs from A's gives [A,
                    // B]. If B's key equals A's, B replaces A and the list keeps one entry.
                    if (index == -1) {
                        visibleStates.add(targetState.value)
                    } else {
                        visibleStates.set(index, targetState.value)
                    }
                }
                // Content lambdas are rebuilt only when the current or target state has no entry
                // yet. A rebuild covers every visible state, not just the new one.
                if (contentMap.containsKey(targetState.value) && contentMap.containsKey(stateHolder.currentState())) {
                    // Both branches open a replace group and close it with end(false), so the
                    // group structure stays balanced whichever branch runs.
                    composer.startReplaceGroup(915535767)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(912931457)
                    contentMap.clear()
                    val count = visibleStates.size
                    for (index in 0 until count) {
                        val stateKey = visibleStates.get(index)
                        // Each lambda captures its own stateKey plus the shared transition,
                        // transitionSpec, scope, visible list and content.
                        contentMap.set(
                            stateKey,
                            RuntimeHelpers.composableLambda(
                                885640742,
                                SwitchChildContent(transition, stateKey, transitionSpec, scope, visibleStates, content),
                                composer
                            )
                        )
                    }
                    composer.end(false)
                }
                val segment = transition.segment()
                // changed(scope) is called here and again for the size flag further down. Each
                // changed call reads its own slot, so both calls are needed and their order must
                // stay fixed.
                val scopeChanged = composer.changed(scope)
                val specChanged = composer.changed(segment) or scopeChanged
                var rememberedSpec = composer.rememberedValue()
                // The transform spec is recomputed when the transition segment or the scope
                // changes, and otherwise reused.
                if (specChanged || rememberedSpec === empty) {
                    rememberedSpec = transitionSpec.invoke(scope) as ContentTransformSpec
                    composer.updateRememberedValue(rememberedSpec)
                }
                val transform = rememberedSpec as ContentTransformSpec
                val scopeTransition = scope.transition
                val flagChanged = composer.changed(scope)
                var rememberedFlag = composer.rememberedValue()
                if (flagChanged || rememberedFlag === empty) {
                    // A fresh false flag is created whenever scope changes, so a new scope never
                    // starts with an active size animation.
                    rememberedFlag = StateFactory.mutableStateOf(false, EqualityPolicies.structural)
                    composer.updateRememberedValue(rememberedFlag)
                }
                val animateSize = rememberedFlag as MutableValue
                // rememberUpdated wraps sizeTransform in a state that always holds the newest
                // value. That state object itself is what SizeAnimationModifier receives, so a new
                // size transform reaches it without rebuilding the modifier.
                val sizeTransform = StateFactory.rememberUpdated(transform.sizeTransform, composer)
                // The size-animation flag drops to false once the transition settles. It turns
                // true while running only if the spec supplies a size transform, and it stays true
                // until the transition settles.
                if (RuntimeHelpers.areEqual(scopeTransition.state.currentState(), scopeTransition.targetState.value)) {
                    animateSize.value = false
                } else if (sizeTransform.value != null) {
                    animateSize.value = true
                }
                val shouldAnimateSize = animateSize.value as Boolean
                var sizeModifier: UiModifier = EmptyModifier.instance
                // Clipping plus size animation are added only while sizes animate. Otherwise the
                // layout modifier is left untouched.
                if (shouldAnimateSize) {
                    composer.startReplaceGroup(249037309)
                    // The child transition and its remembered modifier exist only while this
                    // branch runs. Their slots live inside the replace group and are dropped
                    // together when the branch is left.
                    val childTransition = TransitionFactory.createChild(scope.transition, Converters.sizeVectorConverter, null, composer, 0, 2)
                    val childChanged = composer.changed(childTransition)
                    var rememberedModifier = composer.rememberedValue()
                    if (childChanged || rememberedModifier === empty) {
                        val value = sizeTransform.value as SizeTransformValue?
                        rememberedModifier = ModifierHelpers.clipToBounds(sizeModifier).then(SizeAnimationModifier(scope, childTransition, sizeTransform))
                        composer.updateRememberedValue(rememberedModifier)
                    }
                    sizeModifier = rememberedModifier as UiModifier
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(249353726)
                    composer.end(false)
                }
                // modifier.then(sizeModifier) puts the caller's modifier first in the chain,
                // followed by the clip and the size animation.
                val combinedModifier = modifier.then(sizeModifier)
                var rememberedPolicy = composer.rememberedValue()
                // The measure policy is created once and keeps the first scope it was given.
                if (rememberedPolicy === empty) {
                    rememberedPolicy = SwitchMeasurePolicy(scope)
                    composer.updateRememberedValue(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as SwitchMeasurePolicy
                // The compound key hash, local map and materialized modifier are gathered before
                // the node opens. They are pushed into the node right after it is created or
                // reused.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ScreenParts.materialize(composer, combinedModifier)
                val nodeConstructor = UiNodeSetters.constructor
                // startReusableNode and the end(true) at the bottom bracket one layout node.
                // inserting is true on the first composition and selects createNode; otherwise the
                // existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                // Measure policy, local map, key hash and modifier are applied in this order on
                // every full composition, the first one included.
                NodeUpdater.update(composer, UiNodeSetters.setMeasurePolicy, measurePolicy)
                NodeUpdater.update(composer, UiNodeSetters.setLocalMap, localMap)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                // The composite key hash is written when the node is new or when the remembered
                // hash differs from the current one.
                if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeSupport.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.update(composer, UiNodeSetters.setModifier, materialized)
                composer.startReplaceGroup(-1491001814)
                val visibleCount = visibleStates.size
                for (index in 0 until visibleCount) {
                    val stateKey = visibleStates.get(index)
                    // Each child group is keyed by contentKey, so a child keeps its state when its
                    // position in the list shifts.
                    composer.startGroupWithKey(contentKey.invoke(stateKey), 1908315325, 0, null)
                    val child = contentMap.get(stateKey) as Callback2?
                    if (child == null) {
                        composer.startReplaceGroup(-971711888)
                    } else {
                        composer.startReplaceGroup(1908317105)
                        child.invoke(composer, 0)
                    }
                    // The first end closes the replace group, and the second closes the keyed
                    // group opened for this state.
                    composer.end(false)
                    composer.end(false)
                }
                // Closes the replace group opened just before the loop over visible states.
                composer.end(false)
                // end(true) closes the layout node opened by startReusableNode.
                composer.end(true)
            }
            // A null restart scope means nothing here can trigger a restart, so no update block is
            // attached.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block re-invokes with the original changed flags, not with the
                // computed dirty bits.
                restartScope.updateBlock = SwitchRestart(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed)
            }
        }

        /**
         * Keeps one BackCallback for as long as this call stays in the composition. After each
         * composition it pushes the enabled flag into that callback, and it registers the callback
         * with the dispatcher owner found in the composition.
         */
        @JvmStatic
        fun BackHandlerEffect(enabled: Boolean, onBack: Callback0, composer: ComposerScope, changed: Int, defaults: Int) {
            var isEnabled = enabled
            composer.startRestartGroup(-361453782)
            val enabledDefault = defaults and 1
            val dirty: Int
            // Defaults bit 1 means enabled was omitted. Its slot is then marked static (6) and the
            // value becomes true below.
            if (enabledDefault != 0) {
                dirty = changed or 6
            } else {
                // changedBoolean compares the flag with the value stored on the previous
                // composition. A result of 4 means it differs.
                dirty = (if (composer.changedBoolean(isEnabled)) 4 else 2) or changed
            }
            // The onBack slot is checked in the same skip test. 0x13 covers both slots plus bit 0,
            // and 18 means both are unchanged.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(onBack)) 32 else 16) else dirty) and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The default true is applied only on the full path. The restart block below then
                // stores this value together with the original defaults bits.
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                // onBack is read through an updated state, so the remembered callback always calls
                // the latest lambda.
                val currentOnBack = StateFactory.rememberUpdated(onBack, composer)
                // Each remembered object here sits in its own replaceable group, so the slot
                // positions in one group do not shift when another group changes.
                composer.startReplaceableGroup(-971159753)
                var rememberedCallback = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                // The back callback is created once. Later changes reach it only through the
                // updater below, never through a new object.
                if (rememberedCallback === empty) {
                    rememberedCallback = BackCallback(isEnabled, currentOnBack)
                    composer.updateRememberedValue(rememberedCallback)
                }
                val callback = rememberedCallback as BackCallback
                composer.end(false)
                composer.startReplaceableGroup(-971159481)
                // The two changed calls are joined with or, which does not short-circuit. Each
                // call reads its slot on every pass, so the slot order stays fixed.
                val callbackChanged = composer.changed(callback) or composer.changedBoolean(isEnabled)
                var rememberedUpdater = composer.rememberedValue()
                if (callbackChanged || rememberedUpdater === empty) {
                    // The updater holds the callback and the enabled value. It is rebuilt whenever
                    // either changes, so the side effect always pushes the newest flag.
                    rememberedUpdater = BackEnabledUpdater(0, callback, isEnabled)
                    composer.updateRememberedValue(rememberedUpdater)
                }
                val updateEnabled = rememberedUpdater as Callback0
                composer.end(false)
                // The enabled flag is pushed to the callback after every successful composition,
                // not only when it changes.
                RuntimeHelpers.sideEffect(updateEnabled, composer)
                // The dispatcher owner comes from the composition. When none is provided above
                // this call, the failState path below is taken.
                val owner = BackDispatcherOwners.current(composer)
                // Without a dispatcher owner this fails rather than silently ignoring back
                // presses.
                if (owner == null) {
                    Preconditions.failState("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                    return
                }
                val dispatcher = owner.dispatcher()
                // The lifecycle owner is read from LocalLifecycleOwner. Together with the
                // dispatcher and the callback, it decides when the registration object is rebuilt.
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwnerRef
                composer.startReplaceableGroup(-971159120)
                // Registration is rebuilt when the dispatcher, the lifecycle owner or the callback
                // changes. The disposable effect re-registers under the same two keys.
                val registrationChanged = composer.changed(dispatcher) or composer.changed(lifecycleOwner) or composer.changed(callback)
                var rememberedRegistration = composer.rememberedValue()
                if (registrationChanged || rememberedRegistration === empty) {
                    rememberedRegistration = BackRegistration(dispatcher, lifecycleOwner, callback, 2)
                    composer.updateRememberedValue(rememberedRegistration)
                }
                val registration = rememberedRegistration as Callback1
                composer.end(false)
                RuntimeHelpers.disposableEffect(lifecycleOwner, dispatcher, registration, composer)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block stores isEnabled as it stands after the default was applied,
                // together with changed and defaults, so a restart replays the same default
                // handling.
                restartScope.updateBlock = BackHandlerRestart(isEnabled, onBack, changed, defaults)
            }
        }

        /**
         * The central button implementation, to which BorderedButton and PlainButton pass
         * everything. It resolves defaults, chooses the enabled or disabled colors, animates
         * elevation from interactions and draws through Surfaces.ClickableSurface.
         */
        @JvmStatic
        fun ButtonSurface(
            onClick: Callback0,
            modifier: UiModifier?,
            enabled: Boolean,
            shape: ShapeSpec?,
            colors: ButtonColorSet,
            elevation: ButtonElevationSpec?,
            border: BorderSpec?,
            contentPadding: PaddingSpec?,
            content: ComposableBlock,
            composer: ComposerScope,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(650121315)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 16384 else 8192)
            }
            var elevationValue: ButtonElevationSpec?
            if ((0x30000 and changed) == 0) {
                val bits: Int
                // Defaults bit 0x20 means elevation was omitted. Its slot is then forced to
                // "unchanged" because the default is built below.
                if ((defaults and 0x20) == 0) {
                    elevationValue = elevation
                    if (composer.changed(elevation)) {
                        bits = 131072
                    } else {
                        bits = 65536
                    }
                } else {
                    elevationValue = elevation
                    bits = 65536
                }
                dirty = dirty or bits
            } else {
                elevationValue = elevation
            }
            // Defaults bit 0x40 does two things. It forces the border slot to static here, and on
            // the defaults path below it sets border to null.
            val borderDefault = defaults and 0x40
            var borderValue: BorderSpec?
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
                borderValue = border
            } else if ((0x180000 and changed) == 0) {
                borderValue = border
                dirty = dirty or (if (composer.changed(border)) 1048576 else 524288)
            } else {
                borderValue = border
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
            }
            if ((defaults and 0x100) != 0) {
                // Defaults bit 0x100 marks slot 8 as static, so it never counts as changed.
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            // This skips only when all ten slots report unchanged and bit 0 is clear. 0x12492493
            // is the mask and 306783378 (0x12492492) is the expected value.
            if ((dirty and 0x12492493) == 306783378 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // startDefaults and endDefaults enclose the default computation. A later
                // composition with bit 0 set and valid defaults can therefore skip that
                // computation.
                composer.startDefaults()
                // Bit 0 set together with valid defaults means the defaults were already computed
                // earlier, so they are skipped here. Only the elevation slot is cleared because it
                // is the one replaced by a fresh default.
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        // Clearing the three elevation bits leaves that slot unknown rather than
                        // trusted. The animation test below then calls changed(elevationValue)
                        // again instead of reading a flag.
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if ((defaults and 0x20) != 0) {
                        val defaultPadding = ButtonDefaultsHolder.contentPadding
                        // An omitted elevation becomes a new ButtonElevationSpec() each time
                        // defaults are computed, which is why its slot is cleared right after.
                        elevationValue = ButtonElevationSpec()
                        dirty = dirty and 0x70000.inv()
                    }
                    if (borderDefault != 0) {
                        borderValue = null
                    }
                }
                composer.endDefaults()
                composer.startReplaceGroup(-239156623)
                var rememberedSource = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                // The interaction source is remembered once and shared by the surface and the
                // elevation collector, so both work with the same source object.
                if (rememberedSource === empty) {
                    rememberedSource = InteractionEvents()
                    composer.updateRememberedValue(rememberedSource)
                }
                val interactionSource = rememberedSource as InteractionEvents
                composer.end(false)
                // enabled alone picks the color pair. A disabled button always uses
                // disabledContainerColor and disabledContentColor.
                val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
                val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
                composer.startReplaceGroup(-239150048)
                val elevationState: AnimationStateHolder?
                if (elevationValue == null) {
                    elevationState = null
                } else {
                    // This gathers the enabled slot (bits 7 to 9) into bits 1 to 3 and the
                    // elevation slot (bits 16 to 18) into bits 7 to 9 for the animation key test
                    // below.
                    val elevationDirty = ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x380)
                    var rememberedList = composer.rememberedValue()
                    // The interactions list is remembered once and handed to the collector. Only
                    // its last element is read below.
                    if (rememberedList === empty) {
                        rememberedList = ObservableList()
                        composer.updateRememberedValue(rememberedList)
                    }
                    val interactions = rememberedList as ObservableList
                    val sourceChanged = composer.changed(interactionSource)
                    var rememberedCollector = composer.rememberedValue()
                    if (sourceChanged || rememberedCollector === empty) {
                        rememberedCollector = InteractionCollector(interactionSource, interactions, null, 0)
                        composer.updateRememberedValue(rememberedCollector)
                    }
                    // The collector effect is keyed on interactionSource, so it restarts only when
                    // that source object changes.
                    RuntimeHelpers.launchedEffect(composer, rememberedCollector as Callback2, interactionSource)
                    // lastOrNull gives null for an empty list. The target test below treats that
                    // like any non-focus state and maps it to 0.
                    val lastInteraction = CollectionHelpers.lastOrNull(interactions) as InteractionEvent?
                    val target: Float
                    // The target is 1 only when the button is enabled and the latest interaction
                    // is a focus event. A press, no interaction, or any other event gives 0.
                    if (!enabled || lastInteraction is PressEvent || lastInteraction !is FocusEvent) {
                        target = 0.0f
                    } else {
                        target = 1.0f
                    }
                    var rememberedAnimatable = composer.rememberedValue()
                    if (rememberedAnimatable === empty) {
                        // The animatable is created once with the first target. Later targets are
                        // applied by the animator effect, not by recreating it.
                        rememberedAnimatable = AnimatedValue(DpValue(target), Converters.dpVectorConverter, null, 12)
                        composer.updateRememberedValue(rememberedAnimatable)
                    }
                    val animatable = rememberedAnimatable as AnimatedValue
                    // targetDp is the launch key below, so a switch between 0 and 1 starts a new
                    // animator run.
                    val targetDp = DpValue(target)
                    // A slot of 4 forces a rebuild. When the caller left the slot unknown, enabled
                    // or elevation is compared again.
                    val animationChanged = composer.changedInstance(animatable) or composer.changedFloat(target) or
                        ((((elevationDirty and 0xe) xor 6) > 4 && composer.changedBoolean(enabled)) || (elevationDirty and 6) == 4) or
                        ((((elevationDirty and 0x380) xor 0x180) > 256 && composer.changed(elevationValue)) || (elevationDirty and 0x180) == 256) or
                        composer.changedInstance(lastInteraction)
                    // Example: enabled changed (slot value 256) and elevation changed (131072)
                    // give elevationDirty 4 | 256 = 260. Both slot tests then read 4 and 256,
                    // animationChanged is true, and a new ElevationAnimator is remembered.
                    var rememberedAnimator = composer.rememberedValue()
                    if (animationChanged || rememberedAnimator === empty) {
                        val animator = ElevationAnimator(animatable, target, enabled, elevationValue, lastInteraction, null, 0)
                        composer.updateRememberedValue(animator)
                        rememberedAnimator = animator
                    }
                    RuntimeHelpers.launchedEffect(composer, rememberedAnimator as Callback2, targetDp)
                    elevationState = animatable.state
                }
                composer.end(false)
                // Without an elevation spec the shadow is 0 and no animation state exists.
                val shadowElevation = if (elevationState != null) (elevationState.valueState.value as DpValue).raw else 0.0f
                // resolvedContentColor goes to the surface and is also captured by the
                // ButtonContent lambda, so the surface and its content use the same enabled or
                // disabled color.
                val resolvedContentColor = contentColor
                // The last flag word passes the onClick, enabled and shape slots (0x1f8e, bits 1
                // to 3 and 7 to 12) through unchanged. It leaves the modifier slot out, because
                // the modifier is wrapped in semantics, and shifts the border slot six bits up.
                Surfaces.ClickableSurface(
                    onClick,
                    SemanticsModifiers.semantics(modifier, false, SemanticsBlocks.buttonRole),
                    enabled,
                    shape,
                    containerColor,
                    resolvedContentColor,
                    shadowElevation,
                    borderValue,
                    interactionSource,
                    RuntimeHelpers.composableLambda(956488494, ButtonContent(resolvedContentColor, contentPadding, content, 1), composer),
                    composer,
                    (dirty and 0x1f8e) or ((dirty shl 6) and 0xe000000),
                    64
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block stores the resolved elevationValue and borderValue together
                // with the original changed and defaults bits.
                restartScope.updateBlock = ButtonSurfaceRestart(onClick, modifier, enabled, shape, colors, elevationValue, borderValue, contentPadding, content, changed, defaults)
            }
        }

        /**
         * Lets the user pick one of five fixed reasons and add details, then calls onConfirm
         * through a remembered action. Both inputs live in remembered states that belong to this
         * dialog.
         */
        @JvmStatic
        fun CancelInstallationDialog(onDismiss: Callback0, onConfirm: Callback2, composer: ComposerScope, changed: Int) {
            val policy = EqualityPolicies.structural
            composer.startRestartGroup(-978722114)
            // Only onConfirm is compared here. The bits of the onDismiss slot come solely from the
            // caller's changed value.
            val dirty = (if (composer.changedInstance(onConfirm)) 32 else 16) or changed
            if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Theme colors are read from the composition and handed to the content lambda.
                val colors = composer.consume(AppTheme.localColors) as AppColors
                var rememberedReason = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                // Reason and details start empty and survive recomposition. They reset only when
                // this dialog leaves the composition.
                if (rememberedReason === empty) {
                    rememberedReason = StateFactory.mutableStateOf("", policy)
                    composer.updateRememberedValue(rememberedReason)
                }
                val selectedReason = rememberedReason as MutableValue
                var rememberedDetails = composer.rememberedValue()
                if (rememberedDetails === empty) {
                    rememberedDetails = StateFactory.mutableStateOf("", policy)
                    composer.updateRememberedValue(rememberedDetails)
                }
                val details = rememberedDetails as MutableValue
                // The reasons list is rebuilt on every full composition, and the labels are shown
                // as given.
                val reasons = ListHelpers.listOf(
                    arrayOf(
                        "Cliente rechaza el servicio",
                        "Problema t\u00e9cnico (no se puede instalar)", "Direcci\u00f3n incorrecta",
                        "Cliente no disponible", "Otro"
                    )
                )
                // Confirm is enabled only once a reason has been selected. An empty string counts
                // as "no reason".
                val canConfirm = (selectedReason.value as String).length > 0
                // The confirm action is rebuilt only when the onConfirm slot reads 32, meaning it
                // changed. Otherwise the remembered one is kept.
                val confirmChanged = if ((dirty and 0x70) != 32) 0 else 1
                var rememberedConfirm = composer.rememberedValue()
                if (confirmChanged != 0 || rememberedConfirm === empty) {
                    // The action receives the reason and details state objects, not their current
                    // strings, so it can read what they hold at the time it runs.
                    rememberedConfirm = CancelConfirmAction(onConfirm, selectedReason, details, 3, false)
                    composer.updateRememberedValue(rememberedConfirm)
                }
                // canConfirm is recomputed on every composition, so picking a reason enables
                // confirm on the next pass without any extra state.
                UiSupport.FormDialog(
                    "Cancelar instalaci\u00f3n", null, "Cancelar instalaci\u00f3n", rememberedConfirm as Callback0, onDismiss, "Cerrar", true, canConfirm,
                    false, null, RuntimeHelpers.composableLambda(-717946968, CancelReasonContent(colors, reasons, selectedReason, details), composer), composer, 1794486, 6, 768
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = CancelDialogRestart(onDismiss, onConfirm, changed, 0)
            }
        }

        /**
         * Lays out the client detail column: a service card, a client card, a location card, an
         * optional ONU signal block and an optional last-support card. Children are spaced 16
         * units apart inside a vertically scrolled column.
         */
        @JvmStatic
        fun ClientStatusSection(data: ClientStatusData, signalSource: OnuSignalSource, composer: ComposerScope, changed: Int) {
            composer.startRestartGroup(-1073404884)
            // Example: data changed and signalSource did not, so dirty has 4 | 16. Masked with
            // 0x13 this gives 16, not 18, so the body recomposes.
            val dirty = changed or (if (composer.changed(data)) 4 else 2) or (if (composer.changedInstance(signalSource)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val colors = composer.consume(AppTheme.localColors) as AppColors
                val root = EmptyModifier.instance
                val columnModifier = ScrollHelpers.verticalScroll(androidx.compose.foundation.layout.c.d(root, 1.0f), ScrollHelpers.rememberScroll(composer))
                val spacing = SpacedArrangement(16.0f)
                val start = Alignments.start
                val columnPolicy = ColumnPolicies.measurePolicy(spacing, start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ScreenParts.materialize(composer, columnModifier)
                val nodeConstructor = UiNodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                NodeUpdater.update(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = UiNodeSetters.setLocalMap
                NodeUpdater.update(composer, setLocalMap, localMap)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeSupport.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                NodeUpdater.update(composer, setModifier, materialized)
                val serviceStatus = data.serviceStatus
                // Matching is exact and case-sensitive. "active" maps to success, "suspended" to
                // danger, and anything else, including null, to neutral.
                val statusColor = if (RuntimeHelpers.areEqual(serviceStatus, "active")) colors.success else if (RuntimeHelpers.areEqual(serviceStatus, "suspended")) colors.danger else colors.neutral
                // The service card receives the status color chosen above, together with data and
                // colors.
                CardComponents.InfoCard("Servicio", null, RuntimeHelpers.composableLambda(1382196216, ServiceStatusCard(statusColor, data, colors), composer), composer, 390)
                CardComponents.InfoCard("Cliente", null, RuntimeHelpers.composableLambda(-1715657311, ClientInfoCard(data, 0), composer), composer, 390)
                // Latitude and longitude are passed on as given. Only the address gets a fallback.
                val latitude = data.latitude
                val longitude = data.longitude
                val address = data.address
                // A missing address is shown as an empty string rather than null.
                LocationComponents.LocationCard(latitude, longitude, address ?: "", null, null, composer, 0, 24)
                // The signal block appears when any one of ONU status, RX power or a live signal
                // is present.
                if (data.onuStatus == null && data.onuRxPower == null && signalSource.liveSignal.value as OnuLiveSignal? == null) {
                    // With none of the three present, an empty replace group keeps the group
                    // structure balanced against the other branch.
                    composer.startReplaceGroup(-618371412)
                } else {
                    composer.startReplaceGroup(-600148713)
                    // A nested column with the default arrangement holds the title and the two
                    // signal rows. The end(true) below closes it before the replace group ends.
                    val signalPolicy = ColumnPolicies.measurePolicy(LayoutHelpers.defaultVerticalArrangement, start, composer, 0)
                    val signalKeyHash = composer.compoundKeyHash
                    val signalLocalMap = composer.currentLocalMap()
                    val signalModifier = ScreenParts.materialize(composer, root)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, setMeasurePolicy, signalPolicy)
                    NodeUpdater.update(composer, setLocalMap, signalLocalMap)
                    if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), signalKeyHash)) {
                        ComposeSupport.applyCompositeKeyHash(signalKeyHash, composer, signalKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, setModifier, signalModifier)
                    CardComponents.SectionTitle("Se\u00f1al ONU", null, composer, 6, 2)
                    // The label is preferred for display, while isOnline below is worked out from
                    // the raw status only.
                    val onuStatusLabel = data.onuStatusLabel
                    // The human label is preferred and the raw status is the fallback.
                    val statusLabel = onuStatusLabel ?: data.onuStatus
                    val onuStatus = data.onuStatus
                    // "online" in any case, or "1", counts as online. Any other non-null status is
                    // offline, and a null status stays unknown (null).
                    val isOnline: Boolean? = if (onuStatus != null) (onuStatus.equals("online", ignoreCase = true) || onuStatus == "1") else null
                    val onuRxPower = data.onuRxPower
                    // RX power and the last-online value are passed to the row as given, with no
                    // checks here.
                    val onuLastOnline = data.onuLastOnline
                    // This moves the signalSource slot (bits 4 to 6) into bits 1 to 3, where the
                    // signal rows expect their first parameter.
                    val sourceDirty = (dirty shr 3) and 0xe
                    ScreenParts.OnuSignalRow(signalSource, statusLabel, isOnline, onuRxPower, onuLastOnline, composer, sourceDirty)
                    ScreenParts.OnuSignalHistory(signalSource, composer, sourceDirty)
                    composer.end(true)
                }
                composer.end(false)
                val lastTicketNumber = data.lastTicketNumber
                // The last-support card is shown only for a non-blank ticket number.
                if (lastTicketNumber != null && !TextChecks.isBlank(lastTicketNumber)) {
                    // Example: a ticket number made only of spaces counts as blank and shows
                    // nothing, while "42" shows the card.
                    composer.startReplaceGroup(-599510919)
                    CardComponents.InfoCard("\u00daltimo soporte", null, RuntimeHelpers.composableLambda(-1937967514, LastSupportCard(0, data, colors), composer), composer, 390)
                } else {
                    composer.startReplaceGroup(-618371412)
                }
                composer.end(false)
                // A final spacer of 16 follows the last card inside the column.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.f(root, 16.0f))
                // end(true) closes the outer column node opened at the top.
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // SectionRestart is shared with ClientDetailScreen. The two uses differ in their
                // trailing number.
                restartScope.updateBlock = SectionRestart(data, signalSource, changed, 1)
            }
        }

        /**
         * Hosts the client search and detail views. It reads the UI state from the view model,
         * turns back into clearing a selection while one is shown, runs a target effect tied to
         * the lifecycle, and builds a scaffold with a top bar and a body.
         */
        @JvmStatic
        fun ClientDetailScreen(viewModel: ClientDetailViewModel, onBack: Callback0, composer: ComposerScope, changed: Int) {
            composer.startRestartGroup(1711897513)
            // Only viewModel and onBack are compared. When both are unchanged, bit 0 is clear and
            // the composer allows skipping, the whole screen skips.
            if (((changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16)) and 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // uiState() is read on every full composition, and every field used below comes
                // from this one state value.
                val state = viewModel.uiState()
                val colors = composer.consume(AppTheme.localColors) as AppColors
                // The list state is created here and passed into the body lambda.
                val listState = ListStates.remember(composer)
                val hasSelection: Boolean
                // A selection counts only once its status data or an error has arrived. Until then
                // back is not intercepted.
                if (state.selectedClient != null && (state.statusData != null || state.errorMessage != null)) {
                    hasSelection = true
                } else {
                    hasSelection = false
                }
                val viewModelChanged = composer.changedInstance(viewModel)
                var rememberedClear = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (viewModelChanged || rememberedClear === empty) {
                    // ClearSelectionAction holds the view model and is rebuilt only when the view
                    // model instance changes.
                    rememberedClear = ClearSelectionAction(viewModel, 5)
                    composer.updateRememberedValue(rememberedClear)
                }
                // While a selection exists, back clears it instead of leaving the screen.
                BackHandlerEffect(hasSelection, rememberedClear as Callback0, composer, 0, 0)
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwnerRef
                val target: OnuTarget? = viewModel.targetSource.current()
                // The effect restarts when the target, the lifecycle owner or the view model
                // changes.
                val effectChanged = composer.changed(target) or composer.changedInstance(lifecycleOwner) or composer.changedInstance(viewModel)
                var rememberedEffect = composer.rememberedValue()
                if (effectChanged || rememberedEffect === empty) {
                    // The effect object captures the target, the lifecycle owner and the view
                    // model when it is created.
                    val effect = OnuTargetEffect(target, lifecycleOwner, viewModel, null, 7)
                    composer.updateRememberedValue(effect)
                    rememberedEffect = effect
                }
                // target and lifecycleOwner are the launch keys, so the running effect restarts
                // when either of them changes.
                RuntimeHelpers.launchedEffectPair(target, lifecycleOwner, rememberedEffect as Callback2, composer)
                // Results are shown only for non-blank search text after searching has finished.
                val showResults = !TextChecks.isBlank(state.searchText) && !state.isSearching
                // The screen background comes from the theme colors read above.
                val background = colors.background
                // The top bar and body lambdas both receive hasSelection, so both switch on the
                // same value.
                ScaffoldComponents.ScreenScaffold(
                    null, RuntimeHelpers.composableLambda(1277804389, ClientDetailTopBar(0, viewModel, onBack, hasSelection), composer), null, null, null, 0, background, 0L, null,
                    RuntimeHelpers.composableLambda(-654657030, ClientDetailBody(state, viewModel, showResults, colors, hasSelection, listState), composer), composer, 805306416, 445
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SectionRestart(viewModel, onBack, changed, 2)
            }
        }

        /**
         * Provides a single composition local value to [content].
         */
        @JvmStatic
        fun ProvideLocal(provided: ProvidedEntry, content: Callback2, composer: ComposerScope, changed: Int) {
            // Wraps content in a provider group. It builds the new local map from the current one
            // and the provided entry, decides whether readers below must be invalidated, and
            // restores the parent's provider state after content runs.
            composer.startRestartGroup(-1350970552)
            val invalidStack = composer.providersInvalidStack
            var localMap = composer.currentLocalMap()
            composer.startGroup(201, GroupKeys.providerKey)
            // This slot holds the holder stored by the previous composition.
            // ComposerDefaults.empty means there has been no earlier composition.
            val remembered = composer.rememberedValue()
            val previousHolder: ValueHolder?
            if (RuntimeHelpers.areEqual(remembered, ComposerDefaults.empty)) {
                previousHolder = null
            } else {
                previousHolder = remembered as ValueHolder
            }
            val local = provided.local
            val newHolder = local.valueHolder(provided, previousHolder)
            // Equality of the holders decides whether the slot is rewritten. An equal holder
            // leaves the stored one in place.
            val unchanged = newHolder.equals(previousHolder)
            if (!unchanged) {
                composer.updateRememberedValue(newHolder)
            }
            val inserting = composer.inserting
            // restoreValue is always true. The pop below maps a stored 1 back to it.
            val restoreValue = true
            val invalid: Boolean
            if (inserting) {
                // On first insertion the value is added unless the local is already present and
                // this entry may not override it.
                if (provided.canOverride || !localMap.containsKey(local)) {
                    // sizeDelta is added to the old size, so the count of the new LocalMap matches
                    // its updated trie node.
                    val result = localMap.node.put(local, local.hashCode(), 0, newHolder)
                    // A null result from put leaves the map as it was.
                    if (result != null) {
                        localMap = LocalMap(result.node as TrieNode, localMap.size + result.sizeDelta)
                    }
                }
                composer.writerHasProvider = true
                invalid = false
            } else {
                val reader = composer.reader
                // The group aux of the current reader group holds the map stored by the last
                // composition. It is compared by identity below.
                val stored = reader.groupAux(reader.currentGroup, reader.groupsArray)
                val oldMap = stored as LocalMap
                // The old map is reused when skipping with an unchanged holder, or when an
                // existing value must not be overridden.
                if (composer.getSkipping() && unchanged || !provided.canOverride && localMap.containsKey(local)) {
                    localMap = oldMap
                } else {
                    val result = localMap.node.put(local, local.hashCode(), 0, newHolder)
                    if (result != null) {
                        localMap = LocalMap(result.node as TrieNode, localMap.size + result.sizeDelta)
                    }
                }
                // The providers become invalid when changes are pending or the map instance
                // differs from the stored one. Readers below then pick up the new values.
                if (composer.changesPending || oldMap !== localMap) {
                    invalid = true
                } else {
                    invalid = false
                }
            }
            // recordProviderUpdate can only be reached on the update path, because the insert path
            // always leaves invalid false.
            if (invalid && !composer.inserting) {
                composer.recordProviderUpdate(localMap)
            }
            // The previous invalid flag is pushed here and popped after the content runs, so
            // nested providers restore their parent's flag.
            invalidStack.push(if (composer.providersInvalid) 1 else 0)
            composer.providersInvalid = invalid
            // The cache holds the new map only while content runs and is cleared right after.
            composer.providerCache = localMap
            // The map is stored with group 202 under localMapKey, and content runs inside that
            // group.
            composer.startGroupWithKey(GroupKeys.localMapKey, 202, 0, localMap)
            // This moves the content slot (bits 4 to 6) into bits 1 to 3 for the content lambda.
            content.invoke(composer, (changed shr 3) and 0xe)
            // The first end closes the local-map group, and the second closes the provider group
            // 201 opened near the top.
            composer.end(false)
            composer.end(false)
            composer.providersInvalid = if (invalidStack.pop() == 0) false else restoreValue
            composer.providerCache = null
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // ProviderRestart is shared with ProvideLocals. Here it receives the single entry
                // and the trailing 4.
                restartScope.updateBlock = ProviderRestart(provided, content, changed, 4)
            }
        }

        /**
         * Provides several composition local values to [content].
         */
        @JvmStatic
        fun ProvideLocals(provided: Array<ProvidedEntry>, content: Callback2, composer: ComposerScope, changed: Int) {
            // The multi-entry form of ProvideLocal. It keeps both the merged map and the provided
            // entries in group 204, so a later composition can compare the provided entries alone
            // and reuse the stored merged map when they match.
            val providerMapsKey = GroupKeys.providerMapsKey
            composer.startRestartGroup(-1390796515)
            val invalidStack = composer.providersInvalidStack
            val parentMap = composer.currentLocalMap()
            composer.startGroup(201, GroupKeys.providerKey)
            val inserting = composer.inserting
            val restoreValue = true
            val newMap: LocalMap
            val invalid: Boolean
            if (inserting) {
                // LocalMap.empty is passed as the previous provided entries, because no entries
                // have been stored yet.
                val providedMap = ModifierHelpers.mergeProvided(provided, parentMap, LocalMap.empty)
                // The provided entries are put over parentMap, so for the same local the provided
                // value replaces the parent's.
                val builder = LocalMapBuilder(parentMap)
                builder.baseMap = parentMap
                builder.putAll(providedMap)
                newMap = builder.build()
                // Slot 0 holds the merged map and slot 1 only the provided entries. The reads
                // below depend on this order.
                composer.startGroup(204, providerMapsKey)
                composer.nextSlot()
                composer.updateValue(newMap)
                composer.nextSlot()
                composer.updateValue(providedMap)
                composer.end(false)
                composer.writerHasProvider = true
                invalid = false
            } else {
                val reader = composer.reader
                // Slot 0 of the current reader group is the merged map and slot 1 the provided
                // entries, as the insert path wrote them.
                val storedMap = reader.groupGet(reader.currentGroup, 0) as LocalMap
                val valuesReader = composer.reader
                val storedProvided = valuesReader.groupGet(valuesReader.currentGroup, 1) as LocalMap
                val providedMap = ModifierHelpers.mergeProvided(provided, parentMap, storedProvided)
                // With nothing pending and identical provided entries, the stored group is reused.
                // Its node count is added so the skipped group is still accounted for.
                if (composer.getSkipping() && !composer.changesPending && storedProvided.equals(providedMap)) {
                    val nodeCount = composer.groupNodeCount
                    composer.groupNodeCount = composer.reader.groupSize() + nodeCount
                    newMap = storedMap
                    invalid = false
                } else {
                    val builder = LocalMapBuilder(parentMap)
                    builder.baseMap = parentMap
                    builder.putAll(providedMap)
                    newMap = builder.build()
                    // A changed set rewrites group 204 in the same slot order as on insertion.
                    composer.startGroup(204, providerMapsKey)
                    composer.nextSlot()
                    composer.updateValue(newMap)
                    composer.nextSlot()
                    composer.updateValue(providedMap)
                    composer.end(false)
                    // This marks the providers invalid when changes are pending or the rebuilt map
                    // differs from the stored one.
                    if (composer.changesPending || !RuntimeHelpers.areEqual(newMap, storedMap)) {
                        invalid = true
                    } else {
                        invalid = false
                    }
                }
            }
            // As in ProvideLocal, only the update path records the new map.
            if (invalid && !composer.inserting) {
                composer.recordProviderUpdate(newMap)
            }
            invalidStack.push(if (composer.providersInvalid) 1 else 0)
            composer.providersInvalid = invalid
            composer.providerCache = newMap
            composer.startGroupWithKey(GroupKeys.localMapKey, 202, 0, newMap)
            content.invoke(composer, (changed shr 3) and 0xe)
            composer.end(false)
            composer.end(false)
            // This restores the enclosing provider's invalid flag, pushed before the content ran.
            composer.providersInvalid = if (invalidStack.pop() == 0) false else restoreValue
            composer.providerCache = null
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The same restart class as ProvideLocal, given the whole array and the trailing
                // 3.
                restartScope.updateBlock = ProviderRestart(provided, content, changed, 3)
            }
        }

        /**
         * Shows one facility inside a card, followed by its location card. The card body receives
         * the selection state, the context and the action callback.
         */
        @JvmStatic
        fun FacilityCard(facility: Facility, selected: Boolean, context: Context, onAction: Callback1, composer: ComposerScope, changed: Int) {
            composer.startRestartGroup(483274064)
            // The mask 0x493 covers four slots plus bit 0. 1170 (0x492) means all four are
            // unchanged.
            if ((((if (composer.changed(facility)) 4 else 2) or changed or (if (composer.changedBoolean(selected)) 32 else 16) or (if (composer.changedInstance(context)) 256 else 128)
                    or (if (composer.changedInstance(onAction)) 2048 else 1024)) and 0x493) == 1170 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val colors = composer.consume(AppTheme.localColors) as AppColors
                // CardContainer and LocationCard are siblings under the same parent, so the
                // location card sits outside the container.
                CardComponents.CardContainer(null, 4.0f, RuntimeHelpers.composableLambda(1192244375, FacilityCardContent(facility, colors, selected, context, onAction), composer), composer, 432, 1)
                // displayAddress goes straight to the location card, with no fallback applied
                // here.
                LocationComponents.LocationCard(facility.latitude, facility.longitude, facility.displayAddress, null, null, composer, 0, 24)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = FacilityCardRestart(facility, selected, context, onAction, changed, 0)
            }
        }

        /**
         * The installation detail screen. It loads the installation by id, reacts to status
         * changes, shows the scaffold with both bars and the body, and shows up to six dialogs
         * driven by remembered boolean flags.
         */
        @JvmStatic
        fun InstallationDetailScreen(
            installationId: Int,
            viewModel: InstallationViewModel,
            onBack: Callback0,
            onSecondary: Callback0,
            onReport: Callback2?,
            composer: ComposerScope,
            changed: Int
        ) {
            val policy = EqualityPolicies.structural
            composer.startRestartGroup(-172532945)
            // All five parameters are compared on every call. changedInt compares the id by value.
            val dirty = changed or (if (composer.changedInt(installationId)) 4 else 2) or (if (composer.changedInstance(viewModel)) 32 else 16) or
                (if (composer.changedInstance(onBack)) 256 else 128) or (if (composer.changedInstance(onSecondary)) 2048 else 1024) or
                (if (composer.changedInstance(onReport)) 16384 else 8192)
            // The mask 0x2493 covers five slots. 9362 (0x2492) means all five are unchanged.
            if ((dirty and 0x2493) == 9362 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The context from the composition is handed on to the body lambda.
                val context = composer.consume(LocalContext) as Context
                val colors = composer.consume(AppTheme.localColors) as AppColors
                val state = viewModel.uiState()
                // The coroutine scope and the six dialog flags are remembered in a fixed order.
                // Their slots are positional, so that order must hold.
                var rememberedScope = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (rememberedScope === empty) {
                    // The coroutine scope is bound to this composition and wrapped in a
                    // ScopeHolder, so one remembered slot holds it.
                    val scopeRef = RuntimeHelpers.createCompositionScope(composer)
                    val holder = ScopeHolder(scopeRef)
                    composer.updateRememberedValue(holder)
                    rememberedScope = holder
                }
                val coroutineScope = (rememberedScope as ScopeHolder).scope
                // This flag and the five after it start false and last while the screen stays in
                // the composition. They are handed to the body and to the dialog actions below.
                var rememberedReport = composer.rememberedValue()
                if (rememberedReport === empty) {
                    rememberedReport = StateFactory.mutableStateOf(false, policy)
                    composer.updateRememberedValue(rememberedReport)
                }
                val showReportDialog = rememberedReport as MutableValue
                var rememberedCapture = composer.rememberedValue()
                if (rememberedCapture === empty) {
                    rememberedCapture = StateFactory.mutableStateOf(false, policy)
                    composer.updateRememberedValue(rememberedCapture)
                }
                val showCaptureDialog = rememberedCapture as MutableValue
                var rememberedReschedule = composer.rememberedValue()
                if (rememberedReschedule === empty) {
                    rememberedReschedule = StateFactory.mutableStateOf(false, policy)
                    composer.updateRememberedValue(rememberedReschedule)
                }
                val showRescheduleDialog = rememberedReschedule as MutableValue
                var rememberedCancelReason = composer.rememberedValue()
                if (rememberedCancelReason === empty) {
                    rememberedCancelReason = StateFactory.mutableStateOf(false, policy)
                    composer.updateRememberedValue(rememberedCancelReason)
                }
                val showCancelReasonDialog = rememberedCancelReason as MutableValue
                var rememberedCancelConfirm = composer.rememberedValue()
                if (rememberedCancelConfirm === empty) {
                    rememberedCancelConfirm = StateFactory.mutableStateOf(false, policy)
                    composer.updateRememberedValue(rememberedCancelConfirm)
                }
                val showCancelConfirm = rememberedCancelConfirm as MutableValue
                var rememberedNoAnswer = composer.rememberedValue()
                if (rememberedNoAnswer === empty) {
                    rememberedNoAnswer = StateFactory.mutableStateOf(false, policy)
                    composer.updateRememberedValue(rememberedNoAnswer)
                }
                val showNoAnswerConfirm = rememberedNoAnswer as MutableValue
                val idKey: Int = installationId
                val viewModelDirty = dirty and 0x70
                // The view model counts as changed when its slot reads 32, or otherwise when
                // changedInstance reports a new instance.
                val viewModelChanged = if (viewModelDirty != 32 && !composer.changedInstance(viewModel)) 0 else 1
                val idDirty = dirty and 0xe
                // The load effect is rebuilt when the view model or the installation id changed.
                val loadChanged = viewModelChanged or (if (idDirty == 4) 1 else 0)
                var rememberedLoad = composer.rememberedValue()
                if (loadChanged != 0 || rememberedLoad === empty) {
                    // LoadInstallationEffect captures the view model and the id when it is
                    // created, which is why a change to either rebuilds it.
                    rememberedLoad = LoadInstallationEffect(viewModel, installationId, null)
                    composer.updateRememberedValue(rememberedLoad)
                }
                // This is keyed on the id, so the installation loads again when the id changes.
                RuntimeHelpers.launchedEffect(composer, rememberedLoad as Callback2, idKey)
                var rememberedHost = composer.rememberedValue()
                if (rememberedHost === empty) {
                    // One MessageHostState is shared by the status effect, the scaffold's message
                    // host and the body, so all three use the same host object.
                    rememberedHost = MessageHostState()
                    composer.updateRememberedValue(rememberedHost)
                }
                val messageHost = rememberedHost as MessageHostState
                val status = state.status
                // The status effect is rebuilt on a new state, view model, id or coroutine scope.
                // It is relaunched whenever the status value changes.
                val statusChanged = composer.changed(state) or (viewModelDirty == 32 || composer.changedInstance(viewModel)) or (idDirty == 4) or composer.changedInstance(coroutineScope)
                var rememberedStatusEffect = composer.rememberedValue()
                if (statusChanged || rememberedStatusEffect === empty) {
                    rememberedStatusEffect = StatusChangeEffect(state, viewModel, installationId, coroutineScope, messageHost, null)
                    composer.updateRememberedValue(rememberedStatusEffect)
                }
                RuntimeHelpers.launchedEffect(composer, rememberedStatusEffect as Callback2, status)
                // facility is read once and shared by both bar lambdas and the body.
                val facility = state.facility
                val background = colors.background
                // The top and bottom bars both use InstallationBarContent with facility. They
                // differ in their callback, onBack or onSecondary, and in their trailing number.
                ScaffoldComponents.ScreenScaffold(
                    null, RuntimeHelpers.composableLambda(-1422692885, InstallationBarContent(facility, onBack, 1), composer),
                    RuntimeHelpers.composableLambda(-1119805494, InstallationBarContent(facility, onSecondary, 0), composer),
                    RuntimeHelpers.composableLambda(-816918103, MessageHost(messageHost, 2), composer), null, 0, background, 0L, null,
                    RuntimeHelpers.composableLambda(
                        1796175296,
                        InstallationBody(
                            installationId, coroutineScope, state, viewModel, onReport, showCaptureDialog, showNoAnswerConfirm,
                            showReportDialog, showCancelConfirm, colors, messageHost, context, facility
                        ),
                        composer
                    ),
                    composer, 805309872, 433
                )
                // The report dialog needs both its flag and a non-null onReport. Without onReport
                // the flag alone shows nothing.
                if (showReportDialog.value as Boolean && onReport != null) {
                    composer.startReplaceGroup(1154750729)
                    var rememberedDismiss = composer.rememberedValue()
                    if (rememberedDismiss === empty) {
                        // Each DismissAction holds only its own flag and is remembered once, with
                        // no keys.
                        rememberedDismiss = DismissAction(showReportDialog, 19)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val dismiss = rememberedDismiss as Callback0
                    // A slot value of 16384 means onReport changed. A changed state also rebuilds
                    // the submit action.
                    val reportChanged = ((dirty and 0xe000) == 16384) or composer.changed(state)
                    var rememberedSubmit = composer.rememberedValue()
                    if (reportChanged || rememberedSubmit === empty) {
                        // ListAction is the same class that OnuAlertList uses for its items. Here
                        // it receives onReport, state and the report flag.
                        rememberedSubmit = ListAction(onReport, state, showReportDialog, 6)
                        composer.updateRememberedValue(rememberedSubmit)
                    }
                    DialogComponents.NotesDialog(dismiss, rememberedSubmit as Callback1, composer, 6)
                } else {
                    // Every absent dialog opens a replace group with the same key, so each branch
                    // pair stays balanced.
                    composer.startReplaceGroup(1143118227)
                }
                // end(false) closes whichever replace group the branch above opened.
                composer.end(false)
                if (showCaptureDialog.value as Boolean) {
                    composer.startReplaceGroup(1155041819)
                    var rememberedDismiss = composer.rememberedValue()
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = DismissAction(showCaptureDialog, 20)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val dismiss = rememberedDismiss as Callback0
                    // The capture submit is rebuilt on the same triggers as the load effect: a
                    // changed view model or a changed id.
                    val captureChanged = (if (viewModelDirty != 32 && !composer.changedInstance(viewModel)) 0 else 1) or (if (idDirty == 4) 1 else 0)
                    var rememberedSubmit = composer.rememberedValue()
                    if (captureChanged != 0 || rememberedSubmit === empty) {
                        rememberedSubmit = PhotoSubmitAction(viewModel, installationId, showCaptureDialog)
                        composer.updateRememberedValue(rememberedSubmit)
                    }
                    DialogSet.CaptureDialog(dismiss, rememberedSubmit as Callback3, composer, 6)
                } else {
                    composer.startReplaceGroup(1143118227)
                }
                composer.end(false)
                if (showRescheduleDialog.value as Boolean) {
                    composer.startReplaceGroup(1155373984)
                    var rememberedDismiss = composer.rememberedValue()
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = DismissAction(showRescheduleDialog, 21)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val dismiss = rememberedDismiss as Callback0
                    val rescheduleChanged = (if (viewModelDirty != 32 && !composer.changedInstance(viewModel)) 0 else 1) or (if (idDirty == 4) 1 else 0)
                    var rememberedSubmit = composer.rememberedValue()
                    if (rescheduleChanged != 0 || rememberedSubmit === empty) {
                        rememberedSubmit = RescheduleAction(viewModel, installationId, showRescheduleDialog, 0)
                        composer.updateRememberedValue(rememberedSubmit)
                    }
                    DialogSet.RescheduleDialog(dismiss, rememberedSubmit as Callback1, composer, 54)
                } else {
                    composer.startReplaceGroup(1143118227)
                }
                composer.end(false)
                if (showCancelConfirm.value as Boolean) {
                    composer.startReplaceGroup(1155709280)
                    var rememberedConfirm = composer.rememberedValue()
                    if (rememberedConfirm === empty) {
                        // The confirm action receives both this confirm flag and the cancel-reason
                        // flag.
                        rememberedConfirm = ConfirmAndClose(showCancelConfirm, showCancelReasonDialog, 0)
                        composer.updateRememberedValue(rememberedConfirm)
                    }
                    val confirm = rememberedConfirm as Callback0
                    var rememberedDismiss = composer.rememberedValue()
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = DismissAction(showCancelConfirm, 26)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val dismiss = rememberedDismiss as Callback0
                    SharedComposables.ConfirmationDialog(
                        "Confirmar cancelaci\u00f3n",
                        "\u00bfEst\u00e1s seguro de que deseas cancelar esta instalaci\u00f3n? Esta acci\u00f3n no se puede deshacer.",
                        null, null, confirm, dismiss, true, composer, 1794102, 12
                    )
                } else {
                    composer.startReplaceGroup(1143118227)
                }
                composer.end(false)
                val idFlag: Int
                if (showNoAnswerConfirm.value as Boolean) {
                    composer.startReplaceGroup(1156138971)
                    var rememberedConfirm = composer.rememberedValue()
                    if (rememberedConfirm === empty) {
                        // The confirm action receives both this confirm flag and the reschedule
                        // flag.
                        rememberedConfirm = ConfirmAndClose(showNoAnswerConfirm, showRescheduleDialog, 1)
                        composer.updateRememberedValue(rememberedConfirm)
                    }
                    val confirm = rememberedConfirm as Callback0
                    var rememberedDismiss = composer.rememberedValue()
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = DismissAction(showNoAnswerConfirm, 17)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val dismiss = rememberedDismiss as Callback0
                    // idFlag is 1 on both branches, so the id test for the cancel-reason submit
                    // below behaves like the tests of the other dialogs.
                    idFlag = 1
                    SharedComposables.ConfirmationDialog(
                        "Confirmar \"No contesta\"",
                        "Se registrar\u00e1 un intento de \"No contesta\" para esta instalaci\u00f3n. \u00bfContinuar?",
                        null, null, confirm, dismiss, false, composer, 221238, 76
                    )
                } else {
                    idFlag = 1
                    composer.startReplaceGroup(1143118227)
                }
                composer.end(false)
                if (showCancelReasonDialog.value as Boolean) {
                    composer.startReplaceGroup(1156530997)
                    var rememberedDismiss = composer.rememberedValue()
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = DismissAction(showCancelReasonDialog, 18)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val dismiss = rememberedDismiss as Callback0
                    val reasonChanged = (if (viewModelDirty != 32 && !composer.changedInstance(viewModel)) 0 else 1) or (if (idDirty != 4) 0 else idFlag)
                    var rememberedSubmit = composer.rememberedValue()
                    if (reasonChanged != 0 || rememberedSubmit === empty) {
                        rememberedSubmit = CancelReasonAction(viewModel, installationId, showCancelReasonDialog, 0)
                        composer.updateRememberedValue(rememberedSubmit)
                    }
                    // The cancel dialog defined in this class is reused here with the remembered
                    // dismiss and submit actions, and 6 is passed as its changed value.
                    CancelInstallationDialog(dismiss, rememberedSubmit as Callback2, composer, 6)
                } else {
                    composer.startReplaceGroup(1143118227)
                }
                composer.end(false)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // InstallationRestart stores all five inputs together with the original changed
                // bits.
                restartScope.updateBlock = InstallationRestart(installationId, viewModel, onBack, onSecondary, onReport, changed)
            }
        }

        /**
         * Draws a line on a canvas through a remembered LineDrawer. The drawer is rebuilt when the
         * color slot says changed, or says unknown and changedLong agrees.
         */
        @JvmStatic
        fun HorizontalLine(modifier: UiModifier?, thickness: Float, color: Long, composer: ComposerScope, changed: Int, defaults: Int) {
            var lineThickness = thickness
            composer.startRestartGroup(75144485)
            val modifierDefault = defaults and 1
            // Defaults bit 1 means the modifier was omitted. Its slot is then marked static (6).
            val dirty = (if (modifierDefault != 0) changed or 6 else if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                // The thickness slot is always set to 0x30 here and is never compared.
                0x30 or (if (composer.changedLong(color)) 256 else 128)
            val usedModifier: UiModifier?
            if ((dirty and 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    usedModifier = modifier
                } else {
                    if (modifierDefault != 0) {
                        // An omitted modifier becomes EmptyModifier.instance.
                        usedModifier = EmptyModifier.instance
                    } else {
                        usedModifier = modifier
                    }
                    lineThickness = 1.0f
                }
                composer.endDefaults()
                val lineModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.d(usedModifier, 1.0f), lineThickness)
                // A color slot of 256 forces a new drawer. When the caller left the slot unknown,
                // the color is compared again.
                val colorChanged = if ((((dirty and 0x380) xor 0x180) > 256 && composer.changedLong(color)) || (dirty and 0x180) == 256) 1 else 0
                var remembered = composer.rememberedValue()
                if (colorChanged != 0 || remembered === ComposerDefaults.empty) {
                    // LineDrawer captures the thickness and the color when it is created, which is
                    // why a color change needs a new one.
                    remembered = LineDrawer(lineThickness, color)
                    composer.updateRememberedValue(remembered)
                }
                LayoutHelpers.drawCanvas(lineModifier, remembered as Callback1, composer, 0)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart stores usedModifier, and with the original defaults bits a restart
                // takes the same defaults path again.
                restartScope.updateBlock = LineRestart(usedModifier, lineThickness, color, changed, defaults)
            }
        }

        /**
         * Wraps ListHelpers.LazyColumnImpl and fills in values for omitted arguments: a remembered
         * list state, zero padding, the default arrangement, start alignment and a density-based
         * fling behavior.
         */
        @JvmStatic
        fun ScrollableList(
            changed: Int,
            defaults: Int,
            horizontalAlignment: HorizontalAlign?,
            verticalArrangement: VerticalArrangement?,
            composer: ComposerScope,
            flingBehavior: FlingBehaviorSpec?,
            content: Callback1,
            state: ListState?,
            modifier: UiModifier,
            contentPadding: PaddingSpec?,
            userScrollEnabled: Boolean
        ) {
            var userScroll = userScrollEnabled
            composer.startRestartGroup(-740714857)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            var stateValue: ListState?
            if ((changed and 0x30) == 0) {
                val bits: Int
                // Defaults bit 2 means the list state was omitted. That slot is then forced to
                // "unchanged" because a fresh state is remembered below.
                if ((defaults and 2) == 0) {
                    stateValue = state
                    if (composer.changed(state)) {
                        bits = 32
                    } else {
                        bits = 16
                    }
                } else {
                    stateValue = state
                    bits = 16
                }
                dirty = dirty or bits
            } else {
                stateValue = state
            }
            val paddingDefault = defaults and 4
            var paddingValue: PaddingSpec?
            if (paddingDefault != 0) {
                // An omitted padding marks its slot static (both bits set) and is replaced by zero
                // padding further down.
                dirty = dirty or 0x180
                paddingValue = contentPadding
            } else if ((changed and 0x180) == 0) {
                paddingValue = contentPadding
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            } else {
                paddingValue = contentPadding
            }
            // 0xc00 marks slot 3 (bits 10 to 12) static without any comparison.
            var flags = dirty or 0xc00
            var arrangementValue: VerticalArrangement?
            if ((changed and 0x6000) == 0) {
                val bits: Int
                if ((defaults and 0x10) == 0) {
                    arrangementValue = verticalArrangement
                    if (composer.changed(verticalArrangement)) {
                        bits = 16384
                    } else {
                        bits = 8192
                    }
                } else {
                    arrangementValue = verticalArrangement
                    bits = 8192
                }
                flags = flags or bits
            } else {
                arrangementValue = verticalArrangement
            }
            // 0xc00000 marks slot 7 static, and slot 5 always gets 0x30000 (static). Slot 6
            // additionally gets its unchanged bit, 0x80000, when the caller left it unknown.
            var allFlags = 0xc00000 or (if ((0x180000 and changed) == 0) 0xb0000 or flags else 0x30000 or flags)
            if ((0x6000000 and changed) == 0) {
                allFlags = allFlags or (if (composer.changedInstance(content)) 67108864 else 33554432)
            }
            val flingValue: FlingBehaviorSpec?
            val alignmentValue: HorizontalAlign?
            if ((0x2492493 and allFlags) == 38347922 && composer.getSkipping()) {
                composer.skipToGroupEnd()
                flingValue = flingBehavior
                alignmentValue = horizontalAlignment
            } else {
                composer.startDefaults()
                val finalFlags: Int
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        allFlags = allFlags and 0x70.inv()
                    }
                    // On this path an omitted arrangement has its slot cleared too, and slot 6
                    // (bits 19 to 21) is always cleared.
                    finalFlags = (if ((defaults and 0x10) != 0) allFlags and 0xe000.inv() else allFlags) and 0x380000.inv()
                    alignmentValue = horizontalAlignment
                    flingValue = flingBehavior
                } else {
                    if ((defaults and 2) != 0) {
                        // An omitted state is remembered here, so the same list state persists
                        // across recompositions of this call.
                        stateValue = ListStates.remember(composer)
                        allFlags = allFlags and 0x70.inv()
                    }
                    // An omitted padding becomes zero on every side.
                    paddingValue = if (paddingDefault != 0) PaddingSpec(0.0f, 0.0f, 0.0f, 0.0f) else paddingValue
                    if ((defaults and 0x10) != 0) {
                        val defaultArrangement = LayoutHelpers.defaultVerticalArrangement
                        allFlags = allFlags and 0xe000.inv()
                        arrangementValue = defaultArrangement
                    }
                    val start = Alignments.start
                    val scrollDefault = ScrollTokens.defaultValue
                    // Density is read from the composition, but only densityValue is compared. A
                    // change to another density field alone keeps the old decay spec.
                    val density = composer.consume(CompositionLocals.localDensity) as DensityInfo
                    val densityChanged = composer.changedFloat(density.densityValue())
                    var rememberedDecay = composer.rememberedValue()
                    val empty = ComposerDefaults.empty
                    // The decay spec is rebuilt when the density value changes, and the fling
                    // behavior follows any new decay spec.
                    if (densityChanged || rememberedDecay === empty) {
                        val decay = SplineDecay(density)
                        rememberedDecay = DecaySpec(decay)
                        composer.updateRememberedValue(rememberedDecay)
                    }
                    val decaySpec = rememberedDecay as DecaySpec
                    val decayChanged = composer.changed(decaySpec)
                    var rememberedFling = composer.rememberedValue()
                    if (decayChanged || rememberedFling === empty) {
                        rememberedFling = FlingBehaviorSpec(decaySpec)
                        composer.updateRememberedValue(rememberedFling)
                    }
                    flingValue = rememberedFling as FlingBehaviorSpec
                    finalFlags = allFlags and 0x380000.inv()
                    alignmentValue = start
                    userScroll = true
                }
                composer.endDefaults()
                // finalFlags is split and shifted into two flag words, with 0x6000 added as a
                // fixed slot value, before LazyColumnImpl is called.
                ListHelpers.LazyColumnImpl(
                    (finalFlags and 0xe) or 0x6000 or (finalFlags and 0x70) or (finalFlags and 0x380) or (finalFlags and 0x1c00) or ((finalFlags shr 3) and 0x380000) or
                        ((finalFlags shl 9) and 0xe000000) or ((finalFlags shl 15) and 0x70000000),
                    (finalFlags shr 18) and 0x380, alignmentValue, arrangementValue, composer, flingValue, content, stateValue, modifier, paddingValue, userScroll
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block stores every resolved value, including the remembered state
                // and the fling behavior, together with the original changed and defaults bits.
                restartScope.updateBlock = ScrollableListRestart(modifier, stateValue, paddingValue, arrangementValue, alignmentValue, flingValue, userScroll, content, changed, defaults)
            }
        }

        @JvmStatic
        fun boxValue(value: Any?): NullSafeBox {
            // Null is stored as a marker object, so the box never holds null.
            return NullSafeBox(if (value == null) ScreenParts.nullMarker else value)
        }

        /**
         * A tile with an icon, a label and an optional subtitle. A null selected gives a plain
         * clickable surface, and a non-null one gives a selectable surface with a selected look.
         */
        @JvmStatic
        fun SelectableTile(
            label: String,
            icon: VectorIcon?,
            onClick: Callback0,
            modifier: UiModifier?,
            subtitle: String?,
            selected: Boolean?,
            composer: ComposerScope,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1808998070)
            // label is never compared. The bits of its slot come only from the caller's changed
            // value.
            val base = (if (composer.changed(icon)) 32 else 16) or changed or (if (composer.changedInstance(onClick)) 256 else 128)
            // 0xc00 marks the modifier slot (bits 10 to 12) static without comparing it.
            var dirty = base or 0xc00
            val subtitleDefault = defaults and 0x10
            var subtitleValue: String?
            if (subtitleDefault != 0) {
                // 0x6c00 sets the static bits of both the modifier slot and the subtitle slot,
                // instead of comparing the subtitle.
                dirty = base or 0x6c00
                subtitleValue = subtitle
            } else if ((changed and 0x6000) == 0) {
                subtitleValue = subtitle
                dirty = dirty or (if (composer.changed(subtitle)) 16384 else 8192)
            } else {
                subtitleValue = subtitle
            }
            val selectedDefault = defaults and 0x20
            val allFlags: Int
            var selectedValue: Boolean?
            if (selectedDefault != 0) {
                allFlags = dirty or 0x30000
                selectedValue = selected
            } else {
                selectedValue = selected
                allFlags = dirty or (if (composer.changed(selected)) 131072 else 65536)
            }
            val usedModifier: UiModifier?
            if ((0x12493 and allFlags) == 74898 && composer.getSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                if (subtitleDefault != 0) {
                    // Omitted subtitle and selected values both become null here.
                    subtitleValue = null
                }
                if (selectedDefault != 0) {
                    selectedValue = null
                }
                val colors = composer.consume(AppTheme.localColors) as AppColors
                // Only an explicit true counts as selected. Null and false look the same.
                val isSelected = RuntimeHelpers.areEqual(selectedValue, true)
                val root = EmptyModifier.instance
                val tileModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.d(root, 1.0f), 88.0f, Float.NaN)
                // The tile content lambda receives both selectedValue and isSelected, so null and
                // false reach it as distinct values.
                val tileContent = RuntimeHelpers.composableLambda(998671991, TileContent(colors, selectedValue, isSelected, icon, label, subtitleValue), composer)
                // A selected tile gets a 2-wide accent border and an unselected one a 1-wide
                // outline.
                val border = UiSupport.borderOf(if (isSelected) 2.0f else 1.0f, if (isSelected) colors.accent else colors.outline)
                // With selected null the tile is a plain clickable surface. With a value it gets
                // selectable semantics and the accent container color when selected.
                if (selectedValue == null) {
                    composer.startReplaceGroup(-1386365819)
                    // This moves the onClick slot (bits 7 to 9) into bits 1 to 3, where the
                    // surface takes onClick.
                    Surfaces.ClickableSurface(onClick, tileModifier, false, TileShapes.rounded, colors.surface, colors.onSurface, 0.0f, border, null, tileContent, composer, ((allFlags shr 6) and 0xe) or 0xc00, 708)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1386094879)
                    val shape = TileShapes.rounded
                    // The selectable variant clips the tile modifier to the rounded shape first,
                    // then adds selectable semantics with isSelected and onClick.
                    Surfaces.PlainSurface(
                        androidx.compose.foundation.selection.b.b(ModifierHelpers.clip(tileModifier, shape), isSelected, RoleSpec(3), onClick), shape,
                        if (isSelected) colors.accentContainer else colors.surface, colors.onSurface, 0.0f, 0.0f, border, tileContent, composer, 12582960, 48
                    )
                    composer.end(false)
                }
                usedModifier = root
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TileRestart(label, icon, onClick, usedModifier, subtitleValue, selectedValue, changed, defaults)
            }
        }

        /**
         * One alert row. It builds a title and a subtitle from the client, uses the shared hub
         * icon, and shows a leading client icon and a trailing level badge inside a list card.
         */
        @JvmStatic
        fun OnuAlertRow(client: OnuAlertClient, alertLevel: String, onClick: Callback0, composer: ComposerScope, changed: Int) {
            composer.startRestartGroup(661806363)
            // All three parameters are compared. The 0x93 test below checks bit 0 and the low bit
            // of each of their slots.
            val dirty = changed or (if (composer.changed(client)) 4 else 2) or (if (composer.changed(alertLevel)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val colors = composer.consume(AppTheme.localColors) as AppColors
                val zoneName = client.zoneName
                var title: String? = null
                // A blank zone name counts as missing and is left out of the subtitle.
                val zone = if (zoneName == null || TextChecks.isBlank(zoneName)) null else zoneName
                val pon = client.pon
                // The non-null parts are joined with " · ". Example: zone "Centro" and pon 3 give
                // "Centro · PON 3", and with neither the subtitle is empty.
                val subtitle = CollectionHelpers.joinToText(
                    ArrayUtils.listOfNonNull(arrayOf<String?>(zone, if (pon != null) "PON " + pon else null)), " \u00b7 ", null, null,
                    null, 62
                )
                // Example: a name made of spaces and a null name both fall back to prefixNumber
                // with clientId, while a name like "Norte" is used as is.
                val name = client.name
                // A non-blank name is used as the title, otherwise "Cliente " followed by the
                // client id.
                if (name != null) {
                    if (!TextChecks.isBlank(name)) {
                        title = name
                    }
                    if (title == null) {
                        title = MiscHelpers.prefixNumber(client.clientId, "Cliente ")
                    }
                } else {
                    title = MiscHelpers.prefixNumber(client.clientId, "Cliente ")
                }
                // The hub icon cache lives in IconCache and is shared by every caller. null means
                // the icon has not been built yet.
                var hubIcon = IconCache.hubIcon
                // The hub icon is built once and shared through IconCache.
                if (hubIcon == null) {
                    val builder = VectorIconBuilder("Outlined.Hub", false)
                    val fillType = PathFillTypes.nonZero
                    val fill = SolidFill(ColorValues.black)
                    // The first subpath traces the outer outline, starting at (21, 6.5). The six
                    // moveTo blocks after it each add a small closed loop around one of the nodes.
                    val path = MiscHelpers.startPathAt(21.0f, 6.5f)
                    path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                    path.curveToRelative(0.0f, 0.07f, 0.0f, 0.14f, 0.01f, 0.21f)
                    path.lineToRelative(-2.03f, 0.68f)
                    path.curveToRelative(-0.64f, -1.21f, -1.82f, -2.09f, -3.22f, -2.32f)
                    path.verticalLineTo(5.91f)
                    path.curveTo(14.04f, 5.57f, 15.0f, 4.4f, 15.0f, 3.0f)
                    path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                    path.reflectiveCurveTo(9.0f, 1.34f, 9.0f, 3.0f)
                    path.curveToRelative(0.0f, 1.4f, 0.96f, 2.57f, 2.25f, 2.91f)
                    path.verticalLineToRelative(2.16f)
                    path.curveToRelative(-1.4f, 0.23f, -2.58f, 1.11f, -3.22f, 2.32f)
                    path.lineTo(5.99f, 9.71f)
                    path.curveTo(6.0f, 9.64f, 6.0f, 9.57f, 6.0f, 9.5f)
                    path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                    path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
                    path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                    path.curveToRelative(1.06f, 0.0f, 1.98f, -0.55f, 2.52f, -1.37f)
                    path.lineToRelative(2.03f, 0.68f)
                    path.curveToRelative(-0.2f, 1.29f, 0.17f, 2.66f, 1.09f, 3.69f)
                    path.lineToRelative(-1.41f, 1.77f)
                    path.curveTo(6.85f, 17.09f, 6.44f, 17.0f, 6.0f, 17.0f)
                    path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                    path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                    path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                    path.curveToRelative(0.0f, -0.68f, -0.22f, -1.3f, -0.6f, -1.8f)
                    path.lineToRelative(1.41f, -1.77f)
                    path.curveToRelative(1.36f, 0.76f, 3.02f, 0.75f, 4.37f, 0.0f)
                    path.lineToRelative(1.41f, 1.77f)
                    path.curveTo(15.22f, 18.7f, 15.0f, 19.32f, 15.0f, 20.0f)
                    path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                    path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                    path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                    path.curveToRelative(-0.44f, 0.0f, -0.85f, 0.09f, -1.23f, 0.26f)
                    path.lineToRelative(-1.41f, -1.77f)
                    path.curveToRelative(0.93f, -1.04f, 1.29f, -2.4f, 1.09f, -3.69f)
                    path.lineToRelative(2.03f, -0.68f)
                    path.curveToRelative(0.53f, 0.82f, 1.46f, 1.37f, 2.52f, 1.37f)
                    path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                    path.reflectiveCurveTo(22.66f, 6.5f, 21.0f, 6.5f)
                    path.close()
                    // A radius-1 loop around (3, 9.5), the left node.
                    path.moveTo(3.0f, 10.5f)
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                    path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
                    path.curveTo(4.0f, 10.05f, 3.55f, 10.5f, 3.0f, 10.5f)
                    path.close()
                    // A radius-1 loop around (6, 20), the lower left node.
                    path.moveTo(6.0f, 21.0f)
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                    path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
                    path.curveTo(7.0f, 20.55f, 6.55f, 21.0f, 6.0f, 21.0f)
                    path.close()
                    // A radius-1 loop around (12, 3), the top node.
                    path.moveTo(11.0f, 3.0f)
                    path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
                    path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.reflectiveCurveTo(11.0f, 3.55f, 11.0f, 3.0f)
                    path.close()
                    // A radius-2.5 loop around the central node at (12, 12.5).
                    path.moveTo(12.0f, 15.0f)
                    path.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
                    path.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                    path.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
                    path.curveTo(14.5f, 13.88f, 13.38f, 15.0f, 12.0f, 15.0f)
                    path.close()
                    // A radius-1 loop around (18, 20), the lower right node.
                    path.moveTo(18.0f, 19.0f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
                    path.curveTo(17.0f, 19.45f, 17.45f, 19.0f, 18.0f, 19.0f)
                    path.close()
                    // A radius-1 loop around (21, 9.5), the right node.
                    path.moveTo(21.0f, 10.5f)
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                    path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
                    path.curveTo(22.0f, 10.05f, 21.55f, 10.5f, 21.0f, 10.5f)
                    path.close()
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    hubIcon = builder.build()
                    // The icon is stored only after build returns, so a failure while building
                    // leaves the cache empty for the next call.
                    IconCache.hubIcon = hubIcon
                }
                // Both lambdas capture the client, and the trailing badge also receives the alert
                // level and the colors.
                val leading = RuntimeHelpers.composableLambda(564472583, AlertClientIcon(client, 0), composer)
                val trailing = RuntimeHelpers.composableLambda(2139023414, AlertLevelBadge(alertLevel, client, colors, 1), composer)
                // This moves the onClick slot (bits 7 to 9) up to bits 25 to 27, the ninth
                // parameter's slot in the list card.
                ListRows.ListItemCard(
                    title, 0, SectionKind.SOPORTE, "", null, subtitle, null, null, onClick, null, null, null, hubIcon, null, null, leading, trailing, composer,
                    ((dirty shl 18) and 0xe000000) or 0xd86db0, 1769472, 28160
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = AlertRowRestart(client, alertLevel, onClick, changed, 0)
            }
        }

        /**
         * Part of the alert screen. It shows a header row with a summary and a refresh button, a
         * progress bar while loading, an error banner, an empty message when there is nothing to
         * list, and the scrollable client list.
         */
        @JvmStatic
        fun OnuAlertList(
            level: String,
            clients: List<*>,
            loading: Boolean,
            errorMessage: String?,
            listState: ListState,
            onRefresh: Callback0,
            onClientClick: Callback1,
            modifier: UiModifier,
            composer: ComposerScope,
            changed: Int
        ) {
            composer.startRestartGroup(-814550133)
            // Eight slots are compared on every call, each with changed, changedBoolean or
            // changedInstance as suits its type.
            val dirty = changed or (if (composer.changed(level)) 4 else 2) or (if (composer.changedInstance(clients)) 32 else 16) or (if (composer.changedBoolean(loading)) 256 else 128) or
                (if (composer.changed(errorMessage)) 2048 else 1024) or (if (composer.changed(listState)) 16384 else 8192) or
                (if (composer.changedInstance(onRefresh)) 131072 else 65536) or (if (composer.changedInstance(onClientClick)) 1048576 else 524288) or
                (if (composer.changed(modifier)) 8388608 else 4194304)
            // There are eight slots here. 4793490 is 0x492492, meaning all of them are unchanged.
            if ((dirty and 0x492493) == 4793490 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val colors = composer.consume(AppTheme.localColors) as AppColors
                val columnModifier = androidx.compose.foundation.layout.c.d(modifier, 1.0f)
                val columnPolicy = ColumnPolicies.measurePolicy(LayoutHelpers.defaultVerticalArrangement, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ScreenParts.materialize(composer, columnModifier)
                val nodeConstructor = UiNodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                NodeUpdater.update(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = UiNodeSetters.setLocalMap
                NodeUpdater.update(composer, setLocalMap, localMap)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeSupport.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                NodeUpdater.update(composer, setModifier, materialized)
                // The header row centers its children vertically. The summary text takes the
                // remaining width through its weight, and the refresh button follows it.
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.measurePolicy(LayoutHelpers.defaultHorizontalArrangement, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val root = EmptyModifier.instance
                val rowModifier = ScreenParts.materialize(composer, root)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(composer, setMeasurePolicy, rowPolicy)
                NodeUpdater.update(composer, setLocalMap, rowLocalMap)
                if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    ComposeSupport.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                NodeUpdater.update(composer, setModifier, rowModifier)
                // The loading text appears only while the list is still empty. Otherwise the count
                // is shown, with "rojo" choosing the red wording.
                val summary = if (loading && clients.isEmpty()) "Consultando la OLT\u2026"
                else if (RuntimeHelpers.areEqual(level, "rojo")) clients.size.toString() + " clientes en rojo"
                else clients.size.toString() + " clientes con potencia mala (\u2264 -28 dBm)"
                // Example: level "rojo" with 3 clients gives "3 clientes en rojo". Loading with 3
                // clients already listed still shows the count, and any other level uses the ≤ -28
                // dBm wording.
                val typographyLocal = TypographyLocals.localTypography
                // The title style comes from the typography held in the composition.
                val titleStyle = (composer.consume(typographyLocal) as TypographySet).titleStyle
                val textColor = colors.onSurface
                if (!(1.0f > 0.0)) {
                    Preconditions.fail(ComposeSupport.formatMessage("invalid weight ", 1.0f, "; must be greater than zero"))
                    return
                }
                // LayoutWeightElement with weight 1 and fill true lets the text take whatever
                // space the refresh button leaves.
                TextComponents.Text(
                    summary, LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true), textColor, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65528
                )
                // This moves the onRefresh slot (bits 16 to 18) into bits 1 to 3. Refresh is
                // disabled while loading.
                IconButtons.IconButton(
                    onRefresh, androidx.compose.foundation.layout.c.k(root, 48.0f), !loading, null, ListHelpers.refreshButtonContent, composer,
                    ((dirty shr 15) and 0xe) or 0x30030, 24
                )
                // end(true) closes the header row node.
                composer.end(true)
                // The progress bar shows while loading, whether or not clients are already listed.
                if (loading) {
                    composer.startReplaceGroup(1468771973)
                    val barModifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
                    Progress.LinearProgress(0.0f, 0, 6, 24, colors.accent, colors.outline, composer, barModifier)
                } else {
                    composer.startReplaceGroup(1456687553)
                }
                composer.end(false)
                // The banner shows any non-null message, even while loading or while clients are
                // listed.
                if (errorMessage != null) {
                    composer.startReplaceGroup(1468923470)
                    val errorColor = colors.danger
                    val warningIcon = ListRows.warningIcon()
                    // This moves the errorMessage slot (bits 10 to 12) into bits 1 to 3.
                    ListHelpers.InfoBanner(
                        errorMessage, errorColor, androidx.compose.foundation.layout.b.i(root, 0.0f, 8.0f, 1), warningIcon, null, null, composer,
                        ((dirty shr 9) and 0xe) or 0x180, 48
                    )
                } else {
                    composer.startReplaceGroup(1456687553)
                }
                composer.end(false)
                // The empty message needs no loading, no error and an empty list all at once.
                if (!loading && errorMessage == null && clients.isEmpty()) {
                    composer.startReplaceGroup(1469133774)
                    // The empty text uses the same level test as the summary: "rojo" or anything
                    // else.
                    val emptyText = if (RuntimeHelpers.areEqual(level, "rojo")) "Ning\u00fan cliente activo en rojo ahora mismo."
                    else "Ning\u00fan cliente activo con potencia mala."
                    val bodyStyle = (composer.consume(typographyLocal) as TypographySet).bodyStyle
                    val mutedColor = colors.onSurfaceMuted
                    TextComponents.Text(
                        emptyText, androidx.compose.foundation.layout.b.i(root, 0.0f, 12.0f, 1), mutedColor, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, bodyStyle, composer, 48, 0, 65528
                    )
                } else {
                    composer.startReplaceGroup(1456687553)
                }
                composer.end(false)
                val fillMax: FillElement = androidx.compose.foundation.layout.c.c
                val padding = androidx.compose.foundation.layout.b.c(5, 16.0f)
                // Items are spaced 8 apart, and the padding and fill are built fresh on each full
                // composition.
                val spacing = SpacedArrangement(8.0f)
                // The item block is rebuilt when the client list instance, the level slot or the
                // onClientClick slot changed.
                val itemsChanged = composer.changedInstance(clients) or ((dirty and 0xe) == 4) or ((dirty and 0x380000) == 1048576)
                var remembered = composer.rememberedValue()
                if (itemsChanged || remembered === ComposerDefaults.empty) {
                    // ListAction captures clients, level and onClientClick, which is why each of
                    // them is part of the rebuild test above.
                    remembered = ListAction(clients, level, onClientClick, 1)
                    composer.updateRememberedValue(remembered)
                }
                // This moves the listState slot (bits 13 to 15) into bits 4 to 6, ScrollableList's
                // state slot.
                ScrollableList(((dirty shr 9) and 0x70) or 0x6186, 232, null, spacing, composer, null, remembered as Callback1, listState, fillMax, padding, false)
                // end(true) closes the outer column node opened at the top.
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = AlertListRestart(level, clients, loading, errorMessage, listState, onRefresh, onClientClick, modifier, changed)
            }
        }

        /**
         * Forwards every argument to ButtonSurface with no elevation, after running its own skip
         * test. It computes no defaults of its own.
         */
        @JvmStatic
        fun BorderedButton(
            onClick: Callback0,
            modifier: UiModifier?,
            enabled: Boolean,
            shape: ShapeSpec?,
            colors: ButtonColorSet,
            border: BorderSpec?,
            contentPadding: PaddingSpec?,
            content: ComposableBlock,
            composer: ComposerScope,
            changed: Int
        ) {
            composer.startRestartGroup(-1694808287)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 2048 else 1024)
            }
            // The elevation slot is marked static because this caller always passes null for it.
            var flags = (if ((changed and 0x6000) == 0) dirty or (if (composer.changed(colors)) 16384 else 8192) else dirty) or 0x30000
            if ((0x180000 and changed) == 0) {
                flags = flags or (if (composer.changed(border)) 1048576 else 524288)
            }
            // 0x6000000 marks slot 8 static without comparing anything.
            var allFlags = (if ((0xc00000 and changed) == 0) flags or (if (composer.changed(contentPadding)) 8388608 else 4194304) else flags) or 0x6000000
            if ((0x30000000 and changed) == 0) {
                allFlags = allFlags or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            // The same ten-slot skip test as in ButtonSurface.
            if ((0x12492493 and allFlags) == 306783378 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // startDefaults and endDefaults enclose only an optional skip, because every
                // argument is passed through as given.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // Bit 0 is cleared so that ButtonSurface always evaluates its own defaults instead
                // of treating them as already done. Elevation is passed as null, so the button has
                // no shadow.
                ButtonSurface(onClick, modifier, enabled, shape, colors, null, border, contentPadding, content, composer, allFlags and 0x7ffffffe, 0)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = BorderedButtonRestart(onClick, modifier, enabled, shape, colors, border, contentPadding, content, changed)
            }
        }

        /**
         * Forwards to ButtonSurface with no elevation and no border. An omitted modifier becomes
         * EmptyModifier and an omitted enabled becomes true, while shape and padding come from
         * defaults.
         */
        @JvmStatic
        fun PlainButton(
            onClick: Callback0,
            modifier: UiModifier?,
            enabled: Boolean,
            shape: ShapeSpec?,
            colors: ButtonColorSet,
            contentPadding: PaddingSpec?,
            content: ComposableBlock,
            composer: ComposerScope,
            changed: Int,
            defaults: Int
        ) {
            var modifierValue = modifier
            var enabledValue = enabled
            composer.startRestartGroup(-2106428362)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Defaults bit 2 means modifier was omitted and bit 4 means enabled was omitted. Each
            // slot is then marked static and filled in below.
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifierValue)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabledValue)) 256 else 128)
            }
            // When the caller left the shape slot unknown, it is marked 0x400 (unchanged) rather
            // than compared.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            // 0x6db0000 marks slots 5 to 8 (bits 16 to 27) static in one step.
            var allFlags = (if ((changed and 0x6000) == 0) dirty or (if (composer.changed(colors)) 16384 else 8192) else dirty) or 0x6db0000
            if ((0x30000000 and changed) == 0) {
                allFlags = allFlags or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            val usedModifier: UiModifier?
            val usedShape: ShapeSpec?
            val usedPadding: PaddingSpec?
            if ((0x12492493 and allFlags) == 306783378 && composer.getSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifierValue
                usedShape = shape
                usedPadding = contentPadding
            } else {
                composer.startDefaults()
                val finalFlags: Int
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // Both paths clear the shape slot (bits 10 to 12), so it reaches ButtonSurface
                    // as unknown.
                    finalFlags = allFlags and 0x1c00.inv()
                    usedShape = shape
                    usedPadding = contentPadding
                } else {
                    if (modifierDefault != 0) {
                        modifierValue = EmptyModifier.instance
                    }
                    if (enabledDefault != 0) {
                        enabledValue = true
                    }
                    val defaultPadding = ButtonDefaultsHolder.contentPadding
                    // On this path usedShape comes from ShapeTokens.resolve, and usedPadding is
                    // the default button padding.
                    usedShape = ShapeTokens.resolve(5, composer)
                    finalFlags = allFlags and 0x1c00.inv()
                    usedPadding = ButtonDefaultsHolder.contentPadding
                }
                usedModifier = modifierValue
                composer.endDefaults()
                // Bit 0 is cleared for the same reason as in BorderedButton. Elevation and border
                // are both null.
                ButtonSurface(onClick, usedModifier, enabledValue, usedShape, colors, null, null, usedPadding, content, composer, finalFlags and 0x7ffffffe, 0)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = PlainButtonRestart(onClick, usedModifier, enabledValue, usedShape, colors, usedPadding, content, changed, defaults)
            }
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
            // runner.run finishes before the loop starts. TaskGatherer receives sources and the
            // empty tasks list.
            runner.run(TaskGatherer(sources, tasks, null))
            var failure: Throwable? = null
            for (task in tasks) {
                try {
                    // A failure does not stop the loop, so every task runs.
                    task()
                } catch (e: Throwable) {
                    // The first failure is kept as the one to throw, and no later failure replaces
                    // it.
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
                // Because the rethrow comes after the loop, callers see the first failure only
                // once every task has run. An empty task list returns normally.
                throw first
            }
        }

        /**
         * Formats length elements starting at offset as a bracketed, comma-separated list.
         * Example: [a, b, c] with offset 1 and length 2 gives "[b, c]", and length 0 gives "[]".
         */
        @JvmStatic
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, owner: BaseCollection?): String {
            // Room for about three characters per element plus the brackets is reserved up front.
            // The builder still grows when needed.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // An element that is the collection itself prints as "(this Collection)" instead
                // of recursing. Example: [1, (this Collection)].
                if (element === owner) {
                    builder.append("(this Collection)")
                } else {
                    // StringBuilder.append(Any?) writes "null" for a null element and the result
                    // of toString() for any other.
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        /**
         * Decides whether rect1 is a better focus target than rect2 from source in the given
         * direction. It checks beam membership first and then, for up and down only, compares
         * distances.
         */
        @JvmStatic
        fun beamBeats(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            val rect1InBeam = beamsOverlap(direction, source, rect1)
            // rect1 can win only if it lies in the source's beam and rect2 does not.
            if (!beamsOverlap(direction, source, rect2) && rect1InBeam) {
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                Preconditions.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                                return false
                            }
                            // When rect2 is not entirely past the source in this direction, the
                            // rect inside the beam wins.
                            if (source.bottom > rect2.top) {
                                return true
                            }
                        } else if (source.right > rect2.left) {
                            return true
                        }
                    } else if (source.top < rect2.bottom) {
                        return true
                    }
                } else if (source.left < rect2.right) {
                    return true
                }
                // For left and right (17, 66) lying in the beam is enough. Up and down also
                // compare distances.
                if (direction != 17 && direction != 66) {
                    // distance is rect1's gap to the source along the direction, as given by
                    // majorAxisDistance.
                    val distance = majorAxisDistance(direction, source, rect1)
                    val bottom: Int
                    val bottom1: Int
                    if (direction != 17) {
                        if (direction != 33) {
                            if (direction != 66) {
                                if (direction != 130) {
                                    Preconditions.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                                    return false
                                }
                                // For down, rect2's far edge is used: rect2.bottom −
                                // source.bottom.
                                bottom = rect2.bottom
                                bottom1 = source.bottom
                            } else {
                                bottom = rect2.right
                                bottom1 = source.right
                            }
                        } else {
                            // For up, the far-edge gap is source.top − rect2.top.
                            bottom = source.top
                            bottom1 = rect2.top
                        }
                    } else {
                        bottom = source.left
                        bottom1 = rect2.left
                    }
                    // rect1 wins only if its near edge is closer than rect2's far edge, measured
                    // with at least 1. Example for down: rect1 is 40 away and rect2's far edge is
                    // 90 away, so rect1 wins.
                    if (distance >= Math.max(1, bottom - bottom1)) {
                        return false
                    }
                }
                // Left and right reach this directly. Up and down reach it only when rect1's gap
                // is smaller.
                return true
            }
            // rect1 outside the beam, or rect2 also inside it, never beats rect2 here.
            return false
        }

        /**
         * Tests whether rect overlaps source on the axis perpendicular to the direction of travel.
         */
        @JvmStatic
        fun beamsOverlap(direction: Int, source: Rect, rect: Rect): Boolean {
            // Left and right (17, 66) compare vertical spans, while up and down (33, 130) compare
            // horizontal spans. Touching edges count as overlap.
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            Preconditions.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                            return false
                        }
                        // Example for down: source x 0..100 and rect x 100..200 overlap, because
                        // 100 <= 100 counts.
                        return rect.right >= source.left && rect.left <= source.right
                    }
                } else {
                    return rect.right >= source.left && rect.left <= source.right
                }
            }
            // Only left and right reach this vertical span test.
            return rect.bottom >= source.top && rect.top <= source.bottom
        }

        /**
         * No checks happen here. An invalid size or format is reported by ImageReader.newInstance
         * itself.
         */
        @JvmStatic
        fun createImageReaderHolder(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderHolder {
            // width, height, format and maxImages go straight to ImageReader.newInstance.
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return ImageReaderHolder(reader)
        }

        @JvmStatic
        fun currentThreadId(): Long {
            // Thread.getId is unique among live threads, but it may be reused after a thread ends.
            return Thread.currentThread().id
        }

        /**
         * Deletes everything below [directory]; a missing directory is ignored and the first
         * deletion failure is rethrown after all children were tried.
         */
        @JvmStatic
        fun deleteRecursively(fileSystem: FileSystemAccess, directory: FilePath) {
            val children: List<FilePath>
            // A directory that cannot be listed because it is missing ends the call quietly. In a
            // nested call this covers a subdirectory that disappeared mid-walk.
            try {
                children = fileSystem.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var failure: IOException? = null
            for (child in children) {
                try {
                    // Subdirectories are emptied first so that the delete below meets an empty
                    // directory. The directory passed in is itself never deleted.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child)
                    }
                    // delete is called for directories and files alike. A directory's contents
                    // have already been removed by the recursive call above.
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    // Later IOExceptions are dropped rather than attached, unlike
                    // runCollectedTasks, which keeps them as suppressed exceptions.
                    if (failure == null) {
                        failure = e
                    }
                }
            }
            if (failure != null) {
                // Only the first IOException is kept and rethrown, after every child has been
                // tried. A child that vanished since the listing surfaces as a
                // FileNotFoundException here, because that class extends IOException.
                throw failure
            }
        }

        /**
         * Toggles Canvas reorder barriers; below API 29 the hidden methods are looked up by reflection.
         */
        @JvmStatic
        fun setReorderBarrier(canvas: Canvas, enableReorder: Boolean) {
            // The SDK level is read on every call. Only calls below 29 ever touch the reflection
            // fields.
            val sdk = Build.VERSION.SDK_INT
            // From API 29 the barrier goes through CanvasBarrierApi29, and neither the flag nor
            // the reflection fields are touched.
            if (sdk >= 29) {
                CanvasBarrierApi29.instance.setBarrier(canvas, enableReorder)
                return
            }
            // The lookup runs once per process. The flag is set even when the lookup threw, so a
            // failed lookup is never retried.
            if (!barrierMethodsResolved) {
                try {
                    // On API 28 getDeclaredMethod is itself fetched reflectively from Class and
                    // then invoked on Canvas, rather than called directly.
                    if (sdk == 28) {
                        // getDeclaredMethod itself is fetched from Class and then invoked with
                        // Canvas as the receiver, to look up the two no-argument methods by name.
                        val declaredMethod = Class::class.java
                            .getDeclaredMethod("getDeclaredMethod", String::class.java, arrayOf<Class<*>>().javaClass)
                        insertReorderBarrierMethod = declaredMethod.invoke(Canvas::class.java, "insertReorderBarrier", arrayOf<Class<*>>()) as Method?
                        insertInorderBarrierMethod = declaredMethod.invoke(Canvas::class.java, "insertInorderBarrier", arrayOf<Class<*>>()) as Method?
                    } else {
                        // Below 28 the two no-argument methods are looked up directly on Canvas.
                        insertReorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        insertInorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    val reorderBarrier: AccessibleObject? = insertReorderBarrierMethod
                    if (reorderBarrier != null) {
                        // isAccessible = true lets invoke call these methods whether or not they
                        // are public.
                        reorderBarrier.isAccessible = true
                    }
                    val inorderBarrier: AccessibleObject? = insertInorderBarrierMethod
                    if (inorderBarrier != null) {
                        inorderBarrier.isAccessible = true
                    }
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                } catch (e: NoSuchMethodException) {
                }
                // After this point either method may still be null. Each barrier call below then
                // does nothing.
                barrierMethodsResolved = true
            }
            // Exceptions from invoke are caught and ignored, so a barrier call never makes the
            // drawing code fail.
            try {
                // Exactly one barrier is inserted per call: reorder when enableReorder is true,
                // in-order otherwise.
                if (enableReorder) {
                    val reorderBarrier = insertReorderBarrierMethod
                    if (reorderBarrier != null) {
                        reorderBarrier.invoke(canvas)
                    }
                }
                if (!enableReorder) {
                    val inorderBarrier = insertInorderBarrierMethod
                    if (inorderBarrier != null) {
                        inorderBarrier.invoke(canvas)
                    }
                }
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }
    }

    /**
     * These four abstract members are the only instance-level API. Every helper above is static
     * and works without an instance.
     */
    abstract fun buildCornerPath(path: ShapePathTarget, angle: Float, size: Float)

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)
}
