/*
 * Dagger members injector that fills the six @Inject fields of DownloadsFragment from providers.
 * The constructor keeps one provider per field, and injectMembers calls get on each provider and
 * assigns the result straight to the fragment's fields. Those fields are package-private, which is
 * what allows this class in the same package to assign them. The static inject methods each set
 * one field from a provider passed in by the caller, without needing an injector instance.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.util.FileUtil;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class DownloadsFragment_MembersInjector implements MembersInjector<DownloadsFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;
  private final Provider<DownloadedMediaManager> downloadedMediaManagerProvider;
  private final Provider<FileUtil> fileUtilProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<TypeUtil> typeUtilProvider;

  public DownloadsFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<DownloadedMediaManager> downloadedMediaManagerProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LdsLogger> logProvider,
      Provider<TypeUtil> typeUtilProvider) {  
    // These assert checks only run when assertions are enabled; with assertions off, a null
    // provider is stored and fails later, at get.
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;  
    assert downloadedMediaManagerProvider != null;
    this.downloadedMediaManagerProvider = downloadedMediaManagerProvider;  
    assert fileUtilProvider != null;
    this.fileUtilProvider = fileUtilProvider;  
    assert logProvider != null;
    this.logProvider = logProvider;  
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
  }

  public static MembersInjector<DownloadsFragment> create(
      Provider<Bus> busProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<DownloadedMediaManager> downloadedMediaManagerProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LdsLogger> logProvider,
      Provider<TypeUtil> typeUtilProvider) {  
      // Static factory equivalent to calling the constructor, typed as the MembersInjector
      // interface.
      return new DownloadsFragment_MembersInjector(
      busProvider, voidAsyncUtilProvider, downloadedMediaManagerProvider, fileUtilProvider, logProvider, typeUtilProvider);
  }

  @Override
  public void injectMembers(DownloadsFragment instance) {  
    // A null target is rejected before any provider is called or any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call to injectMembers calls get again, so injecting the same fragment twice replaces
    // each field with whatever the provider then returns.
    instance.bus = busProvider.get();  
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();  
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();  
    instance.fileUtil = fileUtilProvider.get();  
    instance.log = logProvider.get();  
    instance.typeUtil = typeUtilProvider.get();
  }

  /**
   * Sets only the bus field and calls only the provider that is passed in; the other fields are
   * left untouched.
   */
  public static void injectBus(DownloadsFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectVoidAsyncUtil(
      DownloadsFragment instance, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }

  public static void injectDownloadedMediaManager(
      DownloadsFragment instance, Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
  }

  public static void injectFileUtil(DownloadsFragment instance, Provider<FileUtil> fileUtilProvider) {
    instance.fileUtil = fileUtilProvider.get();
  }

  public static void injectLog(DownloadsFragment instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectTypeUtil(
      DownloadsFragment instance, Provider<TypeUtil> typeUtilProvider) {
    instance.typeUtil = typeUtilProvider.get();
  }
}
