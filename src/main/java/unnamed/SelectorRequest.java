/*
 * Value holder for a selection request: a list of items, the id currently selected and a callback
 * to run on a choice, with equality and hashing over all three.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SelectorRequest {
    public final java.util.ArrayList items;
    public final String selectedId;
    /**
     * equals compares onSelected by reference, so two requests built with separate lambda
     * instances are unequal even when their items and id match.
     */
    public final Function1 onSelected;

    public SelectorRequest(ArrayList items, String selectedId, Function1 onSelected) {
        this.items = items;
        this.selectedId = selectedId;
        this.onSelected = onSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof SelectorRequest) {
            SelectorRequest that = (SelectorRequest) other;
            return items.equals(that.items)
                && selectedId.equals(that.selectedId)
                && onSelected == that.onSelected;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // items and selectedId must be non-null, because both equals and hashCode call methods on
        // them.
        int result = ((items.hashCode() + 120325702) * 31 + selectedId.hashCode()) * 31;
        return onSelected.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SelectorRequest(title=ONUs sin autorizar, items=" + items
            + ", selectedId=" + selectedId
            + ", onSelected=" + onSelected + ")";
    }
}
