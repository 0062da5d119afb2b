/*
 * Renderer whose render step only closes the current group through writer.endGroup; DEFAULT is a
 * shared instance built with arguments 0, 0 and 3.
 */
package unnamed;

public final class DefaultRenderer extends Renderer {
    public static final DefaultRenderer DEFAULT;

    static {
        DEFAULT = new DefaultRenderer(0, 0, 3);
    }

    @Override
    public final void render(RenderArgs args, RenderTarget target, GroupWriter writer, RenderTracker tracker) {
        writer.endGroup();
    }

    public DefaultRenderer(int ints, int objects, int mask) {
        super(ints, objects, mask);
    }
}
