/*
 * Holds a bitmap together with a map of extras, with equality and hash code computed from both
 * fields.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapValue
{
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapValue(Bitmap bitmap, Map extras)
    {

        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other instanceof BitmapValue))
        {
            BitmapValue value = (BitmapValue) other;
            // Bitmaps are compared with equals and extras with Equality.areEqual.
            return (this.bitmap.equals(value.bitmap) && Equality.areEqual(this.extras, value.extras));
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // The hash is the bitmap hash times 31 plus the extras hash; a null in either field throws
        // here.
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final java.lang.String toString()
    {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
