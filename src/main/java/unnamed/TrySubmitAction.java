/*
 * Validates the complete-ticket dialog's phone inputs and then either submits a CompleteTicketData
 * through onSubmit or flips the submitted state. It is a zero-argument function reference to
 * TicketScreensKt.trySubmit and captures the callback, the onSite flag and every dialog
 * MutableState it reads or writes. invoke writes the two phone flags first and stops if either is
 * true. It then picks one of four outcomes in a fixed priority order.
 */
package unnamed;

import com.android.system.nexus_isp.data.model.CloseReason;
import com.android.system.nexus_isp.data.model.CompleteTicketData;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class TrySubmitAction extends FunctionReferenceImpl implements Function0 {
    
    public TrySubmitAction(final Function1 onSubmit, final boolean onSite, final MutableState phone, final MutableState phoneValid, final MutableState agreed, final MutableState secondaryPhone, final MutableState secondaryPhoneValid, final MutableState firstName, final MutableState lastName, final MutableState date, final MutableState photos, final MutableState signature, final MutableState sla, final MutableState noMoreAttachments, final MutableState attachment, final MutableState showOnSiteDialog) {
        // Arity 0 makes invoke take no arguments. The owner class, name and JVM signature only
        // describe the referenced function and play no part in how it runs.
        super(0, TicketScreensKt.class, "trySubmit",
                "CompleteTicketDialog$trySubmit(Lkotlin/jvm/functions/Function1;ZLandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
                0);
        this.onSubmit = onSubmit;
        this.onSite     = onSite;
        this.phone      = phone;
        this.phoneValid = phoneValid;
        this.agreed     = agreed;
        this.secondaryPhone      = secondaryPhone;
        this.secondaryPhoneValid = secondaryPhoneValid;
        this.firstName = firstName;
        this.lastName  = lastName;
        this.date      = date;
        this.hasPhoto  = photos;
        this.hasSignature    = signature;
        this.rating          = sla;
        this.onSiteRequired  = noMoreAttachments;
        this.attachment      = attachment;
        this.submitted       = showOnSiteDialog;
    }
    
    @Override
    public final Object invoke() {
        // phoneValid is set to true exactly when the phone text is blank or whitespace, so an
        // empty phone raises this flag.
        this.phoneValid.setValue(StringsKt.isBlank((String) this.phone.getValue()));
        final boolean booleanValue = (Boolean) this.agreed.getValue();
        // The secondary-phone flag can only become true while agreed is true. Without agreement a
        // blank secondary phone never blocks submission.
        this.secondaryPhoneValid.setValue(booleanValue && StringsKt.isBlank((String) this.secondaryPhone.getValue()));
        // For example, phone "" sets phoneValid to true, so the method returns Unit here and
        // onSubmit is never called. Because the flags are written before this check, the UI sees
        // them even when nothing is submitted.
        if ((Boolean) this.phoneValid.getValue() || (Boolean) this.secondaryPhoneValid.getValue()) {
            return Unit.INSTANCE;
        }
        // The order of the checks sets priority. agreed is checked before onSiteRequired, so when
        // both are true the result is REMOTE_PHONE carrying the secondary phone.
        if ((Boolean) this.agreed.getValue()) {
            this.onSubmit.invoke(new CompleteTicketData((String) this.phone.getValue(), (String) this.firstName.getValue(),
                    (String) this.lastName.getValue(), TicketScreensKt.photoUrisFrom(this.date),
                    ((Boolean) this.hasPhoto.getValue()).booleanValue(), ((Boolean) this.hasSignature.getValue()).booleanValue(),
                    CloseReason.REMOTE_PHONE, (Float) this.rating.getValue(), (String) this.secondaryPhone.getValue(),
                    false, null, null, null, CollectionsKt.emptyList(), null));
        } else if ((Boolean) this.onSiteRequired.getValue()) {
            // The attachment state is read once into this local, so its null check and its uri
            // read use the same value.
            final CompressedPhoto attachment;
            // This ON_SITE submission sets the flag argument to true, repeats the first and last
            // names and passes the attachment's uri, or null when no attachment is held.
            this.onSubmit.invoke(new CompleteTicketData((String) this.phone.getValue(), (String) this.firstName.getValue(),
                    (String) this.lastName.getValue(), TicketScreensKt.photoUrisFrom(this.date),
                    ((Boolean) this.hasPhoto.getValue()).booleanValue(), ((Boolean) this.hasSignature.getValue()).booleanValue(),
                    CloseReason.ON_SITE, (Float) this.rating.getValue(), null,
                    true, (String) this.firstName.getValue(), (String) this.lastName.getValue(),
                    ((attachment = (CompressedPhoto) this.attachment.getValue()) != null) ? attachment.uri : null, CollectionsKt.emptyList(), null));
        } else if (this.onSite) {
            // No CompleteTicketData is built on this path and onSubmit is not called. Only the
            // submitted state becomes true.
            this.submitted.setValue(Boolean.TRUE);
        } else {
            // This is the fallback when the form is not agreed, onSiteRequired is false and onSite
            // is false. It submits ON_SITE with the flag false and no names or attachment.
            this.onSubmit.invoke(new CompleteTicketData((String) this.phone.getValue(), (String) this.firstName.getValue(),
                    (String) this.lastName.getValue(), TicketScreensKt.photoUrisFrom(this.date),
                    ((Boolean) this.hasPhoto.getValue()).booleanValue(), ((Boolean) this.hasSignature.getValue()).booleanValue(),
                    CloseReason.ON_SITE, (Float) this.rating.getValue(), null,
                    false, null, null, null, CollectionsKt.emptyList(), null));
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Receives each CompleteTicketData built by invoke. It is called at most once per invoke.
     */
    public final Function1 onSubmit;
    /**
     * This fixed flag, captured when the reference was built, decides between flipping submitted
     * and submitting directly.
     */
    public final boolean onSite;
    public final MutableState phone;
    public final MutableState phoneValid;
    public final MutableState agreed;
    public final MutableState secondaryPhone;
    public final MutableState secondaryPhoneValid;
    public final MutableState firstName;
    public final MutableState lastName;
    public final MutableState date;
    public final MutableState hasPhoto;
    public final MutableState hasSignature;
    public final MutableState rating;
    public final MutableState onSiteRequired;
    public final MutableState attachment;
    public final MutableState submitted;
}
