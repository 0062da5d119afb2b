/*
 * Supplies a ModelStore; SavedStateHandlesSaver wraps one for its lazy handles holder.
 */
package unnamed;

public interface StoreOwnerProvider {
    ModelStore getStoreOwner();
}
