/*
 * Fills the single history manager field of a ClearHistoryTask, either through injectMembers with
 * the stored provider or through the static method with a provider passed in.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.history.HistoryManager;

/**
 * Writes the history manager field directly, so it must stay non-private.
 */
public final class ClearHistoryTask_MembersInjector implements MembersInjector<ClearHistoryTask> {
  private final Provider<HistoryManager> historyManagerProvider;

  public ClearHistoryTask_MembersInjector(Provider<HistoryManager> historyManagerProvider) {
    assert historyManagerProvider != null;
    this.historyManagerProvider = historyManagerProvider;
  }

  public static MembersInjector<ClearHistoryTask> create(Provider<HistoryManager> historyManagerProvider) {
    return new ClearHistoryTask_MembersInjector(historyManagerProvider);
  }

  @Override
  public void injectMembers(ClearHistoryTask instance) {
    // A null task is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.historyManager = historyManagerProvider.get();
  }

  /**
   * Skips the null check that injectMembers makes, so a null task ends in a NullPointerException
   * at the field write instead.
   */
  public static void injectHistoryManager(ClearHistoryTask instance, Provider<HistoryManager> historyManagerProvider) {
    instance.historyManager = historyManagerProvider.get();
  }
}
