/*
 * Declares the Hilt injection method that receives MainFragment instances.
 */
package com.brasara.inventa.ui.main.fragments;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
