package unnamed;

public final class OnuStatusMessage implements sa1 {
    public final boolean powered;

    public OnuStatusMessage(boolean powered) {
        this.powered = powered;
    }

    @Override
    public final Object invoke(Object obj) {
        f83 receiver = (f83) obj;
        // The text depends only on the flag fixed at construction.
        q83.e(receiver, this.powered ? "ONU encendida" : "ONU apagada");
        return py3.a;
    }
}
