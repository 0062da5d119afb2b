/*
 * Shared rounded shapes created once at class load, with the values 28, 4, 16, 12 and 8 passed to
 * RoundedShapes.rounded.
 */
package unnamed;

public abstract class SpacingTokens
	{
		public static final Shape largeSpacing = RoundedShapes.rounded(28.0F);
		public static final Shape tinySpacing = RoundedShapes.rounded(4.0F);
		public static final Shape mediumSpacing = RoundedShapes.rounded(16.0F);
		public static final Shape smallSpacing = RoundedShapes.rounded(12.0F);
		public static final Shape extraSmallSpacing = RoundedShapes.rounded(8.0F);
	}
