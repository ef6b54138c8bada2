/*
 * One shared factory with no state returns a new InstantTransferToFriendsDelegate on every get.
 * The delegate needs no dependencies, so nothing is passed in.
 */
package com.qualarel.kingspay.view.home;

import dagger.internal.Factory;

public final class InstantTransferToFriendsDelegateFactory implements Factory<InstantTransferToFriendsDelegate> {
  private static final InstantTransferToFriendsDelegateFactory instance = new InstantTransferToFriendsDelegateFactory();

  @Override
  public InstantTransferToFriendsDelegate get() {
    return new InstantTransferToFriendsDelegate();
  }

  public static Factory<InstantTransferToFriendsDelegate> getInstance() {
    return instance;
  }
}
