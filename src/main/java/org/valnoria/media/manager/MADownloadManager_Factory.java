/*
 * Produces MADownloadManager instances by calling the empty constructor and passing the new object
 * to the stored members injector. That injector fills every injected field before get returns the
 * object. get itself builds a new instance on each call.
 */
package org.valnoria.media.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MADownloadManager_Factory implements Factory<MADownloadManager> {
  private final MembersInjector<MADownloadManager> mADownloadManagerMembersInjector;
  
  public MADownloadManager_Factory(MembersInjector<MADownloadManager> mADownloadManagerMembersInjector) {  
    assert mADownloadManagerMembersInjector != null;
    this.mADownloadManagerMembersInjector = mADownloadManagerMembersInjector;
  }
  
  @Override
  public MADownloadManager get() {    
    return MembersInjectors.injectMembers(mADownloadManagerMembersInjector, new MADownloadManager());
  }

  public static Factory<MADownloadManager> create(MembersInjector<MADownloadManager> mADownloadManagerMembersInjector) {    
    return new MADownloadManager_Factory(mADownloadManagerMembersInjector);
  }
}
