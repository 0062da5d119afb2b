/*
 * Restart callback that recomposes ContentContainers.container with the stored modifier,
 * elevation, content and default flags.
 */
package unnamed;

public final class ContentLambda3 implements TwoArgFunction {
   public final Modifier modifier;
   public final float elevation;
   public final ComposableLambda content;
   public final int changed;
   public final int defaultFlags;

   public ContentLambda3(Modifier modifier, float elevation, ComposableLambda content, int changed, int defaultFlags) {
      this.modifier = modifier;
      this.elevation = elevation;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      final Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The changed argument is cast and checked with getClass, failing at once when it is null or
      // not an Integer, but its value is not used; instead the stored flags get bit 0 set so the
      // container does not skip.
      final int updatedChanged = RecomposeFlags.updateChangedFlags(this.changed | 1);
      ContentContainers.container(this.modifier, this.elevation, this.content, composer, updatedChanged, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
