/*
 * Binds TvAudioPlayerFragment arguments for PocketKnife by checking that the bundle exists and
 * holds ARG_LIVE_STREAM, then copying its boolean into liveStream. Saving and restoring instance
 * state do nothing.
 */
package org.valnoria.media.ui.tv.fragment

import android.os.Bundle

import pocketknife.internal.BundleBinding

// PocketKnife finds this adapter by its class name
open class `TvAudioPlayerFragment$$BundleAdapter`<T : TvAudioPlayerFragment> : BundleBinding<T> {
    override fun saveInstanceState(target: T, state: Bundle?) {
    }

    override fun restoreInstanceState(target: T, state: Bundle?) {
    }

    override fun bindArguments(target: T, bundle: Bundle?) {
        // Both checks throw IllegalStateException, so a fragment created without newInstance fails
        // at bind time.
        checkNotNull(bundle, { "Argument bundle is null" })
        check(bundle.containsKey(TvAudioPlayerFragment.ARG_LIVE_STREAM),
                { "Required Bundle value with key 'ARG_LIVE_STREAM' was not found for 'liveStream'. If this field is not required add '@NotRequired' annotation" })
        target.liveStream = bundle.getBoolean(TvAudioPlayerFragment.ARG_LIVE_STREAM)
    }
}
