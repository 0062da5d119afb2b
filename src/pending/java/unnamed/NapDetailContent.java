package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.android.system.nexus_isp.data.model.CajaNap;

/**
 * Mode selects which card body is drawn: 0 draws the NAP details, 1 draws the reference photo. The
 * constructor's argument order decides the mode.
 */
public final class NapDetailContent implements TripleFunction {
    public final int mode;
    public final PaymentColors theme;
    public final CajaNap nap;

    public NapDetailContent(PaymentColors theme, CajaNap nap) {
        this.mode = 1;
        this.theme = theme;
        this.nap = nap;
    }

    public NapDetailContent(CajaNap nap, PaymentColors theme) {
        this.mode = 0;
        this.nap = nap;
        this.theme = theme;
    }

    @Override // unnamed.TripleFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CajaNap cajaNap = this.nap;
        PaymentColors paymentColors = this.theme;
        switch (this.mode) {
            case 0: {
                CardColumnScope columnScope = (CardColumnScope) obj;
                Composer2 composer = (Composer2) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                // Bit 16 set with bit 1 clear means no parameters changed, so a skipping composer
                // can reuse the previous output.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipGroup();
                } else {
                    String nombre = cajaNap.getNombre();
                    TextStyleSpec titleStyle = ((TypeScale) composer.consume(TypographyProvider.LOCAL)).headingStyle;
                    TextComposables.text(nombre, null, paymentColors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                    DetailRows.infoRow("Zona", cajaNap.getZona(), null, null, composer, 6, 28);
                    DetailRows.infoRow("Puertos", String.valueOf(cajaNap.getPuertos()), null, null, composer, 6, 28);
                    DetailRows.infoRow("Ubicación", cajaNap.getUbicacion(), null, null, composer, 6, 28);

                    String latitud = cajaNap.getLatitud();
                    String longitud;
                    // GPS is shown only when both latitude and longitude are non-null and
                    // non-blank. Each branch opens a group with its own key so the composer keeps
                    // the two layouts apart.
                    if (latitud != null && !StringExtensions.isBlank(latitud)
                            && (longitud = cajaNap.getLongitud()) != null && !StringExtensions.isBlank(longitud)) {
                        composer.startGroup(-1493448811);
                        DetailRows.infoRow("GPS", TextJoin.join(cajaNap.getLatitud(), ", ", cajaNap.getLongitud()), null, null, composer, 6, 28);
                    } else {
                        composer.startGroup(-1502254795);
                    }
                    composer.endGroup(false);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                CardColumnScope columnScope = (CardColumnScope) obj;
                Composer2 composer = (Composer2) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipGroup();
                } else {
                    TextStyleSpec sectionStyle = ((TypeScale) composer.consume(TypographyProvider.LOCAL)).subheadingStyle;
                    TextComposables.text("Foto de referencia", null, paymentColors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, sectionStyle, composer, 6, 0, 65530);

                    String fotoReferencia = cajaNap.getFoto_referencia();
                    if (fotoReferencia != null) {
                        composer.startGroup(-283794346);
                        boolean changed = composer.changed(fotoReferencia);

                        // Decodifica la foto Base64 y la recuerda mientras no cambie el texto
                        Object cachedBitmap = composer.rememberedValue();
                        // The photo is decoded again only when the Base64 string changes or on the
                        // first composition.
                        if (changed || cachedBitmap == ComposerSlots.EMPTY) {
                            cachedBitmap = null;
                            try {
                                // Flag 0 is Base64.DEFAULT. A decode failure, or bytes that are
                                // not an image, leave the value null, and that null is also
                                // remembered.
                                byte[] imageBytes = Base64.decode(fotoReferencia, 0);

                                cachedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                            } catch (Exception e) {
                            }
                            composer.updateRememberedValue(cachedBitmap);
                        }

                        Bitmap bitmap = (Bitmap) cachedBitmap;
                        // A null bitmap from a failed decode shows an error caption instead of the
                        // image.
                        if (bitmap != null) {
                            composer.startGroup(-1946059687);

                            BitmapImage imageBitmap = new BitmapImage(bitmap);
                            Modifier2 modifier = AnimationSpecs.clip(androidx.compose.foundation.layout.c.d(BaseModifier.EMPTY, 1.0F), ClipShapes.CARD_SHAPE);
                            AlignmentSpec alignment = CommonKeys.DEFAULT_ALIGNMENT;

                            boolean changedPainter = composer.changed(imageBitmap);
                            Object rememberPainter = composer.rememberedValue();
                            // The painter is rebuilt only when the image object changes. A new
                            // BitmapImage is created on every pass, so this depends on its
                            // equality.
                            if (changedPainter || rememberPainter == ComposerSlots.EMPTY) {
                                rememberPainter = UserRepository.create(imageBitmap, 1);
                                composer.updateRememberedValue(rememberPainter);
                            }
                            ImagePainter painter = (ImagePainter) rememberPainter;
                            CoroutineLauncher.image(painter, "Foto de caja NAP", modifier, alignment, ScaleModes.DEFAULT, 1.0F, composer, 24624, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1945610745);
                            TextComposables.text("No se pudo cargar la foto", null, paymentColors.errorText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TypographyProvider.LOCAL)).captionStyle, composer, 6, 0, 65530);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        // An empty group with its own key keeps the group structure stable when
                        // there is no photo.
                        composer.startGroup(-283794347);
                        composer.endGroup(false);
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
