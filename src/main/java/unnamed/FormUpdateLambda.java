/*
 * Sends one value from a form control into a CajaFormViewModel. The variant fixed at construction
 * decides how the argument is cast and which field or photo receives it, and every call returns
 * Unit.
 */
package unnamed;

import android.net.Uri;

import com.android.system.nexus_isp.data.model.NapZona;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FormUpdateLambda implements Function1 {
    /**
     * Selects the case in invoke: 0 is zona, 1 is tipo, 2 and 3 are the two photos, and 4 is
     * observaciones. Any other value, negative ones included, writes ubicacion.
     */
    public final int variant;
    public final CajaFormViewModel viewModel;

    public FormUpdateLambda(CajaFormViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CajaFormViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                {
                    NapZona napZona = (NapZona) value;
                    viewModel.updateField("zona", napZona.getNombre());
                    return unit;
                }
            case 1:
                {
                    // The argument is an index into FormOptions.TYPES. For example, index 2 stores
                    // the third entry as tipo.
                    int index = (Integer) value;
                    viewModel.updateField("tipo", (String) FormOptions.TYPES.get(index));
                    return unit;
                }
            case 2:
                {
                    Uri uri = (Uri) value;
                    // Photos live on the state object rather than behind updateField. The state
                    // returned by withFirstPhoto replaces the view model's whole state.
                    viewModel.setState(viewModel.getState().withFirstPhoto(uri));
                    return unit;
                }
            case 3:
                {
                    Uri uri = (Uri) value;
                    viewModel.setState(viewModel.getState().withSecondPhoto(uri));
                    return unit;
                }
            case 4:
                {
                    String text = (String) value;
                    viewModel.updateField("observaciones", text);
                    return unit;
                }
            default:
                {
                    String text = (String) value;
                    viewModel.updateField("ubicacion", text);
                    return unit;
                }
        }
    }
}
