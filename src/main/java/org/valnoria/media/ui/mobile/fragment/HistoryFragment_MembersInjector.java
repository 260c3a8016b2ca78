/*
 * Dagger members injector that fills HistoryFragment's @Inject fields from five providers.
 * injectMembers takes one value from each provider, except the clear-history task provider, which
 * is stored itself so the fragment can ask it for a task each time. The static inject methods set
 * one field each from a given provider.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.task.ClearHistoryTask;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
    private final Provider<Bus> busProvider;
    private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;
    private final Provider<ClearHistoryTask> clearHistoryTaskProvider;
    private final Provider<TypeUtil> typeUtilProvider;
    private final Provider<LocationStackManager> stackManagerProvider;

    public HistoryFragment_MembersInjector(
            Provider<Bus> busProvider,
            Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
            Provider<ClearHistoryTask> clearHistoryTaskProvider,
            Provider<TypeUtil> typeUtilProvider,
            Provider<LocationStackManager> stackManagerProvider) {  
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // and fails later on get().
        assert busProvider != null;
        this.busProvider = busProvider;
        assert voidAsyncUtilProvider != null;
        this.voidAsyncUtilProvider = voidAsyncUtilProvider;
        assert clearHistoryTaskProvider != null;
        this.clearHistoryTaskProvider = clearHistoryTaskProvider;
        assert typeUtilProvider != null;
        this.typeUtilProvider = typeUtilProvider;
        assert stackManagerProvider != null;
        this.stackManagerProvider = stackManagerProvider;
    }

    /**
     * Static factory that forwards its arguments to the constructor unchanged.
     */
    public static MembersInjector<HistoryFragment> create(
            Provider<Bus> busProvider,
            Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
            Provider<ClearHistoryTask> clearHistoryTaskProvider,
            Provider<TypeUtil> typeUtilProvider,
            Provider<LocationStackManager> stackManagerProvider) {  
        return new HistoryFragment_MembersInjector(busProvider, voidAsyncUtilProvider, clearHistoryTaskProvider, typeUtilProvider, stackManagerProvider);
    }

    /**
     * Each call reads every provider again, so whether instances are shared depends on the
     * providers' scopes.
     */
    @Override
    public void injectMembers(HistoryFragment instance) {  
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.bus = busProvider.get();
        instance.voidAsyncUtil = voidAsyncUtilProvider.get();
        // The provider, not a task, is assigned, so the fragment's clear action gets a task from
        // it per use.
        instance.clearHistoryTaskProvider = clearHistoryTaskProvider;
        instance.typeUtil = typeUtilProvider.get();
        instance.stackManager = stackManagerProvider.get();
    }

    /**
     * Sets one field only; no null check is made on instance.
     */
    public static void injectBus(HistoryFragment instance, Provider<Bus> busProvider) {
        instance.bus = busProvider.get();
    }

    public static void injectVoidAsyncUtil(HistoryFragment instance, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {
        instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    }

    public static void injectClearHistoryTaskProvider(HistoryFragment instance, Provider<ClearHistoryTask> clearHistoryTaskProvider) {
        instance.clearHistoryTaskProvider = clearHistoryTaskProvider;
    }

    public static void injectTypeUtil(HistoryFragment instance, Provider<TypeUtil> typeUtilProvider) {
        instance.typeUtil = typeUtilProvider.get();
    }

    public static void injectStackManager(HistoryFragment instance, Provider<LocationStackManager> stackManagerProvider) {
        instance.stackManager = stackManagerProvider.get();
    }
}
