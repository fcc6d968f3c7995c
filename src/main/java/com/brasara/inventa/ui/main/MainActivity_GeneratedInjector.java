/*
 * Declares one method that receives a MainActivity so its dependencies can be injected.
 */
package com.brasara.inventa.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
