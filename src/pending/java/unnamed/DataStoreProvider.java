/*
 * Supplies, by kind, either the coordinator of the owner's connection or a newly built storage
 * connection for the owner's file. Kind 0 reads the owner's connection value and returns its
 * coordinator. Any other kind registers the file's canonical path in a process-wide set and then
 * builds the connection from the storage's file system, path and produced coordinator. Because the
 * path is registered first, a second store on the same path fails before any connection exists.
 */
package unnamed;

import java.util.Set;

public final class DataStoreProvider extends LambdaBase implements Callback2 {
    public final int kind;
    public final StorageHolder owner;

    public DataStoreProvider(StorageHolder holder, int i) {
        super(0);
        this.kind = i;
        this.owner = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((StorageConnection) this.owner.connection.getValue()).coordinator;
            default:
                FileStorage storage = this.owner.storage;
                String path = ((FilePath) storage.canonicalPath.getValue()).bytes.utf8();
                // The check and the add share one synchronized block, so two threads opening the
                // same path cannot both pass the check.
                synchronized (FileStorage.activeFilesLock) {
                    Set activeFiles = FileStorage.activeFiles;
                    if (activeFiles.contains(path)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + path + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                    activeFiles.add(path);
                }
                FilePath connectionPath = (FilePath) storage.canonicalPath.getValue();
                Uml_Classes_Keywords coordinator = (Uml_Classes_Keywords) storage.coordinatorProducer.invoke((FilePath) storage.canonicalPath.getValue(), storage.fileSystem);
                CloseAction onClose = new CloseAction(storage, 1);
                return new StorageConnection(storage.fileSystem, connectionPath, coordinator, onClose);
        }
    }
}
