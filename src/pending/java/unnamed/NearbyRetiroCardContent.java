package unnamed;

import android.content.Context;

import com.android.system.nexus_isp.data.model.NearbyRetiro;
import com.android.system.nexus_isp.data.model.RetiralItem;

import java.util.Arrays;

public final class NearbyRetiroCardContent implements TwoArgFunction {
    public final String addressText;
    public final Context context;

    public final PaymentColors colors;

    public final String distanceText;

    public final RetiralItem item;
    public final Double latitude;

    public final Double longitude;
    public final Callback2 onMapClick;

    public final String phoneText;

    public final NearbyRetiro retiro;
    public final String title;

    public NearbyRetiroCardContent(String title, NearbyRetiro retiro, String distanceText, PaymentColors colors, RetiralItem item, String addressText, String phoneText, Double latitude, Double longitude, Context context, Callback2 onMapClick) {
        this.title = title;
        this.retiro = retiro;
        this.distanceText = distanceText;
        this.colors = colors;
        this.item = item;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.latitude = latitude;
        this.longitude = longitude;
        this.context = context;
        this.onMapClick = onMapClick;
    }

    /**
     * Renders a scrollable column with an 8dp spacing: the message, a hint, the client name, the
     * code and address, an optional phone line and an optional map button.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SamplerInfo scrollState = Layouts.rememberState(composer);
            EmptyModifier companion = EmptyModifier.INSTANCE;
            Modifier2 scrollModifier = Layouts.withState(companion, scrollState);
            LayoutPolicy measurePolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(8.0f), Alignments.start, composer, 6);
            int keyHash = composer.compoundKeyHash;
            LocalsMap locals = composer.currentLocals();
            Modifier2 materializedModifier = ModifierMaterializer.materialize(composer, scrollModifier);
            UiNode.COMPANION.getClass();
            NodeFactory nodeFactory = UiNodeOps.factory;
            composer.startReusableNode();
            // A new node is created on first insertion and reused afterwards; the key hash is
            // rewritten only when it differs from the stored one.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CursorColumns.set(composer, UiNodeOps.setMeasurePolicy, measurePolicy);
            CursorColumns.set(composer, UiNodeOps.setLocals, locals);
            ComposeUiNode2 setKeyHash = UiNodeOps.setKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            CursorColumns.set(composer, UiNodeOps.setModifier, materializedModifier);
            String title = this.title;
            // A blank title drops the leading "title, " prefix. The distance is rounded to whole
            // metres, so 12.6 appears as 13.
            String message = (!StringExtensions.isBlank(title) ? title.concat(", ") : "")
                    .concat(String.format("aprovecha que estás cerca: a %.0f m (%s) hay un equipo para recoger.",
                    Arrays.copyOf(new Object[]{Float.valueOf(this.retiro.getDistanceMeters()), this.distanceText}, 2)));
            CompositionKey typography = TypographyHolder.LOCAL;
            TextAppearance messageStyle = ((TypographyValues) composer.consume(typography)).messageStyle;
            PaymentColors colors = this.colors;
            TextViews.text(message, null, colors.titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 65530);
            InfoRows.hintRow("Tiene ubicación GPS: el mapa te lleva directo a la casa, sin preguntar la dirección.", colors.hintColor, null, UserRepository.hintIcon(), null, null, composer, 6, 52);
            RetiralItem retiralItem = this.item;
            String fullName = retiralItem.getFullName();
            String name = fullName == null ? "Cliente" : fullName;
            TextAppearance nameStyle = ((TypographyValues) composer.consume(typography)).nameStyle;
            TextViews.text(name, null, colors.titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 65530);
            String internalCode = retiralItem.getInternalCode();
            // Without an internal code, the client id prefixed with "C" is shown in its place.
            String codeLine = Strings.concat(internalCode == null ? Strings.prefixed(retiralItem.getClientId(), "C") : internalCode, " · ", this.addressText);
            TextAppearance detailStyle = ((TypographyValues) composer.consume(typography)).detailStyle;
            TextViews.text(codeLine, null, colors.detailColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0, 65530);
            String phoneText = this.phoneText;
            if (!StringExtensions.isBlank(phoneText)) {
                // Both branches open a group so that the end(false) below always balances, whether
                // or not a phone line is shown.
                composer.startReplaceGroup(970226346);
                TextAppearance noteStyle = ((TypographyValues) composer.consume(typography)).noteStyle;
                TextViews.text(phoneText, null, colors.noteColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 65530);
            } else {
                composer.startReplaceGroup(920746936);
            }
            composer.end(false);
            Double latitude = this.latitude;
            Double longitude;
            // The map button appears only when both coordinates are present; if either one is
            // null, only the empty group is opened.
            if (latitude != null && (longitude = this.longitude) != null) {
                composer.startReplaceGroup(970398613);
                IconAsset icon = IconSet.buttonIcon();
                Modifier2 fullWidthModifier = androidx.compose.foundation.layout.c.d(companion, 1.0f);
                // The click action is rebuilt whenever any captured value changes, so it never
                // acts on stale coordinates or a stale item.
                boolean changed = composer.changed(latitude) | composer.changed(longitude);
                Context context = this.context;
                boolean changed2 = changed | composer.changedInstance(context) | composer.changed(retiralItem);
                Callback2 onMapClick = this.onMapClick;
                boolean changed3 = composer.changed(onMapClick) | changed2;
                Object remembered = composer.rememberedValue();
                if (changed3 || remembered == SlotMarkers.EMPTY) {
                    RetiroActions action = new RetiroActions(onMapClick, latitude, longitude, context, retiralItem, 3);
                    composer.updateRememberedValue(action);
                    remembered = action;
                }
                Buttons.labeledButton("Cómo llegar", (Callback2) remembered, fullWidthModifier, icon, false, false, 0, composer, 390, 112);
                TextAppearance footerStyle = ((TypographyValues) composer.consume(typography)).noteStyle;
                TextViews.text("Al volver del mapa tendrás abierta la ficha del retiro para marcar el resultado.", null, colors.noteColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, composer, 6, 0, 65530);
            } else {
                composer.startReplaceGroup(920746936);
            }
            composer.end(false);
            // Closes the column node opened by startReusableNode.
            composer.end(true);
        }
        return UnitValue.INSTANCE;
    }
}
