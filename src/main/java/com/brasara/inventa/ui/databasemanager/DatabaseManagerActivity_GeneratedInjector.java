/*
 * Declares one method that injects dependencies into a DatabaseManagerActivity.
 */
package com.brasara.inventa.ui.databasemanager;

public interface DatabaseManagerActivity_GeneratedInjector {
  void injectDatabaseManagerActivity(DatabaseManagerActivity databaseManagerActivity);
}
