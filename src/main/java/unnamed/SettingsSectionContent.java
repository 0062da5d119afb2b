/*
 * Wraps one settings section body as a composable lambda over a ColumnScope. The constructor used
 * fixes which section it draws: the two differ only in the order of the palette and view model
 * parameters, set security to match, and each keeps one action. invoke passes the stored state,
 * palette and action to SettingsSections along with the given composer.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Content of the settings screen's Demo section (the constructor taking the palette before the
 * view model) or of its "Apariencia y seguridad" section (the view model before the palette), as
 * ScreenContentLambda's settings variant builds them; the bodies are SettingsSections'.
 */
public final class SettingsSectionContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    private final boolean security;
    private final SettingsState state;
    private final SettingsViewModel viewModel;
    private final PaymentColors colors;
    private final Function0<Unit> action;

    /** The Demo section; [onDemoAction] is its button's action. */
    public SettingsSectionContent(SettingsState state, PaymentColors colors, SettingsViewModel viewModel, Function0<Unit> onDemoAction) {
        this.security = false;
        this.state = state;
        this.colors = colors;
        this.viewModel = viewModel;
        this.action = onDemoAction;
    }

    /** The "Apariencia y seguridad" section; [onSecurityAction] runs when biometric login is turned on. */
    public SettingsSectionContent(SettingsState state, SettingsViewModel viewModel, PaymentColors colors, Function0<Unit> onSecurityAction) {
        this.security = true;
        this.state = state;
        this.colors = colors;
        this.viewModel = viewModel;
        this.action = onSecurityAction;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // When the changed flags pass this test and the composer is skipping, the body is skipped
        // and the earlier output is kept; otherwise the chosen section is drawn afresh.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (security) {
            SettingsSections.securitySection(state, viewModel, colors, action, composer, 0);
        } else {
            SettingsSections.demoSection(state, colors, action, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
