package unnamed;

import java.util.List;

public abstract class NetworkTestComponents {

    /**
     * The patterns match Spanish output text; if that wording changes, the metric stays absent and
     * no error is raised.
     */
    public static final PatternMatcher pingAvgPattern = new PatternMatcher("promedio ([\\d.]+) ms");
    public static final PatternMatcher lossPattern = new PatternMatcher("(\\d+)/(\\d+) perdidos \\((\\d+)%\\)");
    public static final PatternMatcher speedPattern = new PatternMatcher("([\\d.]+) Mbps ↓ / ([\\d.]+) Mbps ↑");
    public static final PatternMatcher hopsPattern = new PatternMatcher("(\\d+) saltos");
    public static final PatternMatcher devicesPattern = new PatternMatcher("^(\\d+) dispositivo");

    /**
     * Bit 0 of changedFlags forces recomposition; the remaining bits give the item's change state.
     */
    public static final void ResultCard(final ResultItem item, Composer2 composer, final int changedFlags) {
        composer.startRestartGroup(143694268);
        // skip when the item is unchanged and the composer allows skipping
        if ((((composer.changed(item) ? 4 : 2) | changedFlags) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PaymentColors colors = (PaymentColors) composer.consume(ThemeLocals.COLORS);
            String status = item.status;
            String type = item.type;
            String detail = item.detail;
            // Any status other than "success" or "error" falls back to the neutral colour.
            long color = status.equals("success") ? colors.success : status.equals("error") ? colors.error : colors.neutral;
            String raw = item.raw;
            int hashCode = type.hashCode();
            List items = DefaultMode.EMPTY;
            // The hash switch is only a prefilter; equals must still confirm the type, because
            // different strings can share a hash.
            switch (hashCode) {
                case 3441010:
                    if (type.equals("ping")) {
                        MatchOutcome match = PatternMatcher.match(pingAvgPattern, raw);
                        MetricItem metric;
                        if (match != null) {
                            // Decimal points become commas for display; the value stays a string
                            // and is never parsed.
                            String value = IntParser.replace((String) ((MatchGroups) match.groups()).get(1), '.', ',');
                            metric = new MetricItem(value, "ms", "Promedio");
                        } else {
                            metric = null;
                        }
                        // Ping reads from raw while the other types read from detail; either ping
                        // metric may be missing, and nonNullList drops the null ones.
                        MatchOutcome match2 = PatternMatcher.match(lossPattern, raw);
                        MetricItem lossMetric;
                        if (match2 != null) {
                            String value = (String) ((MatchGroups) match2.groups()).get(3);
                            Object lost = ((MatchGroups) match2.groups()).get(1);
                            Object total = ((MatchGroups) match2.groups()).get(2);
                            String label = "Pérdidas (" + lost + "/" + total + ")";
                            lossMetric = new MetricItem(value, "%", label);
                        } else {
                            lossMetric = null;
                        }
                        items = ArrayUtils.nonNullList(new MetricItem[]{metric, lossMetric});
                    }
                    break;
                case 109641799:
                    if (type.equals("speed")) {
                        MatchOutcome match = PatternMatcher.match(speedPattern, detail);
                        // When there is no match the list stays empty, the detail text is kept and
                        // the card shows no metrics.
                        if (match != null) {
                            String value = IntParser.replace((String) ((MatchGroups) match.groups()).get(1), '.', ',');
                            MetricItem down = new MetricItem(value, "Mbps", "Bajada");
                            String upValue = IntParser.replace((String) ((MatchGroups) match.groups()).get(2), '.', ',');
                            items = ListBuilders.listOfAll(new MetricItem[]{down, new MetricItem(upValue, "Mbps", "Subida")});
                        }
                    }
                    break;
                case 1005569060:
                    if (type.equals("traceroute")) {
                        MatchOutcome match = PatternMatcher.match(hopsPattern, detail);
                        if (match != null) {
                            String value = (String) ((MatchGroups) match.groups()).get(1);
                            items = ListBuilders.listOfOne(new MetricItem(value, "", "Saltos"));
                        }
                    }
                    break;
                case 1559801053:
                    if (type.equals("devices")) {
                        MatchOutcome match = PatternMatcher.match(devicesPattern, detail);
                        if (match != null) {
                            String value = (String) ((MatchGroups) match.groups()).get(1);
                            items = ListBuilders.listOfOne(new MetricItem(value, "", "Dispositivos"));
                        }
                    }
                    break;
            }
            // The speed detail is replaced by a fixed label only once metrics were extracted, so
            // unparsed text is still shown.
            if (type.equals("speed") && !items.isEmpty()) {
                detail = "Velocidad";
            }
            Delay.surface(null, 8.0f, Equality.rememberLambda(-1338552253, new ResultContent(item, color, items, colors, detail), composer), composer, 432, 1);
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            // Recomposition calls again with the same item and flags.
            update.block = new ItemRestartLambda(item, changedFlags, 3);
        }
    }

    public static final void DetailSection(final SpeedTester tester, final Callback2 onBack, Composer2 composer, final int changedFlags) {
        // Throws NullPointerException straight away if onBack is null.
        onBack.getClass();
        composer.startRestartGroup(-459025436);
        // The mask 19 covers the force bit and both parameters' bits; 18 means both are unchanged.
        if (((changedFlags | (composer.changedInstance(tester) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16)) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProgressState state = tester.getState();
            PaymentColors colors = (PaymentColors) composer.consume(ThemeLocals.COLORS);
            Object[] inputs = new Object[0];
            Object init = composer.rememberedValue();
            if (init == ComposerSlots.EMPTY) {
                init = new InitLambda(4);
                composer.updateRememberedValue(init);
            }
            // Saved with no inputs, so progress survives recreation and is never reset by a change
            // of key.
            MutableValue progress = (MutableValue) Saveables.rememberSaved(inputs, null, (Callback2) init, composer, 0, 6);
            long background = colors.background;
            PageFrame.frame(null,
                    Equality.rememberLambda(19171752, new ActionLambda(2, onBack), composer),
                    null,
                    null,
                    null,
                    0,
                    background,
                    0L,
                    null,
                    Equality.rememberLambda(-874602701, new PortSlotContent(state, progress, tester, colors), composer),
                    composer, 805306416, 445);
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new PairRestartLambda(tester, onBack, changedFlags, 5);
        }
    }

    public static final void MetricBlock(final String label, final IconImage icon, final boolean selected, final Modifier2 modifier, final Callback2 onClick, Composer2 composer, final int changedFlags) {
        composer.startRestartGroup(-1635436570);
        int dirty = changedFlags | (composer.changed(icon) ? 32 : 16) | (composer.changedFlag(selected) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        // 9363 masks the force bit and the four tracked parameters' bits; label is not tracked, so
        // a changed label alone can still be skipped.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The shifts move each parameter's change bits to the positions EntryRow.render
            // expects for its argument order.
            EntryRow.render(label, onClick, modifier, icon, selected, false, 0, composer, dirty >> 9 & 0x70 | 6 | dirty >> 3 & 0x380 | dirty << 6 & 0x1c00 | dirty << 6 & 0xe000, 96);
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new EntryRestartLambda(label, icon, selected, modifier, onClick, changedFlags);
        }
    }
}
