/*
 * Composable lambda bodies that draw one NAP box inside a Column, where the constructor used fixes
 * the mode and invoke branches on it. Mode 0 shows the box name as a title, rows for zone, ports
 * and location, and a GPS row only when both coordinates are non-blank. Any other mode shows a
 * reference photo section: it decodes the Base64 photo text, remembers the bitmap and its painter
 * across recompositions, and shows an error message when decoding yields no bitmap. Both bodies
 * take colors from the shared PaymentColors and text styles from the local Material typography.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.TextStyle;

import com.android.system.nexus_isp.data.model.CajaNap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class NapDetailContent implements Function3 {
    /**
     * Selects the body that invoke runs: 0 for the detail rows, any other value for the photo
     * section. Only the constructors set it.
     */
    public final int mode;
    public final PaymentColors theme;
    public final CajaNap nap;

    /**
     * Theme-first parameter order selects mode 1, the photo section.
     */
    public NapDetailContent(PaymentColors theme, CajaNap nap) {
        this.mode = 1;
        this.theme = theme;
        this.nap = nap;
    }

    /**
     * Nap-first parameter order selects mode 0, the detail rows.
     */
    public NapDetailContent(CajaNap nap, PaymentColors theme) {
        this.mode = 0;
        this.nap = nap;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CajaNap cajaNap = this.nap;
        PaymentColors paymentColors = this.theme;
        switch (this.mode) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                // Skips the whole body when the changed bits mark the inputs as unchanged and the
                // composer allows skipping; otherwise the body is emitted again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String nombre = cajaNap.getNombre();
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    TextComposables.text(nombre, null, paymentColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                    // Each row pairs a fixed label with a nap value; ports is an int passed
                    // through String.valueOf, so 8 shows as "8".
                    InfoRows.infoRow("Zona", cajaNap.getZona(), null, null, composer, 6, 28);
                    InfoRows.infoRow("Puertos", String.valueOf(cajaNap.getPuertos()), null, null, composer, 6, 28);
                    InfoRows.infoRow("Ubicación", cajaNap.getUbicacion(), null, null, composer, 6, 28);

                    // Latitud is checked first and longitud is fetched only if latitud passed, so
                    // a null or blank latitud hides the GPS row whatever longitud holds.
                    String latitud = cajaNap.getLatitud();
                    String longitud;
                    if (latitud != null && !StringsKt.isBlank(latitud)
                            && (longitud = cajaNap.getLongitud()) != null && !StringsKt.isBlank(longitud)) {
                        composer.startReplaceGroup(-1493448811);
                        // Joins the two strings with a comma and a space, so latitud "1.5" and
                        // longitud "2.5" show as "1.5, 2.5".
                        InfoRows.infoRow("GPS", cajaNap.getLatitud() + ", " + cajaNap.getLongitud(), null, null, composer, 6, 28);
                    } else {
                        // The empty branch still opens a group with its own key, so both outcomes
                        // are closed by the shared endReplaceGroup below.
                        composer.startReplaceGroup(-1502254795);
                    }
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            // Reached for every mode except 0; only the theme-first constructor sets a nonzero
            // mode.
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle sectionStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
                    TextComposables.text("Foto de referencia", null, paymentColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle, composer, 6, 0, 65530);

                    String fotoReferencia = cajaNap.getFoto_referencia();
                    if (fotoReferencia != null) {
                        composer.startReplaceGroup(-283794346);
                        // changed is called on every pass, so the remembered slot stays keyed to
                        // the current photo text.
                        boolean changed = composer.changed(fotoReferencia);

                        // Decodifica la foto Base64 y la recuerda mientras no cambie el texto
                        Object cachedBitmap = composer.rememberedValue();
                        // Decodes only on first composition or after the text changes. A failed
                        // decode also stores null, so it is not retried until the text changes.
                        if (changed || cachedBitmap == Composer.Companion.getEmpty()) {
                            cachedBitmap = null;
                            try {
                                // Flag 0 is Base64.DEFAULT. Malformed input throws, the exception
                                // is caught below, and the cached value stays null.
                                byte[] imageBytes = Base64.decode(fotoReferencia, 0);

                                // decodeByteArray returns null for bytes that are not a decodable
                                // image, which also leads to the error text.
                                cachedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                            } catch (Exception e) {
                            }
                            composer.updateRememberedValue(cachedBitmap);
                        }

                        Bitmap bitmap = (Bitmap) cachedBitmap;
                        if (bitmap != null) {
                            composer.startReplaceGroup(-1946059687);

                            ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                            // The image spans the full width and is clipped to the rounded card
                            // shape; ContentScale.Fit keeps its aspect ratio inside that area.
                            Modifier modifier = ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), CardShapes.rounded);
                            Alignment alignment = Alignment.Companion.getCenter();

                            // The painter is remembered per ImageBitmap, so a new painter is built
                            // only when changed reports a different bitmap.
                            boolean changedPainter = composer.changed(imageBitmap);
                            Object rememberPainter = composer.rememberedValue();
                            if (changedPainter || rememberPainter == Composer.Companion.getEmpty()) {
                                rememberPainter = Painters.bitmapPainter(imageBitmap);
                                composer.updateRememberedValue(rememberPainter);
                            }
                            Painter painter = (Painter) rememberPainter;
                            ImageKt.Image(painter, "Foto de caja NAP", modifier, alignment, ContentScale.Companion.getFit(), 1.0F, null, composer, 24624, 0);
                            composer.endReplaceGroup();
                        } else {
                            // Shown when the cached bitmap is null, in the theme's error color.
                            composer.startReplaceGroup(-1945610745);
                            TextComposables.text("No se pudo cargar la foto", null, paymentColors.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 6, 0, 65530);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer photo group opened before decoding, after whichever
                        // inner group ran.
                        composer.endReplaceGroup();
                    } else {
                        // With no photo text only the heading shows; the empty group keeps the
                        // group structure consistent.
                        composer.startReplaceGroup(-283794347);
                        composer.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
