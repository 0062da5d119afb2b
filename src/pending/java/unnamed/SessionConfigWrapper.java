/*
 * Wraps a camera2 SessionConfiguration behind SessionConfigProvider. The constructor builds the
 * configuration from the given outputs, executor and callback. It then wraps each resulting
 * OutputConfiguration in an entry chosen by API level and keeps these entries in an unmodifiable
 * list. The other methods forward to the wrapped SessionConfiguration, and equality and hashing
 * depend only on it.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class SessionConfigWrapper implements SessionConfigProvider {

    public final SessionConfiguration sessionConfiguration;
    public final List outputConfigurations;

    public SessionConfigWrapper(ArrayList arrayList, SessionExecutor sessionExecutor, SessionCallback sessionCallback) {
        // 0 is SessionConfiguration.SESSION_REGULAR. SessionConfiguration exists only from API 28,
        // so this constructor needs at least that level.
        SessionConfiguration sessionConfiguration = new SessionConfiguration(0, OutputListBuilder.build(arrayList), sessionExecutor, sessionCallback);
        this.sessionConfiguration = sessionConfiguration;
        List<OutputConfiguration> outputConfigurations = sessionConfiguration.getOutputConfigurations();
        ArrayList arrayList2 = new ArrayList(outputConfigurations.size());
        for (OutputConfiguration outputConfiguration : outputConfigurations) {
            // Null entries stay null, so positions match the platform list. API 33 and later gets
            // ApiLevel33Impl, 28 through 32 gets ApiLevel28Impl, and anything lower gets
            // OutputConfigImpl.
            arrayList2.add(outputConfiguration == null ? null : new OutputConfigEntry(Build.VERSION.SDK_INT >= 33 ? new ApiLevel33Impl(outputConfiguration) : Build.VERSION.SDK_INT >= 28 ? new ApiLevel28Impl(new ApiLevel28Wrapper(outputConfiguration)) : new OutputConfigImpl(new BaseOutputWrapper(outputConfiguration))));
        }
        // Callers of getOutputConfigurations cannot add, remove or replace entries in this list.
        this.outputConfigurations = Collections.unmodifiableList(arrayList2);
    }

    @Override
    public final Object getConfiguration() {
        return this.sessionConfiguration;
    }

    @Override
    public final mj1 getInputConfiguration() {
        return mj1.a(this.sessionConfiguration.getInputConfiguration());
    }

    @Override
    public final Executor getExecutor() {
        return this.sessionConfiguration.getExecutor();
    }

    @Override
    public final int getSessionType() {
        return this.sessionConfiguration.getSessionType();
    }

    @Override
    public final CameraCaptureSession.StateCallback getStateCallback() {
        return this.sessionConfiguration.getStateCallback();
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal exactly when their SessionConfigurations are equal, which stays
        // consistent with hashCode hashing that same object.
        if (!(obj instanceof SessionConfigWrapper)) {
            return false;
        }
        return Objects.equals(this.sessionConfiguration, ((SessionConfigWrapper) obj).sessionConfiguration);
    }

    @Override
    public final List getOutputConfigurations() {
        return this.outputConfigurations;
    }

    @Override
    public final void setSessionParameters(CaptureRequest captureRequest) {
        this.sessionConfiguration.setSessionParameters(captureRequest);
    }

    @Override
    public final void setInputConfiguration(mj1 inputConfiguration) {
        this.sessionConfiguration.setInputConfiguration(inputConfiguration.a.raw);
    }

    @Override
    public final int hashCode() {
        return this.sessionConfiguration.hashCode();
    }
}
