package com.brasara.inventa.database;

import android.content.Context;

import androidx.room.Room;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the Room database to the singleton component.
 */
@dagger.Module
public class AppDatabaseModule {

    /**
     * Singleton scope keeps one Room instance per process; Room instances are costly to open, and
     * several open at once can compete for the same file.
     */
    @Provides
    @Singleton
    public static AppDatabase provideAppDatabase(Context context) {
        return Room
                .databaseBuilder(context,
                                 AppDatabase.class, AppDatabase.NAME)
                .addMigrations(Migrations.MIGRATIONS)
                .build();
    }
}
