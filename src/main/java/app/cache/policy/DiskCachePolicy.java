package app.cache.policy;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * Each policy answers four separate questions: whether to write original data, whether to write a
 * decoded resource, and whether to read each kind back from disk.
 */
public abstract class DiskCachePolicy {
  /** Caches nothing. */
  public static final DiskCachePolicy NONE = new DiskCachePolicy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      return false;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
        EncodeStrategy encodeStrategy) {
      return false;
    }

    @Override
    public boolean decodesCachedData() {
      return false;
    }

    @Override
    public boolean decodesCachedResource() {
      return false;
    }
  };

  static {
    // Resource-caching policy that is built but never stored.
    new DiskCachePolicy() {
      @Override
      public boolean isDataCacheable(DataSource dataSource) {
        return false;
      }

      @Override
      public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
          EncodeStrategy encodeStrategy) {
        return dataSource != DataSource.RESOURCE_DISK_CACHE
            && dataSource != DataSource.MEMORY_CACHE;
      }

      @Override
      public boolean decodesCachedData() {
        return false;
      }

      @Override
      public boolean decodesCachedResource() {
        return true;
      }
    };
  }

  /**
   * Caches remote data, and every resource that was not itself read from the resource disk cache
   * or the memory cache.
   */
  public static final DiskCachePolicy ADAPTIVE = new DiskCachePolicy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
        EncodeStrategy encodeStrategy) {
      // Writes any resource not just read from the resource disk cache or from memory, so a
      // resource read from one of those caches is never written again.
      return dataSource != DataSource.RESOURCE_DISK_CACHE
          && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean decodesCachedData() {
      return true;
    }

    @Override
    public boolean decodesCachedResource() {
      return true;
    }
  };
  /**
   * Caches remote data, and transformed resources decoded from local data or from data cached
   * under an alternate key.
   */
  public static final DiskCachePolicy RESOURCE_ONLY = new DiskCachePolicy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
        EncodeStrategy encodeStrategy) {
      // && binds tighter than ||, so this is (alternate key and DATA_DISK_CACHE, or LOCAL), and
      // either way the strategy must be TRANSFORMED. REMOTE and MEMORY_CACHE resources are never
      // written.
      return (isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE
          || dataSource == DataSource.LOCAL)
          && encodeStrategy == EncodeStrategy.TRANSFORMED;
    }

    @Override
    public boolean decodesCachedData() {
      return true;
    }

    @Override
    public boolean decodesCachedResource() {
      return true;
    }
  };

  /**
   * Caches original data that was not read from the data disk cache or the memory cache; never
   * caches decoded resources.
   */
  public static final DiskCachePolicy DATA = new DiskCachePolicy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      // Sources such as REMOTE and LOCAL are written; only data already read from the data disk
      // cache or from memory is skipped.
      return dataSource != DataSource.DATA_DISK_CACHE
          && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
        EncodeStrategy encodeStrategy) {
      return false;
    }

    @Override
    public boolean decodesCachedData() {
      return true;
    }

    @Override
    public boolean decodesCachedResource() {
      // Resources are never written under this policy, and cached ones are not read back either.
      return false;
    }
  };

  /**
   * Returns true if original data loaded from the given source should be cached.
   *
   * @param dataSource The source from which the data was loaded.
   */
  public abstract boolean isDataCacheable(DataSource dataSource);

  /**
   * Returns true if a resource with the given attributes should be cached.
   *
   * @param isFromAlternateCacheKey True if the resource was decoded from data cached under an
   *     alternate key.
   * @param dataSource The data source from which the resource loaded.
   * @param encodeStrategy The encode strategy that will be used to encode the resource.
   */
  public abstract boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
      EncodeStrategy encodeStrategy);

  /**
   * Returns true if original data cached on disk should be decoded.
   */
  public abstract boolean decodesCachedData();

  /**
   * Returns true if decoded resources cached on disk should be decoded.
   */
  public abstract boolean decodesCachedResource();
}
