/*
 * Gives each SaveHistoryTask its HistoryManager. The single provider is kept at construction;
 * injectMembers rejects a null task and then writes one provider value into the task's
 * package-visible field, and injectHistoryManager does the same write without the null check.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.history.HistoryManager;

/**
 * Used by AppComponent.inject(SaveHistoryTask): the task is built by its caller and injects itself.
 */
public final class SaveHistoryTask_MembersInjector implements MembersInjector<SaveHistoryTask> {
  private final Provider<HistoryManager> historyManagerProvider;

  public SaveHistoryTask_MembersInjector(Provider<HistoryManager> historyManagerProvider) {
    // Checked only when Java assertions are enabled.
    assert historyManagerProvider != null;
    this.historyManagerProvider = historyManagerProvider;
  }

  public static MembersInjector<SaveHistoryTask> create(Provider<HistoryManager> historyManagerProvider) {
    return new SaveHistoryTask_MembersInjector(historyManagerProvider);
  }

  @Override
  public void injectMembers(SaveHistoryTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.historyManager = historyManagerProvider.get();
  }

  /**
   * A null instance throws only after the provider has been asked for a value.
   */
  public static void injectHistoryManager(SaveHistoryTask instance, Provider<HistoryManager> historyManagerProvider) {
    instance.historyManager = historyManagerProvider.get();
  }
}
