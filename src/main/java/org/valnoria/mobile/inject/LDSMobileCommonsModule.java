/*
 * Dagger module that gives out AsyncUtil instances for Void, Boolean, String and Long. No method
 * carries a scope, so each one builds a new instance on every call.
 */
package org.valnoria.mobile.inject;

import dagger.Provides;

import org.valnoria.mobile.util.AsyncUtil;

@dagger.Module
public class LDSMobileCommonsModule {

    @Provides
    AsyncUtil<Void> provideAsyncUtilVoid() {
        return new AsyncUtil<Void>();
    }

    @Provides
    AsyncUtil<Boolean> provideAsyncUtilBoolean() {
        return new AsyncUtil<Boolean>();
    }

    @Provides
    AsyncUtil<String> provideAsyncUtilString() {
        return new AsyncUtil<String>();
    }

    @Provides
    AsyncUtil<Long> provideAsyncUtilLong() {
        return new AsyncUtil<Long>();
    }
}
