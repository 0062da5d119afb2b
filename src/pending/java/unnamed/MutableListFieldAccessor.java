/*
 * Handles list-typed fields of message objects, reaching each field by its raw offset through
 * MemoryAccessor. It can freeze a list, merge another message's list into it, or swap in a mutable
 * copy before a write.
 */
package unnamed;

import java.util.List;

public final class MutableListFieldAccessor extends ListFieldSchema {

    @Override
    public final void makeImmutable(final Object message, final long offset) {
        ((MutableArrayList) MemoryAccessor.memory.getObject(message, offset)).isMutable = false;
    }

    @Override
    public final void mergeLists(final Object message, final long offset, final Object o2) {
        final UnsafeAccessor memory = MemoryAccessor.memory;
        ProtoList list3 = (ProtoList) memory.getObject(message, offset);
        final ProtoList list4 = (ProtoList) memory.getObject(o2, offset);
        final int size = list3.size();
        final int size2 = list4.size();
        // Copying and appending happen only when both lists are non-empty. A frozen target is
        // first replaced by a copy sized for both lists.
        if (size > 0 && size2 > 0) {
            if (!((MutableArrayList) list3).isMutable) {
                list3 = list3.mutableCopyWithCapacity(size + size2);
            }
            list3.addAll(list4);
        }
        Object o3;
        // When the message's list is empty, the other message's list object itself is stored. For
        // example, sizes 0 and 3 leave both messages pointing at the same list.
        if (size > 0) {
            o3 = list3;
        }
        else {
            o3 = list4;
        }
        MemoryAccessor.putObject(message, offset, o3);
    }
    
    @Override
    public final List mutableList(final Object message, final long offset) {
        ProtoList list = (ProtoList) MemoryAccessor.memory.getObject(message, offset);
        if (!((MutableArrayList) list).isMutable) {
            final int size = list.size();
            int n;
            // The copy's capacity is 10 for an empty list, or double the size otherwise. For
            // example, size 4 gives capacity 8.
            if (size == 0) {
                n = 10;
            }
            else {
                n = 2 * size;
            }
            final ProtoList mutableCopyWithCapacity = list.mutableCopyWithCapacity(n);
            // The copy is written back into the field, so later calls find it mutable and skip
            // copying.
            MemoryAccessor.putObject(message, offset, mutableCopyWithCapacity);
            list = mutableCopyWithCapacity;
        }
        return (List)list;
    }
}
