/*
 * Turns network diagnostic results into Compose UI. ResultCard pulls numeric metrics out of an
 * entry's text with the shared regex patterns, picks a status color from the themed palette, and
 * passes both to a section card. DetailSection hosts the diagnostic screen in a scaffold with a
 * back bar, and gives its body a saveable string state. MetricBlock forwards to a labeled button.
 * Each composable opens a restart group and skips its body when the composer's change flags allow.
 * It then registers itself on the returned scope, so a later recomposition calls it again with the
 * force bit set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class NetworkTestComponents {

    /**
     * Captures the average latency as digits and dots: "promedio 23.4 ms" gives group 1 "23.4".
     * ResultCard applies it to the entry's details, not its message.
     */
    public static final Regex pingAvgPattern = new Regex("promedio ([\\d.]+) ms");
    /**
     * The groups are lost count, total and percent: "2/10 perdidos (20%)" gives "2", "10" and
     * "20".
     */
    public static final Regex lossPattern = new Regex("(\\d+)/(\\d+) perdidos \\((\\d+)%\\)");
    /**
     * Captures download, then upload: "94.5 Mbps ↓ / 11.2 Mbps ↑" gives "94.5" and "11.2".
     */
    public static final Regex speedPattern = new Regex("([\\d.]+) Mbps ↓ / ([\\d.]+) Mbps ↑");
    public static final Regex hopsPattern = new Regex("(\\d+) saltos");
    /**
     * Anchored with ^ and no multiline option, so the count must open the message. "5 dispositivos
     * encontrados" matches with "5", but "Hay 5 dispositivos" does not.
     */
    public static final Regex devicesPattern = new Regex("^(\\d+) dispositivo");

    /**
     * Builds the metric list from the entry's test type. An unknown type or a failed match leaves
     * the list empty, and that empty list is what gets passed on.
     */
    public static final void ResultCard(final DiagnosticEntry item, Composer composer, final int changedFlags) {
        composer.startRestartGroup(143694268);
        // skip when the item is unchanged and the composer allows skipping
        if ((((composer.changed(item) ? 4 : 2) | changedFlags) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PaymentColors colors = (PaymentColors) composer.consume(ThemeLocals.COLORS);
            String status = item.getStatus();
            String type = item.getTestType();
            String detail = item.getMessage();
            // Only the exact strings "success" and "error" get their own color. Any other status,
            // including a different letter case, falls back to neutral.
            long color = status.equals("success") ? colors.success : status.equals("error") ? colors.error : colors.neutral;
            String raw = item.getDetails();
            int hashCode = type.hashCode();
            List items = CollectionsKt.emptyList();
            // The switch narrows on the type's hashCode, and each case confirms with equals. A
            // string that only shares a case's hash therefore still leaves items empty.
            switch (hashCode) {
                case 3441010:
                    if (type.equals("ping")) {
                        MatchResult match = pingAvgPattern.find(raw, 0);
                        MetricItem metric;
                        if (match != null) {
                            // The decimal point becomes a comma for display, so "23.4" shows as
                            // "23,4". The loss percent and the integer counts are used as
                            // captured.
                            String value = StringsKt.replace(match.getGroupValues().get(1), '.', ',', false);
                            metric = new MetricItem(value, "ms", "Promedio");
                        } else {
                            metric = null;
                        }
                        MatchResult match2 = lossPattern.find(raw, 0);
                        MetricItem lossMetric;
                        if (match2 != null) {
                            String value = (String) match2.getGroupValues().get(3);
                            Object lost = match2.getGroupValues().get(1);
                            Object total = match2.getGroupValues().get(2);
                            String label = "Pérdidas (" + lost + "/" + total + ")";
                            lossMetric = new MetricItem(value, "%", label);
                        } else {
                            lossMetric = null;
                        }
                        // listOfNotNull drops whichever pattern failed, so a ping entry yields
                        // zero, one or two metrics.
                        items = CollectionsKt.listOfNotNull(new MetricItem[]{metric, lossMetric});
                    }
                    break;
                case 109641799:
                    if (type.equals("speed")) {
                        MatchResult match = speedPattern.find(detail, 0);
                        if (match != null) {
                            String value = StringsKt.replace(match.getGroupValues().get(1), '.', ',', false);
                            MetricItem down = new MetricItem(value, "Mbps", "Bajada");
                            String upValue = StringsKt.replace(match.getGroupValues().get(2), '.', ',', false);
                            // Both values come from one match, so a speed entry has either both
                            // metrics or none.
                            items = CollectionsKt.listOf(new MetricItem[]{down, new MetricItem(upValue, "Mbps", "Subida")});
                        }
                    }
                    break;
                case 1005569060:
                    if (type.equals("traceroute")) {
                        MatchResult match = hopsPattern.find(detail, 0);
                        if (match != null) {
                            String value = (String) match.getGroupValues().get(1);
                            items = CollectionsKt.listOf(new MetricItem(value, "", "Saltos"));
                        }
                    }
                    break;
                case 1559801053:
                    if (type.equals("devices")) {
                        MatchResult match = devicesPattern.find(detail, 0);
                        if (match != null) {
                            String value = (String) match.getGroupValues().get(1);
                            items = CollectionsKt.listOf(new MetricItem(value, "", "Dispositivos"));
                        }
                    }
                    break;
            }
            // The message becomes a fixed title only when speed metrics were found. If the pattern
            // failed, the original message stays as the detail.
            if (type.equals("speed") && !items.isEmpty()) {
                detail = "Velocidad";
            }
            // Copies into effectively final locals so the content lambda can capture them.
            List metrics = items;
            String shownDetail = detail;
            // The content lambda is remembered under a fixed key. It receives the entry, color,
            // metrics and detail computed above.
            SectionCards.sectionCard(null, 8.0f, (Function3) ComposableLambdaKt.rememberComposableLambda(-1338552253, true, (Function3) (column, c, ch) -> {
                DiagnosticViews.resultContent(item, color, (List<MetricItem>) metrics, shownDetail, (Composer) c, 0);
                return Unit.INSTANCE;
            }, composer, 54), composer, 432, 1);
        }
        // A non-null scope means this group can be recomposed by itself. The callback re-enters
        // with the same arguments and bit 0 set, which forces the body to run instead of skipping.
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope((Function2<Composer, Integer, Unit>) (c, i) -> {
                ResultCard(item, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the diagnostic screen for one tester. The tester's state is read once per composition
     * and passed, with the saveable text and the palette, into the scaffold body.
     */
    public static final void DetailSection(final SpeedTester tester, final Function0<Unit> onBack, Composer composer, final int changedFlags) {
        // getClass on a null onBack throws NullPointerException before any group is started, so no
        // group is left open.
        onBack.getClass();
        composer.startRestartGroup(-459025436);
        if (((changedFlags | (composer.changedInstance(tester) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16)) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProgressState state = tester.getState();
            PaymentColors colors = (PaymentColors) composer.consume(ThemeLocals.COLORS);
            Object[] inputs = new Object[0];
            // The initializer is created once and kept in the slot table, so rememberSaveable gets
            // the same factory object on every recomposition.
            Object init = composer.rememberedValue();
            if (init == Composer.Companion.getEmpty()) {
                init = new LazyProvider(4);
                composer.updateRememberedValue(init);
            }
            // With empty inputs the saved string is never reset by input changes. The saveable
            // registry restores it after configuration change or process recreation.
            MutableState progress = RememberSaveableKt.<MutableState<String>>rememberSaveable(inputs, null, null, (Function0<MutableState<String>>) init, composer, 0, 6);
            long background = colors.background;
            // Top bar, background and body go in that order. Both lambdas are remembered under
            // fixed keys, so their instances stay stable across recompositions.
            MaterialParts.scaffold(
                    (Function2) ComposableLambdaKt.rememberComposableLambda(19171752, true, (Function2) (c, ch) -> {
                        AppBars.backTopBar("Diagn\u00f3stico de red", onBack, (Composer) c, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                    background,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-874602701, true, new PortSlotContent(state, progress, tester, colors), composer, 54),
                    composer, 0);
        }
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope((Function2<Composer, Integer, Unit>) (c, i) -> {
                DetailSection(tester, onBack, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Forwards to labeledButton and remaps its own change flags into the button's parameter order,
     * so the button can skip too.
     */
    public static final void MetricBlock(final String label, final ImageVector icon, final boolean selected, final Modifier modifier, final Function0<Unit> onClick, Composer composer, final int changedFlags) {
        composer.startRestartGroup(-1635436570);
        int dirty = changedFlags | (composer.changed(label) ? 4 : 2) | (composer.changed(icon) ? 32 : 16) | (composer.changed(selected) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        // 9363 masks the force bit and the five tracked parameters' bits, so a changed label
        // alone prevents skipping.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each parameter's three-bit group moves to its slot in the button's order. The label
            // stays at 0xe, onClick moves from 0xe000 down to 0x70, and modifier moves from 0x1c00
            // to 0x380. The icon moves from 0x70 up to 0x1c00, and selected from 0x380 up to
            // 0xe000.
            Buttons.labeledButton(label, onClick, modifier, icon, selected, false, 0, composer, dirty >> 9 & 0x70 | dirty & 0xe | dirty >> 3 & 0x380 | dirty << 6 & 0x1c00 | dirty << 6 & 0xe000, 96);
        }
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope((Function2<Composer, Integer, Unit>) (c, i) -> {
                MetricBlock(label, icon, selected, modifier, onClick, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
