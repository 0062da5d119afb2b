/*
 * Copies a LocaleSet onto an EditorInfo's hintLocales. Each LocaleItem becomes its Locale, and the
 * locales are wrapped in a LocaleList in the set's iteration order, while a set equal to
 * LocaleSet.EMPTY clears the hints to null.
 */
package unnamed;

import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleHintsApplier {
    public static final LocaleHintsApplier INSTANCE = new LocaleHintsApplier();

    public void setHintLocales(EditorInfo editorInfo, LocaleSet hintLocales) {
        if (Equality.areEqual(hintLocales, LocaleSet.EMPTY)) {
            editorInfo.hintLocales = null;
        } else {
            // Presizes the list to the set's size, or to 10 when no size is known.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(hintLocales, 10));
            Iterator iterator = hintLocales.iterator();
            while (iterator.hasNext()) {
                destination.add(((LocaleItem) iterator.next()).locale);
            }
            Locale[] localeArr = (Locale[]) destination.toArray(new Locale[0]);
            // The array is copied before it is handed to the LocaleList varargs constructor.
            editorInfo.hintLocales = new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length));
        }
    }
}
