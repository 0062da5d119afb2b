/*
 * Pair of two strings handed as given to StringPairBase.
 */
package unnamed;

public final class LabeledPair extends StringPairBase {
   public LabeledPair(String first, String second) {
      super(first, second);
   }
}
