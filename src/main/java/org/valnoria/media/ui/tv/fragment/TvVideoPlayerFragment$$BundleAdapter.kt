/*
 * Binds a fragment's arguments by copying the required live-stream flag from the argument bundle
 * into the fragment; saving and restoring instance state do nothing.
 */
package org.valnoria.media.ui.tv.fragment

import android.os.Bundle

import pocketknife.internal.BundleBinding

open class `TvVideoPlayerFragment$$BundleAdapter`<T : TvVideoPlayerFragment> : BundleBinding<T> {
  override fun saveInstanceState(target: T, state: Bundle?) {}

  override fun restoreInstanceState(target: T, state: Bundle?) {}

  override fun bindArguments(target: T, args: Bundle?) {
    if (args == null) {
      throw IllegalStateException("Argument bundle is null")
    }
    // Checked explicitly because getBoolean would silently return false for a missing key.
    if (!args.containsKey("ARG_LIVE_STREAM")) {
      throw IllegalStateException("Required Bundle value with key 'ARG_LIVE_STREAM' was not found for 'liveStream'. If this field is not required add '@NotRequired' annotation")
    }
    target.liveStream = args.getBoolean("ARG_LIVE_STREAM")
  }
}
