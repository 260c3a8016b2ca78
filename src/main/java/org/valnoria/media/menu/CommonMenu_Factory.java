/*
 * Supplies CommonMenu instances for dependency injection. get() builds one with the no-argument
 * constructor, then passes it through the stored members injector, so callers receive a menu whose
 * fields are already filled.
 */
package org.valnoria.media.menu;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommonMenu_Factory implements Factory<CommonMenu> {
  private final MembersInjector<CommonMenu> commonMenuMembersInjector;

  public CommonMenu_Factory(MembersInjector<CommonMenu> commonMenuMembersInjector) {
    assert commonMenuMembersInjector != null;
    this.commonMenuMembersInjector = commonMenuMembersInjector;
  }

  @Override
  public CommonMenu get() {
    return MembersInjectors.injectMembers(commonMenuMembersInjector, new CommonMenu());
  }

  public static Factory<CommonMenu> create(MembersInjector<CommonMenu> commonMenuMembersInjector) {
    return new CommonMenu_Factory(commonMenuMembersInjector);
  }
}
