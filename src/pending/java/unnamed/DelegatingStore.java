/*
 * Wraps another StorageSystem and forwards each overridden operation to it, changing only three of
 * them. list returns a sorted copy, metadataOrNull rebuilds metadata that carries a link target,
 * and sink first creates the parent directories of the path. toString shows the wrapper's simple
 * class name around the delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DelegatingStore extends StorageSystem {
    public final StorageSystem delegate;

    public DelegatingStore(StorageSystem delegate) {
        super();
        this.delegate = delegate;
    }

    @Override // unnamed.StorageSystem
    public final DataSink appendingSink(StoragePath key) {
        return this.delegate.appendingSink(key);
    }

    @Override // unnamed.StorageSystem
    public final void atomicMove(StoragePath attrFamily, StoragePath id) {
        this.delegate.atomicMove(attrFamily, id);
    }

    @Override // unnamed.StorageSystem
    public final void createDirectory(StoragePath modifier) {
        this.delegate.createDirectory(modifier);
    }

    @Override // unnamed.StorageSystem
    public final void delete(StoragePath new_version_name) {
        this.delegate.delete(new_version_name);
    }

    @Override // unnamed.StorageSystem
    public final List list(StoragePath annotation_class_name) {
        // The entries are copied into a new list before sorting, so the delegate's list is left
        // unmodified; an empty listing gives an empty list.
        List roleIds = this.delegate.list(annotation_class_name);
        ArrayList arrayList = new ArrayList();
        Iterator it = roleIds.iterator();
        while (it.hasNext()) {
            StoragePath roleId = (StoragePath) it.next();
            arrayList.add(roleId);
        }
        // The copied listing is returned sorted.
        ListSorting.sort(arrayList);
        return arrayList;
    }

    @Override // unnamed.StorageSystem
    public final PathMetadata metadataOrNull(StoragePath apiName) {
        PathMetadata useCaseDocument = this.delegate.metadataOrNull(apiName);
        // A null from the delegate, meaning no entry, is passed straight through.
        if (useCaseDocument == null) {
            return null;
        }
        // Metadata without a link target is returned as the same object.
        if (((StoragePath) useCaseDocument.symlinkTarget) == null) {
            return useCaseDocument;
        }
        // Metadata carrying a link target is rebuilt as a fresh copy.
        StoragePath docType = (StoragePath) useCaseDocument.symlinkTarget;
        boolean isUsercase = useCaseDocument.isRegularFile;
        boolean isSystem = useCaseDocument.isDirectory;
        Long lastUpdatedAt = (Long) useCaseDocument.size;
        Long memberCount = (Long) useCaseDocument.createdAtMillis;
        Long joinedCount = (Long) useCaseDocument.lastModifiedAtMillis;
        Long createdAt = (Long) useCaseDocument.lastAccessedAtMillis;
        Map attributes = (Map) useCaseDocument.extras;
        // The constructor takes the two flags first, then the link target, then the size and the
        // three timestamps, then the extras map.
        return new PathMetadata(isUsercase, isSystem, docType, lastUpdatedAt, memberCount, joinedCount, createdAt, attributes);
    }

    @Override // unnamed.StorageSystem
    public final StorageFileHandle openReadOnly(StoragePath newId) {
        return this.delegate.openReadOnly(newId);
    }

    @Override // unnamed.StorageSystem
    public final StorageFileHandle openReadWrite(StoragePath name) {
        return this.delegate.openReadWrite(name);
    }

    @Override // unnamed.StorageSystem
    public final DataSink sink(StoragePath id) {
        // When parent() returns null, the sink opens without creating any directories.
        StoragePath parent = id.parent();
        if (parent != null) {
            createDirectories(parent);
        }
        return this.delegate.sink(id);
    }

    @Override // unnamed.StorageSystem
    public final DataSource source(StoragePath apiName) {
        return this.delegate.source(apiName);
    }

    @Override
    public final String toString() {
        // Example: wrapping a store whose toString is X gives DelegatingStore(X).
        return ReflectionSupport.factory.getOrCreateKotlinClass(DelegatingStore.class).getSimpleName() + "(" + this.delegate + ")";
    }
}
