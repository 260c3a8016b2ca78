/*
 * Builds MediaPlaylistManager instances for Dagger. get() calls the constructor with the
 * provider's Application and then runs the new object through the members injector, so every
 * injected field is set before the instance is returned. The static create method does the same as
 * calling the constructor.
 */
package org.valnoria.media.manager;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaPlaylistManager_Factory implements Factory<MediaPlaylistManager> {
    private final Provider<Application> applicationProvider;
    private final MembersInjector<MediaPlaylistManager> mediaPlaylistManagerMembersInjector;

    public MediaPlaylistManager_Factory(MembersInjector<MediaPlaylistManager> membersInjector, Provider<Application> provider) {
        // Null arguments are rejected only when assertions are enabled.
        assert membersInjector != null;
        this.mediaPlaylistManagerMembersInjector = membersInjector;
        assert provider != null;
        this.applicationProvider = provider;
    }

    @Override
    public MediaPlaylistManager get() {
        return MembersInjectors.injectMembers(this.mediaPlaylistManagerMembersInjector, new MediaPlaylistManager(this.applicationProvider.get()));
    }

    public static Factory<MediaPlaylistManager> create(MembersInjector<MediaPlaylistManager> membersInjector, Provider<Application> provider) {
        return new MediaPlaylistManager_Factory(membersInjector, provider);
    }
}
