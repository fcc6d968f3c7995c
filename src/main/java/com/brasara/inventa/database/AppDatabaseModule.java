/*
 * Hilt module for the root component. It builds AppDatabase with Room from the application
 * context, AppDatabase.NAME and Migrations.MIGRATIONS.
 */
package com.brasara.inventa.database;

import android.content.Context;

import androidx.room.Room;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@dagger.Module
@InstallIn(SingletonComponent.class)
public class AppDatabaseModule {

    @Provides
    @Singleton
    public static AppDatabase provideAppDatabase(@ApplicationContext Context context) {
        return Room
                .databaseBuilder(context,
                                 AppDatabase.class, AppDatabase.NAME)
                .addMigrations(Migrations.MIGRATIONS)
                .build();
    }
}
