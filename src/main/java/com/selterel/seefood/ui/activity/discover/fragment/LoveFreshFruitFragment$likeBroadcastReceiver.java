/*
 * Receives local broadcasts for the fruit fragment and switches its tab. If the "newfruit" extra
 * equals "newfruit", the fragment shows the new-fruit page and highlights that tab. Any other
 * value shows the hot-fruit page and highlights the hot tab.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoveFreshFruitFragment$likeBroadcastReceiver extends BroadcastReceiver {
  public LoveFreshFruitFragment$likeBroadcastReceiver(LoveFreshFruitFragment fragment)

{
  this.fragment = fragment;
}
  @Override
  public void onReceive(Context context, Intent intent) {
    //这里用来接收需要刷新的界面
    String stringExtra = intent.getStringExtra("newfruit");
    if (stringExtra.equals("newfruit")) {
      fragment.replaceFragment(new LoveFreshNewFruitFragment());
      fragment.getNewFruitStyle();
    }else  {
      fragment.getHotFruitStyle();
      fragment.replaceFragment(new LoveFreshHotFruitFragment());
    }

  }

  final LoveFreshFruitFragment fragment;
}
