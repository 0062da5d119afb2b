/*
 * Draws the body of a nearby-pickup card as a Compose content lambda, where invoke builds one
 * vertically scrollable column and fills it from the constructor fields in a fixed order. It shows
 * a proximity sentence, a GPS hint banner, the client name, a code-and-address line and, when
 * phoneText is not blank, a phone line. Only when both coordinates exist does it add a directions
 * button and a footer note. The button callback is a RetiroActions built from onMapClick, the
 * coordinates, context and item, and it is kept in the composer's slot table between
 * recompositions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DirectionsKt;
import androidx.compose.material.icons.outlined.LightbulbKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.android.system.nexus_isp.data.model.NearbyRetiro;
import com.android.system.nexus_isp.data.model.RetiralItem;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Captures everything the card body needs, so the composer can call invoke repeatedly without
 * further arguments; every field is final and set only by the constructor.
 */
public final class NearbyRetiroCardContent implements Function2 {
    public final String addressText;
    public final Context context;

    /**
     * Supplies the three colors used here: textPrimary for the sentence and name, textSecondary
     * for detail lines, and info for the banner.
     */
    public final PaymentColors colors;

    public final String distanceText;

    public final RetiralItem item;
    /**
     * Nullable; the directions section is drawn only when this and longitude are both non-null.
     */
    public final Double latitude;

    public final Double longitude;
    public final Function0 onMapClick;

    public final String phoneText;

    public final NearbyRetiro retiro;
    public final String title;

    public NearbyRetiroCardContent(String title, NearbyRetiro retiro, String distanceText, PaymentColors colors, RetiralItem item, String addressText, String phoneText, Double latitude, Double longitude, Context context, Function0 onMapClick) {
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
     * Called by Compose with the Composer and an Integer of changed flags; it always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and the composer allows skipping, the whole
        // group is skipped and nothing below is emitted.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scroll offset starts at 0 and is remembered across recompositions, so the column
            // keeps its position while the card content updates.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
            Modifier.Companion companion = Modifier.Companion;
            Modifier scrollModifier = ScrollKt.verticalScroll(companion, scrollState, true, null, false);
            // Children are stacked top to bottom, aligned to the start edge, with a spacedBy(8.0f)
            // arrangement between them.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(8.0f), Alignment.Companion.getStart(), composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the column's layout node, and every child emitted below belongs to it until
            // endNode closes it, so the start and end calls must stay paired.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only on first insertion or when it
            // differs from the value stored in the slot, which avoids an apply on every
            // recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            String title = this.title;
            // A non-blank title becomes a prefix followed by a comma, and the distance is printed
            // with no decimals. For example, title "Hola" with 123.6 m and distanceText "2 min"
            // gives "Hola, aprovecha que estás cerca: a 124 m (2 min) hay un equipo para
            // recoger."; a blank title drops the prefix.
            String message = (!StringsKt.isBlank(title) ? title.concat(", ") : "")
                    .concat(String.format("aprovecha que estás cerca: a %.0f m (%s) hay un equipo para recoger.",
                    Arrays.copyOf(new Object[]{Float.valueOf(this.retiro.getDistanceMeters()), this.distanceText}, 2)));
            CompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle messageStyle = ((Typography) composer.consume(typography)).getBodyMedium();
            PaymentColors colors = this.colors;
            TextComposables.text(message, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65530);
            // Always emitted, with the outlined lightbulb icon in the info color.
            MessageBanners.messageBanner("Tiene ubicación GPS: el mapa te lleva directo a la casa, sin preguntar la dirección.", colors.info, null, LightbulbKt.getLightbulb(Icons.Outlined.INSTANCE), null, null, composer, 6, 52);
            RetiralItem retiralItem = this.item;
            String fullName = retiralItem.getFullName();
            // A null full name falls back to the literal "Cliente".
            String name = fullName == null ? "Cliente" : fullName;
            TextStyle nameStyle = ((Typography) composer.consume(typography)).getTitleMedium();
            TextComposables.text(name, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 0, 65530);
            String internalCode = retiralItem.getInternalCode();
            // Without an internal code, the client id is shown with a "C" prefix; for example,
            // clientId 42 and addressText "Calle 5" give "C42 · Calle 5".
            String codeLine = (internalCode == null ? "C" + retiralItem.getClientId() : internalCode) + " · " + this.addressText;
            TextStyle detailStyle = ((Typography) composer.consume(typography)).getBodyMedium();
            TextComposables.text(codeLine, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 65530);
            String phoneText = this.phoneText;
            // The phone line sits in its own replace group, and the blank case opens an empty
            // group under a different key, so the slot layout changes consistently when the phone
            // appears or disappears.
            if (!StringsKt.isBlank(phoneText)) {
                composer.startReplaceGroup(970226346);
                TextStyle noteStyle = ((Typography) composer.consume(typography)).getBodySmall();
                TextComposables.text(phoneText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65530);
            } else {
                composer.startReplaceGroup(920746936);
            }
            composer.endReplaceGroup();
            Double latitude = this.latitude;
            Double longitude;
            // Both coordinates are required; if either is null, the button and footer are omitted
            // and an empty group is opened instead, which the shared endReplaceGroup below closes.
            if (latitude != null && (longitude = this.longitude) != null) {
                composer.startReplaceGroup(970398613);
                ImageVector icon = DirectionsKt.getDirections(Icons.Outlined.INSTANCE);
                Modifier fullWidthModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                boolean changed = composer.changed(latitude) | composer.changed(longitude);
                Context context = this.context;
                boolean changed2 = changed | composer.changedInstance(context) | composer.changed(retiralItem);
                Function0 onMapClick = this.onMapClick;
                boolean changed3 = composer.changed(onMapClick) | changed2;
                Object remembered = composer.rememberedValue();
                // The RetiroActions callback is rebuilt only when latitude, longitude, context,
                // item or onMapClick changed, or when the slot is still empty on first
                // composition. Otherwise the remembered instance is reused.
                if (changed3 || remembered == Composer.Companion.getEmpty()) {
                    RetiroActions action = new RetiroActions(onMapClick, latitude, longitude, context, retiralItem);
                    composer.updateRememberedValue(action);
                    remembered = action;
                }
                Buttons.labeledButton("Cómo llegar", (Function0) remembered, fullWidthModifier, icon, false, false, 0, composer, 390, 112);
                TextStyle footerStyle = ((Typography) composer.consume(typography)).getBodySmall();
                TextComposables.text("Al volver del mapa tendrás abierta la ficha del retiro para marcar el resultado.", null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, composer, 6, 0, 65530);
            } else {
                composer.startReplaceGroup(920746936);
            }
            composer.endReplaceGroup();
            // Closes the column node opened by startReusableNode.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
