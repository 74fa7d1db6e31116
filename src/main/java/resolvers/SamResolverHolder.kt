/*
 * Keeps SAM-with-receiver resolvers and calls ensureInitialized on the storage manager when
 * constructed.
 */
package resolvers

import storage.StorageManager

internal class SamResolverHolder(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
): SamResolverProvider {

    init {
        storageManager.ensureInitialized()
    }
}
