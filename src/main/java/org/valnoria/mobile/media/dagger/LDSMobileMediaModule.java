/*
 * Empty Dagger module; it contributes no bindings to any graph.
 */
package org.valnoria.mobile.media.dagger;

import dagger.Module;

@Module
public class LDSMobileMediaModule {

}
