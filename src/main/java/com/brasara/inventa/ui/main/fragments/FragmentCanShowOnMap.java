/*
 * Empty marker interface with no methods, implemented by both mortality table fragments.
 */
package com.brasara.inventa.ui.main.fragments;

public interface FragmentCanShowOnMap {
}
