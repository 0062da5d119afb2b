package unnamed;

public final class StateHolder2 {
    /**
     * Created eagerly with the holder, one instance per holder.
     */
    public final z6 state = new z6();
}
