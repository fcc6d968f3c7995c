/*
 * Declares the Hilt injection method that receives DeploymentFragment instances.
 */
package com.brasara.inventa.ui.main.fragments;

public interface DeploymentFragment_GeneratedInjector {
  void injectDeploymentFragment(DeploymentFragment deploymentFragment);
}
