/*
 * Routes an incoming value into or through the shared n52 state, depending on a variant fixed at
 * construction. Variant 0 stores a Configuration copy as the state's value. Variant 1 passes a
 * float to the sa1 held in state and returns its Float result. Any other variant rewraps a dd2
 * value and passes it to that sa1.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ConfigurationSink extends co1 implements sa1 {
    public final int variant;
    public final n52 state;

    public ConfigurationSink(n52 state, int variant) {
        super(1);
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        py3 unit = py3.a;
        n52 state = this.state;
        switch (this.variant) {
            case 0:
                Configuration configuration = (Configuration) obj;
                // The stored value is a separate Configuration object, so later changes to the
                // incoming object do not reach it.
                Configuration copy = new Configuration(configuration);
                ac0 compositionLocal = AndroidCompositionLocals_androidKt.a;
                state.setValue(copy);
                return unit;
            case 1:
                float floatValue = ((Number) obj).floatValue();
                // The result is cast to Float, so the function held in state must return one.
                return (Float) ((sa1) state.getValue()).invoke(Float.valueOf(floatValue));
            default:
                long packedValue = ((dd2) obj).a;
                ((sa1) state.getValue()).invoke(new dd2(packedValue));
                return unit;
        }
    }
}
