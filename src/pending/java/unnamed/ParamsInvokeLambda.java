/*
 * Captures the arguments of one composed entry. When invoked with a composer and an Integer, it
 * calls SharedHelpers.composeEntry with those same captured values.
 */
package unnamed;

public final class ParamsInvokeLambda implements Invokable2 {
   public final boolean enabled;
   public final Callback2 colors;
   public final String description;
   public final String hint;
   public final boolean selected;
   public final ItemStyle style;
   public final Modifier2 shape;
   public final String label;
   public final int flags;

   public ParamsInvokeLambda(boolean z, String s, boolean z2, String s2, String s3, Callback2 callback2, Modifier2 modifier2, ItemStyle itemStyle, int i) {
      enabled = z;
      label = s;
      selected = z2;
      hint = s2;
      description = s3;
      colors = callback2;
      shape = modifier2;
      style = itemStyle;
      flags = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer2 composer2 = (Composer2) obj;
      ((Integer) obj2).getClass();
      // Bit 1 is set on the captured flags before updateChanged, so captured flags of 6 enter it
      // as 7.
      int changed = ComposeFlags.updateChanged(flags | 1);
      SharedHelpers.composeEntry(enabled, label, selected, hint, description, colors, shape, style, composer2, changed);
      return UnitValue.INSTANCE;
   }
}
