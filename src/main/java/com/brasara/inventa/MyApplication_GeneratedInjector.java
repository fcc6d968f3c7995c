/*
 * Declares the single method through which a MyApplication instance is injected.
 */
package com.brasara.inventa;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
