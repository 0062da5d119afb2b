package unnamed;

import com.android.system.nexus_isp.data.model.CloseReason;
import com.android.system.nexus_isp.data.model.CompleteTicketData;

/**
 * Function reference to trySubmit over the dialog's state holders. Invoking it recomputes the
 * phone validity flags, then submits or flips the submitted flag.
 */
public final class TrySubmitAction extends FunctionRef implements Function0 {
    
    public TrySubmitAction(final Function1 onSubmit, final boolean onSite, final MutableValueState phone, final MutableValueState phoneValid, final MutableValueState agreed, final MutableValueState secondaryPhone, final MutableValueState secondaryPhoneValid, final MutableValueState firstName, final MutableValueState lastName, final MutableValueState date, final MutableValueState photos, final MutableValueState signature, final MutableValueState sla, final MutableValueState noMoreAttachments, final MutableValueState attachment, final MutableValueState showOnSiteDialog) {
        // The name and signature strings identify the referenced function and must stay in step
        // with it.
        super(0, SharedFlowFactory.class, "trySubmit",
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
        // Both validity flags are written before the check below reads them, so the check sees
        // this call's results.
        this.phoneValid.setValue(StringExtensions.isValidPhone((String) this.phone.getValue()));
        // Unboxing throws NullPointerException if agreed, or any Boolean state read below, holds
        // null.
        final boolean booleanValue = (Boolean) this.agreed.getValue();
        // The secondary phone counts as valid only while agreed is true.
        this.secondaryPhoneValid.setValue(booleanValue && StringExtensions.isValidPhone((String) this.secondaryPhone.getValue()));
        if ((Boolean) this.phoneValid.getValue() || (Boolean) this.secondaryPhoneValid.getValue()) {
            return Unit.INSTANCE;
        }
        // agreed leads to a REMOTE_PHONE close that carries the secondary phone.
        if ((Boolean) this.agreed.getValue()) {
            this.onSubmit.invoke(new CompleteTicketData((String) this.phone.getValue(), (String) this.firstName.getValue(),
                    (String) this.lastName.getValue(), TicketScreensKt.photoUrisFrom(this.date),
                    ((Boolean) this.hasPhoto.getValue()).booleanValue(), ((Boolean) this.hasSignature.getValue()).booleanValue(),
                    CloseReason.REMOTE_PHONE, (Float) this.rating.getValue(), (String) this.secondaryPhone.getValue(),
                    false, null, null, null, null, null, 15872, null));
        } else if ((Boolean) this.onSiteRequired.getValue()) {
            // onSiteRequired leads to an ON_SITE close that repeats the names and adds the
            // attachment path, or null when no attachment is set.
            final Attachment attachment;
            this.onSubmit.invoke(new CompleteTicketData((String) this.phone.getValue(), (String) this.firstName.getValue(),
                    (String) this.lastName.getValue(), TicketScreensKt.photoUrisFrom(this.date),
                    ((Boolean) this.hasPhoto.getValue()).booleanValue(), ((Boolean) this.hasSignature.getValue()).booleanValue(),
                    CloseReason.ON_SITE, (Float) this.rating.getValue(), null,
                    true, (String) this.firstName.getValue(), (String) this.lastName.getValue(),
                    ((attachment = (Attachment) this.attachment.getValue()) != null) ? attachment.path : null, null, null, 8448, null));
        } else if (this.onSite) {
            // This branch submits nothing. It only sets submitted to true.
            this.submitted.setValue(Boolean.TRUE);
        } else {
            // The remaining case is an ON_SITE close with no secondary phone, names or attachment.
            this.onSubmit.invoke(new CompleteTicketData((String) this.phone.getValue(), (String) this.firstName.getValue(),
                    (String) this.lastName.getValue(), TicketScreensKt.photoUrisFrom(this.date),
                    ((Boolean) this.hasPhoto.getValue()).booleanValue(), ((Boolean) this.hasSignature.getValue()).booleanValue(),
                    CloseReason.ON_SITE, (Float) this.rating.getValue(), null,
                    false, null, null, null, null, null, 16128, null));
        }
        return Unit.INSTANCE;
    }
    
    public final Function1 onSubmit;
    public final boolean onSite;
    public final MutableValueState phone;
    public final MutableValueState phoneValid;
    public final MutableValueState agreed;
    public final MutableValueState secondaryPhone;
    public final MutableValueState secondaryPhoneValid;
    public final MutableValueState firstName;
    public final MutableValueState lastName;
    public final MutableValueState date;
    public final MutableValueState hasPhoto;
    public final MutableValueState hasSignature;
    public final MutableValueState rating;
    public final MutableValueState onSiteRequired;
    public final MutableValueState attachment;
    public final MutableValueState submitted;
}
