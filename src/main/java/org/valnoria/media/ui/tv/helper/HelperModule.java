/*
 * Declares a Dagger module that contributes no bindings.
 */
package org.valnoria.media.ui.tv.helper;

import dagger.Module;

@Module
public class HelperModule {
}
