/*
 * Declares the on-device SQLite schema for 21 tables and hands out the data-access objects used to
 * read and write them. These tables hold collars, traps, animals, their groups and group links,
 * deployments, user accounts, six kinds of sensor reading, download bookkeeping and user
 * preferences. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and
 * validates these tables. createInvalidationTracker names the same tables for change notification,
 * clearAllTables empties them, and the DAO getters each build their object once and cache it in a
 * volatile field. The delegate sets the base class's mDatabase when the file opens and notifies
 * the base class's mCallbacks list. The table lists in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables must stay in step with one
 * another.
 */
package com.brasara.inventa.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brasara.inventa.database.dao.DownloadMetadataDAO;
import com.brasara.inventa.database.dao.DownloadMetadataDAO_Impl;
import com.brasara.inventa.database.dao.Temp_IdDAO;
import com.brasara.inventa.database.dao.Temp_IdDAO_Impl;
import com.brasara.inventa.database.dao.useraccount.UserAccountDAO;
import com.brasara.inventa.database.dao.useraccount.UserAccountDAO_Impl;
import com.brasara.inventa.database.dao.wildlife.MortalityDAO;
import com.brasara.inventa.database.dao.wildlife.MortalityDAO_Impl;
import com.brasara.inventa.database.dao.wildlife.MortalityImplantDAO;
import com.brasara.inventa.database.dao.wildlife.MortalityImplantDAO_Impl;
import com.brasara.inventa.database.dao.wildlife.PositionDAO;
import com.brasara.inventa.database.dao.wildlife.PositionDAO_Impl;
import com.brasara.inventa.database.dao.wildlife.ProximityDAO;
import com.brasara.inventa.database.dao.wildlife.ProximityDAO_Impl;
import com.brasara.inventa.database.dao.wildlife.SeparationDAO;
import com.brasara.inventa.database.dao.wildlife.SeparationDAO_Impl;
import com.brasara.inventa.database.dao.wildlife.TrapEventDAO;
import com.brasara.inventa.database.dao.wildlife.TrapEventDAO_Impl;
import com.brasara.inventa.database.dao.wildlife.VaginalImplantDAO;
import com.brasara.inventa.database.dao.wildlife.VaginalImplantDAO_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind AppDatabase. It gives the base class its open helper and invalidation
 * tracker, wipes all rows on request and lazily creates each of the ten DAOs. The warning
 * suppression covers the unchecked generic casts and deprecated library calls used in the code
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // This field and the nine below start null. Each is written once, inside the synchronized block
  // of its getter. volatile lets a later unsynchronized null check in the getter see a fully
  // constructed DAO even when another thread built it.
  private volatile UserAccountDAO _userAccountDAO;

  // Holds the object returned by mortalityDAO(). After the first call, callers on this database
  // instance share that one object.
  private volatile MortalityDAO _mortalityDAO;

  // Holds the object returned by mortalityImplantDAO(). It stays null until that getter is first
  // called.
  private volatile MortalityImplantDAO _mortalityImplantDAO;

  // Holds the object returned by positionDAO(). It is set under the database's monitor and read
  // without it afterwards.
  private volatile PositionDAO _positionDAO;

  // Holds the object returned by proximityDAO(). It is created from this database instance on
  // first use.
  private volatile ProximityDAO _proximityDAO;

  // Holds the object returned by separationDAO(). It follows the same write-once pattern as the
  // fields above.
  private volatile SeparationDAO _separationDAO;

  // Holds the object returned by trapEventDAO(). It is null until that getter runs for the first
  // time.
  private volatile TrapEventDAO _trapEventDAO;

  // Holds the object returned by vaginalImplantDAO(). It is written only inside the synchronized
  // block of its getter.
  private volatile VaginalImplantDAO _vaginalImplantDAO;

  // Holds the object returned by temp_idDAO(). The field name differs from the getter name, so a
  // search by name alone may miss it.
  private volatile Temp_IdDAO _tempIdDAO;

  // Holds the object returned by downloadMetadataDAO(). It is the last of the ten lazily created
  // DAO fields.
  private volatile DownloadMetadataDAO _downloadMetadataDAO;

  // The base class calls this while it sets up the database. The helper returned here then drives
  // every create, upgrade, validation and open of the file named in config. Nothing is read or
  // written here; the file is opened when a readable or writable database is first requested from
  // the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper wraps the delegate below as the SQLite callback, and 19 is the schema version
    // the delegate reports. A fresh file goes through createAllTables and onCreate. An existing
    // file at another version is handed to the migration handling set up in config, followed by
    // onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      // Runs for a newly created file. Every statement uses IF NOT EXISTS, so a table already
      // present is skipped rather than causing a failure. Column lists, types, nullability, key
      // order and index names here must match onValidateSchema exactly, or the next validation of
      // this file reports a mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Collar rows are keyed by the pair (collarId, ownerId), so the same collarId can be
        // stored once per owner. For example, (5, 1) and (5, 2) are two rows, while inserting (5,
        // 1) a second time breaks the key. Every column outside the key accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Collar` (`collarId` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `name` TEXT, `comType` TEXT, `comId` TEXT, `colorRGBCode` TEXT, `label` TEXT, `role` TEXT, `lastReceptionDataEventType` TEXT, `lastReception` INTEGER, `positionCount` INTEGER, `description` TEXT, `beaconFrequency` INTEGER, PRIMARY KEY(`collarId`, `ownerId`))");
        // Lets a lookup by collarId alone, across all owners, avoid scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Collar_collarId` ON `Collar` (`collarId`)");
        // Declares a second index over both key columns in key order. It is part of the expected
        // schema, so it has to be changed together with its entry in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Collar_collarId_ownerId` ON `Collar` (`collarId`, `ownerId`)");
        // CollarGroup uses the same (id, ownerId) composite key pattern as Collar, has three
        // nullable text columns and no indexes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CollarGroup` (`collarGroupId` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `label` TEXT, PRIMARY KEY(`collarGroupId`, `ownerId`))");
        // Join table between collar groups and collars, with one row per (collarGroupId, collarId)
        // pair. A collar can therefore be in many groups, and adding the same pair twice breaks
        // the key. It has no ownerId and no foreign keys, so SQLite does not check that either id
        // exists in its own table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CollarGroupCollarCrossRef` (`collarGroupId` INTEGER NOT NULL, `collarId` INTEGER NOT NULL, PRIMARY KEY(`collarGroupId`, `collarId`))");
        // Index for finding the collars that belong to one group.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CollarGroupCollarCrossRef_collarGroupId` ON `CollarGroupCollarCrossRef` (`collarGroupId`)");
        // Index for the reverse lookup, the groups that hold one collar. collarId is the second
        // key column, so the key's ordering alone cannot serve a search on collarId.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CollarGroupCollarCrossRef_collarId` ON `CollarGroupCollarCrossRef` (`collarId`)");
        // Trap uses the same (id, ownerId) key layout as Collar. It has no colorRGBCode column and
        // has trapEventCount where Collar has positionCount.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Trap` (`trapId` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `name` TEXT, `comType` TEXT, `comId` TEXT, `label` TEXT, `role` TEXT, `lastReceptionDataEventType` TEXT, `lastReception` INTEGER, `trapEventCount` INTEGER, `description` TEXT, `beaconFrequency` INTEGER, PRIMARY KEY(`trapId`, `ownerId`))");
        // Lets a lookup by trapId across all owners avoid a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Trap_trapId` ON `Trap` (`trapId`)");
        // Declares a pair index over both Trap key columns. It must match its entry in
        // onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Trap_trapId_ownerId` ON `Trap` (`trapId`, `ownerId`)");
        // TrapGroup has the same shape as CollarGroup: a composite key of group id and owner, plus
        // three nullable text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrapGroup` (`trapGroupId` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `label` TEXT, PRIMARY KEY(`trapGroupId`, `ownerId`))");
        // Join table between trap groups and traps, keyed by the pair, so a duplicate pair is
        // rejected. It carries no foreign keys, so ids are not checked against Trap or TrapGroup.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrapGroupTrapCrossRef` (`trapGroupId` INTEGER NOT NULL, `trapId` INTEGER NOT NULL, PRIMARY KEY(`trapGroupId`, `trapId`))");
        // Index for listing the traps of one group.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapGroupTrapCrossRef_trapGroupId` ON `TrapGroupTrapCrossRef` (`trapGroupId`)");
        // Index for listing the groups of one trap, since trapId is the second key column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapGroupTrapCrossRef_trapId` ON `TrapGroupTrapCrossRef` (`trapId`)");
        // Animal is keyed by (animalId, ownerId) like Collar. Unlike Collar and Trap, it gets only
        // the single-column index below and no pair index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Animal` (`animalId` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `name` TEXT, `colorRGBCode` TEXT, `description` TEXT, `animalSex` TEXT, `label` TEXT, `role` TEXT, PRIMARY KEY(`animalId`, `ownerId`))");
        // Lets a lookup by animalId across owners avoid a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Animal_animalId` ON `Animal` (`animalId`)");
        // AnimalGroup mirrors CollarGroup and TrapGroup: a composite key with owner, and no
        // indexes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnimalGroup` (`animalGroupId` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `label` TEXT, PRIMARY KEY(`animalGroupId`, `ownerId`))");
        // Join table between animal groups and animals. One row per pair, with no ownerId and no
        // foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnimalGroupAnimalCrossRef` (`animalGroupId` INTEGER NOT NULL, `animalId` INTEGER NOT NULL, PRIMARY KEY(`animalGroupId`, `animalId`))");
        // Index for listing the animals of one group.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnimalGroupAnimalCrossRef_animalGroupId` ON `AnimalGroupAnimalCrossRef` (`animalGroupId`)");
        // Index for listing the groups of one animal; animalId is the second key column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnimalGroupAnimalCrossRef_animalId` ON `AnimalGroupAnimalCrossRef` (`animalId`)");
        // Deployment rows are keyed by (id, ownerId). collarId and animalId are nullable and
        // unconstrained, so a row can hold either id, both or neither. The dates are stored as
        // INTEGER values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Deployment` (`id` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `collarId` INTEGER, `animalId` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `endReason` TEXT, `comment` TEXT, `animalName` TEXT, PRIMARY KEY(`id`, `ownerId`))");
        // Index for finding deployments by collarId.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Deployment_collarId` ON `Deployment` (`collarId`)");
        // Index for finding deployments by animalId.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Deployment_animalId` ON `Deployment` (`animalId`)");
        // Index for finding deployments by owner. ownerId is the second key column, so the key's
        // ordering cannot serve this search on its own.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Deployment_ownerId` ON `Deployment` (`ownerId`)");
        // userAccountId is the only key column, is declared INTEGER and has no NOT NULL. In SQLite
        // this makes it an alias of the rowid, so inserting null stores a freshly assigned id.
        // When 7 is the largest existing id, that new id is normally 8.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserAccount` (`userAccountId` INTEGER, `name` TEXT, `email` TEXT, `phone` TEXT, `organisation` TEXT, `newsletter` INTEGER, `passwordHash` TEXT, PRIMARY KEY(`userAccountId`))");
        // Mortality is the first of six sensor tables. Each ends with the same eleven columns from
        // idData to extendedMessageType and is keyed by idData alone, which, as in UserAccount, is
        // a rowid alias that is given a value when inserted as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Mortality` (`status` TEXT, `idData` INTEGER, `insertTs` INTEGER, `rawMessageId` INTEGER, `scts` INTEGER, `acquisitionTime` INTEGER, `idDevice` INTEGER, `idSensor` INTEGER, `originCode` TEXT, `dataUploadSource` TEXT, `extendedMessageType` TEXT, PRIMARY KEY(`idData`))");
        // Index for range or order queries on acquisitionTime.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_acquisitionTime` ON `Mortality` (`acquisitionTime`)");
        // Index for filtering rows by idDevice.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_idDevice` ON `Mortality` (`idDevice`)");
        // Composite index led by acquisitionTime. It serves a time range, and because idDevice is
        // second, it can also test the device inside that range without reading table rows.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_acquisitionTime_idDevice` ON `Mortality` (`acquisitionTime`, `idDevice`)");
        // Holds three reading columns ahead of the shared sensor columns. temperature is the only
        // REAL column among them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MortalityImplant` (`heartRate` INTEGER, `temperature` REAL, `reserved` INTEGER, `idData` INTEGER, `insertTs` INTEGER, `rawMessageId` INTEGER, `scts` INTEGER, `acquisitionTime` INTEGER, `idDevice` INTEGER, `idSensor` INTEGER, `originCode` TEXT, `dataUploadSource` TEXT, `extendedMessageType` TEXT, PRIMARY KEY(`idData`))");
        // Time index, the same as on the other sensor tables.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_acquisitionTime` ON `MortalityImplant` (`acquisitionTime`)");
        // Device index, the same as on the other sensor tables.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_idDevice` ON `MortalityImplant` (`idDevice`)");
        // Composite time-then-device index, the same as on the other sensor tables.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_acquisitionTime_idDevice` ON `MortalityImplant` (`acquisitionTime`, `idDevice`)");
        // Position is the widest table, with 25 columns: 14 reading columns, validity and UTM
        // fields, then the eleven shared sensor columns. latitude, longitude, the voltages, dop
        // and temperature are REAL, while the UTM fields and isValid are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Position` (`latitude` REAL, `longitude` REAL, `altitude` INTEGER, `fixType` TEXT, `mortalityStatus` TEXT, `mainVoltage` REAL, `backupVoltage` REAL, `dop` REAL, `temperature` REAL, `lightCondition` TEXT, `utmEasting` INTEGER, `utmNorthing` INTEGER, `utmZone` INTEGER, `utmLetter` INTEGER, `isValid` INTEGER, `idData` INTEGER, `insertTs` INTEGER, `rawMessageId` INTEGER, `scts` INTEGER, `acquisitionTime` INTEGER, `idDevice` INTEGER, `idSensor` INTEGER, `originCode` TEXT, `dataUploadSource` TEXT, `extendedMessageType` TEXT, PRIMARY KEY(`idData`))");
        // Time index for Position.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_acquisitionTime` ON `Position` (`acquisitionTime`)");
        // Device index for Position.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_idDevice` ON `Position` (`idDevice`)");
        // Time-then-device index, matching the other sensor tables.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_acquisitionTime_idDevice` ON `Position` (`acquisitionTime`, `idDevice`)");
        // Position is the only table with a device-first pair index. For a query with idDevice = ?
        // and a range on acquisitionTime, SQLite can seek straight to that device's rows in time
        // order, which the time-first index cannot do.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_idDevice_acquisitionTime` ON `Position` (`idDevice`, `acquisitionTime`)");
        // Adds rssi and alive ahead of the shared sensor columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Proximity` (`rssi` INTEGER, `alive` INTEGER, `idData` INTEGER, `insertTs` INTEGER, `rawMessageId` INTEGER, `scts` INTEGER, `acquisitionTime` INTEGER, `idDevice` INTEGER, `idSensor` INTEGER, `originCode` TEXT, `dataUploadSource` TEXT, `extendedMessageType` TEXT, PRIMARY KEY(`idData`))");
        // Time index for Proximity.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_acquisitionTime` ON `Proximity` (`acquisitionTime`)");
        // Device index for Proximity.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_idDevice` ON `Proximity` (`idDevice`)");
        // Time-then-device index for Proximity.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_acquisitionTime_idDevice` ON `Proximity` (`acquisitionTime`, `idDevice`)");
        // Has the same column layout as Proximity, except that received takes the place of rssi.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Separation` (`received` INTEGER, `alive` INTEGER, `idData` INTEGER, `insertTs` INTEGER, `rawMessageId` INTEGER, `scts` INTEGER, `acquisitionTime` INTEGER, `idDevice` INTEGER, `idSensor` INTEGER, `originCode` TEXT, `dataUploadSource` TEXT, `extendedMessageType` TEXT, PRIMARY KEY(`idData`))");
        // Time index for Separation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_acquisitionTime` ON `Separation` (`acquisitionTime`)");
        // Device index for Separation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_idDevice` ON `Separation` (`idDevice`)");
        // Time-then-device index for Separation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_acquisitionTime_idDevice` ON `Separation` (`acquisitionTime`, `idDevice`)");
        // Adds four INTEGER reading columns ahead of the shared sensor columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrapEvent` (`sequenceNumber` INTEGER, `triggered` INTEGER, `timeSinceTrigger` INTEGER, `remainingLifetime` INTEGER, `idData` INTEGER, `insertTs` INTEGER, `rawMessageId` INTEGER, `scts` INTEGER, `acquisitionTime` INTEGER, `idDevice` INTEGER, `idSensor` INTEGER, `originCode` TEXT, `dataUploadSource` TEXT, `extendedMessageType` TEXT, PRIMARY KEY(`idData`))");
        // Time index for TrapEvent.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_acquisitionTime` ON `TrapEvent` (`acquisitionTime`)");
        // Device index for TrapEvent.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_idDevice` ON `TrapEvent` (`idDevice`)");
        // Time-then-device index for TrapEvent.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_acquisitionTime_idDevice` ON `TrapEvent` (`acquisitionTime`, `idDevice`)");
        // Adds temperature (REAL), expelled and activityLevel ahead of the shared sensor columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VaginalImplant` (`temperature` REAL, `expelled` INTEGER, `activityLevel` INTEGER, `idData` INTEGER, `insertTs` INTEGER, `rawMessageId` INTEGER, `scts` INTEGER, `acquisitionTime` INTEGER, `idDevice` INTEGER, `idSensor` INTEGER, `originCode` TEXT, `dataUploadSource` TEXT, `extendedMessageType` TEXT, PRIMARY KEY(`idData`))");
        // Time index for VaginalImplant.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_acquisitionTime` ON `VaginalImplant` (`acquisitionTime`)");
        // Device index for VaginalImplant.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_idDevice` ON `VaginalImplant` (`idDevice`)");
        // Time-then-device index for VaginalImplant.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_acquisitionTime_idDevice` ON `VaginalImplant` (`acquisitionTime`, `idDevice`)");
        // Single-column table of idData values. The column is a rowid alias, so each value appears
        // at most once, and inserting a value that is already present breaks the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Temp_Id` (`idData` INTEGER, PRIMARY KEY(`idData`))");
        // DownloadMetadata is keyed by four NOT NULL columns. There is one row per combination of
        // event name, id, source type and account, and changing any one of the four makes a
        // separate row. The remaining four INTEGER columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadMetadata` (`dataEventName` TEXT NOT NULL, `id` INTEGER NOT NULL, `sourceType` TEXT NOT NULL, `useraccountId` INTEGER NOT NULL, `afterDate` INTEGER, `count` INTEGER, `greatestId` INTEGER, `timestamp` INTEGER, PRIMARY KEY(`dataEventName`, `id`, `sourceType`, `useraccountId`))");
        // Keyed by id alone. userAccountId is NOT NULL but not unique, so several preference rows
        // may name the same account.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPreferences` (`id` INTEGER NOT NULL, `userAccountId` INTEGER NOT NULL, `newestMarkerIcon` INTEGER, `newestMarkerColor` TEXT, `oldestMarkerIcon` INTEGER, `oldestMarkerColor` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table that keeps the schema identity string alongside the app's tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so a second run overwrites it
        // instead of adding one. The string written here must equal the first string passed to
        // RoomOpenHelper below, because the helper compares the stored value with it when it opens
        // an existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fecae958b7394504b3f3c614bd71f72')");
      }

      // Used when a destructive migration is allowed. It removes the 21 app tables, whose indexes
      // go with them in SQLite, but leaves room_master_table, and then notifies the callbacks. The
      // tables are rebuilt afterwards through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a file that lacks some of these tables without stopping
        // partway.
        _db.execSQL("DROP TABLE IF EXISTS `Collar`");
        _db.execSQL("DROP TABLE IF EXISTS `CollarGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `CollarGroupCollarCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `Trap`");
        _db.execSQL("DROP TABLE IF EXISTS `TrapGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `TrapGroupTrapCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `Animal`");
        _db.execSQL("DROP TABLE IF EXISTS `AnimalGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `AnimalGroupAnimalCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `Deployment`");
        _db.execSQL("DROP TABLE IF EXISTS `UserAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `Mortality`");
        _db.execSQL("DROP TABLE IF EXISTS `MortalityImplant`");
        _db.execSQL("DROP TABLE IF EXISTS `Position`");
        _db.execSQL("DROP TABLE IF EXISTS `Proximity`");
        _db.execSQL("DROP TABLE IF EXISTS `Separation`");
        _db.execSQL("DROP TABLE IF EXISTS `TrapEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `VaginalImplant`");
        _db.execSQL("DROP TABLE IF EXISTS `Temp_Id`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadMetadata`");
        // This list must match createAllTables. A table left out here would survive a destructive
        // migration, and the IF NOT EXISTS create would then keep its old columns.
        _db.execSQL("DROP TABLE IF EXISTS `UserPreferences`");
        // mCallbacks is the base class's list of registered callbacks and is null when none was
        // added. The callbacks are told after the drops, so they see the emptied file.
        if (mCallbacks != null) {
          // The size is read once before the loop. Callbacks are notified in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback receives the same database handle that was just used for the drops.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file and only forwards the event. It adds no tables
      // or rows of its own.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The null guard covers a configuration that registered no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are notified in registration order with the newly created database.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each open, after creation, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class's field before anything else, so the
        // tracker setup and callbacks that follow work against this connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any callback runs.
        internalInitInvalidationTracker(_db);
        // The null guard covers a configuration with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback's onOpen receives the database that has just been opened.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step is applied to an existing file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS synchronisation triggers from the file before migrations change its tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is required after migrations here. The helper still validates the schema after
      // migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the live file against the expected schema, table by table in the same order as
      // createAllTables, and returns at the first table that differs. A false result carries the
      // entity class and the Expected and Found descriptions. RoomOpenHelper turns that result
      // into an exception, so the database is not used with a file of a different shape.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The TableInfo.Column arguments are the column name, declared type, not-null flag,
        // position in the primary key (0 means outside the key, 1 is the first key column),
        // default value (none here) and origin. The capacity hint 13 equals Collar's column count.
        final HashMap<String, TableInfo.Column> _columnsCollar = new HashMap<String, TableInfo.Column>(13);
        // notNull is true and the key position is 1, matching collarId INTEGER NOT NULL as the
        // first column of PRIMARY KEY(collarId, ownerId).
        _columnsCollar.put("collarId", new TableInfo.Column("collarId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 makes ownerId the second key column, in the same order as the CREATE
        // statement.
        _columnsCollar.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false with position 0 describes a nullable column outside the key, like every
        // remaining Collar column.
        _columnsCollar.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollar.put("comType", new TableInfo.Column("comType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollar.put("comId", new TableInfo.Column("comId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollar.put("colorRGBCode", new TableInfo.Column("colorRGBCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollar.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollar.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollar.put("lastReceptionDataEventType", new TableInfo.Column("lastReceptionDataEventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollar.put("lastReception", new TableInfo.Column("lastReception", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollar.put("positionCount", new TableInfo.Column("positionCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollar.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollar.put("beaconFrequency", new TableInfo.Column("beaconFrequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so the live table must also have none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollar = new HashSet<TableInfo.ForeignKey>(0);
        // The capacity hint 2 matches the two Collar indexes declared in createAllTables.
        final HashSet<TableInfo.Index> _indicesCollar = new HashSet<TableInfo.Index>(2);
        // The TableInfo.Index arguments are the index name, a uniqueness flag (false, so duplicate
        // values are allowed), the columns in order and their sort orders.
        _indicesCollar.add(new TableInfo.Index("index_Collar_collarId", false, Arrays.asList("collarId"), Arrays.asList("ASC")));
        // The pair index lists collarId before ownerId, the same order as the CREATE INDEX
        // statement.
        _indicesCollar.add(new TableInfo.Index("index_Collar_collarId_ownerId", false, Arrays.asList("collarId", "ownerId"), Arrays.asList("ASC", "ASC")));
        // Builds the expected description of the Collar table from the column, foreign-key and
        // index sets above.
        final TableInfo _infoCollar = new TableInfo("Collar", _columnsCollar, _foreignKeysCollar, _indicesCollar);
        // Reads the table's actual columns, foreign keys and indexes from the file. A table that
        // is missing comes back with no columns, so the comparison below fails.
        final TableInfo _existingCollar = TableInfo.read(_db, "Collar");
        // Any difference in a column, foreign key or index makes this comparison fail for the
        // whole table.
        if (!_infoCollar.equals(_existingCollar)) {
          // The message names the table and its entity class, then prints both descriptions so the
          // differing part can be found by comparing them.
          return new RoomOpenHelper.ValidationResult(false, "Collar(com.brasara.inventa.database.entities.useraccount.Collar).\n"
                  + " Expected:\n" + _infoCollar + "\n"
                  + " Found:\n" + _existingCollar);
        }
        // Five columns: the two key columns at positions 1 and 2 and three nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsCollarGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsCollarGroup.put("collarGroupId", new TableInfo.Column("collarGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollarGroup.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollarGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollarGroup.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollarGroup.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollarGroup = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index set is empty, because createAllTables declares no index on
        // CollarGroup.
        final HashSet<TableInfo.Index> _indicesCollarGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollarGroup = new TableInfo("CollarGroup", _columnsCollarGroup, _foreignKeysCollarGroup, _indicesCollarGroup);
        // Reads the live CollarGroup table for comparison.
        final TableInfo _existingCollarGroup = TableInfo.read(_db, "CollarGroup");
        if (!_infoCollarGroup.equals(_existingCollarGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "CollarGroup(com.brasara.inventa.database.entities.useraccount.CollarGroup).\n"
                  + " Expected:\n" + _infoCollarGroup + "\n"
                  + " Found:\n" + _existingCollarGroup);
        }
        // Both columns of the join table are NOT NULL key columns, in the order group id then
        // collar id.
        final HashMap<String, TableInfo.Column> _columnsCollarGroupCollarCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsCollarGroupCollarCrossRef.put("collarGroupId", new TableInfo.Column("collarGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollarGroupCollarCrossRef.put("collarId", new TableInfo.Column("collarId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollarGroupCollarCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        // The two single-column indexes declared for the join table.
        final HashSet<TableInfo.Index> _indicesCollarGroupCollarCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesCollarGroupCollarCrossRef.add(new TableInfo.Index("index_CollarGroupCollarCrossRef_collarGroupId", false, Arrays.asList("collarGroupId"), Arrays.asList("ASC")));
        _indicesCollarGroupCollarCrossRef.add(new TableInfo.Index("index_CollarGroupCollarCrossRef_collarId", false, Arrays.asList("collarId"), Arrays.asList("ASC")));
        final TableInfo _infoCollarGroupCollarCrossRef = new TableInfo("CollarGroupCollarCrossRef", _columnsCollarGroupCollarCrossRef, _foreignKeysCollarGroupCollarCrossRef, _indicesCollarGroupCollarCrossRef);
        // Reads the live join table for comparison.
        final TableInfo _existingCollarGroupCollarCrossRef = TableInfo.read(_db, "CollarGroupCollarCrossRef");
        if (!_infoCollarGroupCollarCrossRef.equals(_existingCollarGroupCollarCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "CollarGroupCollarCrossRef(com.brasara.inventa.database.entities.useraccount.CollarGroupCollarCrossRef).\n"
                  + " Expected:\n" + _infoCollarGroupCollarCrossRef + "\n"
                  + " Found:\n" + _existingCollarGroupCollarCrossRef);
        }
        // Twelve Trap columns, with the key at positions 1 and 2 and every other column nullable.
        final HashMap<String, TableInfo.Column> _columnsTrap = new HashMap<String, TableInfo.Column>(12);
        _columnsTrap.put("trapId", new TableInfo.Column("trapId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("comType", new TableInfo.Column("comType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("comId", new TableInfo.Column("comId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("lastReceptionDataEventType", new TableInfo.Column("lastReceptionDataEventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("lastReception", new TableInfo.Column("lastReception", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("trapEventCount", new TableInfo.Column("trapEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrap.put("beaconFrequency", new TableInfo.Column("beaconFrequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrap = new HashSet<TableInfo.ForeignKey>(0);
        // The Trap id index and the Trap pair index.
        final HashSet<TableInfo.Index> _indicesTrap = new HashSet<TableInfo.Index>(2);
        _indicesTrap.add(new TableInfo.Index("index_Trap_trapId", false, Arrays.asList("trapId"), Arrays.asList("ASC")));
        _indicesTrap.add(new TableInfo.Index("index_Trap_trapId_ownerId", false, Arrays.asList("trapId", "ownerId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTrap = new TableInfo("Trap", _columnsTrap, _foreignKeysTrap, _indicesTrap);
        // Reads the live Trap table for comparison.
        final TableInfo _existingTrap = TableInfo.read(_db, "Trap");
        if (!_infoTrap.equals(_existingTrap)) {
          return new RoomOpenHelper.ValidationResult(false, "Trap(com.brasara.inventa.database.entities.useraccount.Trap).\n"
                  + " Expected:\n" + _infoTrap + "\n"
                  + " Found:\n" + _existingTrap);
        }
        // TrapGroup expects the same column pattern as CollarGroup.
        final HashMap<String, TableInfo.Column> _columnsTrapGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsTrapGroup.put("trapGroupId", new TableInfo.Column("trapGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapGroup.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapGroup.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapGroup.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrapGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrapGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrapGroup = new TableInfo("TrapGroup", _columnsTrapGroup, _foreignKeysTrapGroup, _indicesTrapGroup);
        // Reads the live TrapGroup table for comparison.
        final TableInfo _existingTrapGroup = TableInfo.read(_db, "TrapGroup");
        if (!_infoTrapGroup.equals(_existingTrapGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "TrapGroup(com.brasara.inventa.database.entities.useraccount.TrapGroup).\n"
                  + " Expected:\n" + _infoTrapGroup + "\n"
                  + " Found:\n" + _existingTrapGroup);
        }
        // The trap join table expects two key columns, trapGroupId first.
        final HashMap<String, TableInfo.Column> _columnsTrapGroupTrapCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsTrapGroupTrapCrossRef.put("trapGroupId", new TableInfo.Column("trapGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapGroupTrapCrossRef.put("trapId", new TableInfo.Column("trapId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrapGroupTrapCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        // One index per join column, matching createAllTables.
        final HashSet<TableInfo.Index> _indicesTrapGroupTrapCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesTrapGroupTrapCrossRef.add(new TableInfo.Index("index_TrapGroupTrapCrossRef_trapGroupId", false, Arrays.asList("trapGroupId"), Arrays.asList("ASC")));
        _indicesTrapGroupTrapCrossRef.add(new TableInfo.Index("index_TrapGroupTrapCrossRef_trapId", false, Arrays.asList("trapId"), Arrays.asList("ASC")));
        final TableInfo _infoTrapGroupTrapCrossRef = new TableInfo("TrapGroupTrapCrossRef", _columnsTrapGroupTrapCrossRef, _foreignKeysTrapGroupTrapCrossRef, _indicesTrapGroupTrapCrossRef);
        // Reads the live trap join table for comparison.
        final TableInfo _existingTrapGroupTrapCrossRef = TableInfo.read(_db, "TrapGroupTrapCrossRef");
        if (!_infoTrapGroupTrapCrossRef.equals(_existingTrapGroupTrapCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "TrapGroupTrapCrossRef(com.brasara.inventa.database.entities.useraccount.TrapGroupTrapCrossRef).\n"
                  + " Expected:\n" + _infoTrapGroupTrapCrossRef + "\n"
                  + " Found:\n" + _existingTrapGroupTrapCrossRef);
        }
        // Eight Animal columns with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsAnimal = new HashMap<String, TableInfo.Column>(8);
        _columnsAnimal.put("animalId", new TableInfo.Column("animalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimal.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimal.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimal.put("colorRGBCode", new TableInfo.Column("colorRGBCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimal.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimal.put("animalSex", new TableInfo.Column("animalSex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimal.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimal.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnimal = new HashSet<TableInfo.ForeignKey>(0);
        // Only one Animal index is expected, so adding a pair index in createAllTables alone would
        // make this check fail.
        final HashSet<TableInfo.Index> _indicesAnimal = new HashSet<TableInfo.Index>(1);
        _indicesAnimal.add(new TableInfo.Index("index_Animal_animalId", false, Arrays.asList("animalId"), Arrays.asList("ASC")));
        final TableInfo _infoAnimal = new TableInfo("Animal", _columnsAnimal, _foreignKeysAnimal, _indicesAnimal);
        // Reads the live Animal table for comparison.
        final TableInfo _existingAnimal = TableInfo.read(_db, "Animal");
        if (!_infoAnimal.equals(_existingAnimal)) {
          return new RoomOpenHelper.ValidationResult(false, "Animal(com.brasara.inventa.database.entities.useraccount.Animal).\n"
                  + " Expected:\n" + _infoAnimal + "\n"
                  + " Found:\n" + _existingAnimal);
        }
        // AnimalGroup expects five columns and no indexes.
        final HashMap<String, TableInfo.Column> _columnsAnimalGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsAnimalGroup.put("animalGroupId", new TableInfo.Column("animalGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimalGroup.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimalGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimalGroup.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimalGroup.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnimalGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnimalGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnimalGroup = new TableInfo("AnimalGroup", _columnsAnimalGroup, _foreignKeysAnimalGroup, _indicesAnimalGroup);
        // Reads the live AnimalGroup table for comparison.
        final TableInfo _existingAnimalGroup = TableInfo.read(_db, "AnimalGroup");
        if (!_infoAnimalGroup.equals(_existingAnimalGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "AnimalGroup(com.brasara.inventa.database.entities.useraccount.AnimalGroup).\n"
                  + " Expected:\n" + _infoAnimalGroup + "\n"
                  + " Found:\n" + _existingAnimalGroup);
        }
        // The animal join table expects animalGroupId at key position 1 and animalId at position
        // 2.
        final HashMap<String, TableInfo.Column> _columnsAnimalGroupAnimalCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsAnimalGroupAnimalCrossRef.put("animalGroupId", new TableInfo.Column("animalGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimalGroupAnimalCrossRef.put("animalId", new TableInfo.Column("animalId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnimalGroupAnimalCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        // One index per join column.
        final HashSet<TableInfo.Index> _indicesAnimalGroupAnimalCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesAnimalGroupAnimalCrossRef.add(new TableInfo.Index("index_AnimalGroupAnimalCrossRef_animalGroupId", false, Arrays.asList("animalGroupId"), Arrays.asList("ASC")));
        _indicesAnimalGroupAnimalCrossRef.add(new TableInfo.Index("index_AnimalGroupAnimalCrossRef_animalId", false, Arrays.asList("animalId"), Arrays.asList("ASC")));
        final TableInfo _infoAnimalGroupAnimalCrossRef = new TableInfo("AnimalGroupAnimalCrossRef", _columnsAnimalGroupAnimalCrossRef, _foreignKeysAnimalGroupAnimalCrossRef, _indicesAnimalGroupAnimalCrossRef);
        // Reads the live animal join table for comparison.
        final TableInfo _existingAnimalGroupAnimalCrossRef = TableInfo.read(_db, "AnimalGroupAnimalCrossRef");
        if (!_infoAnimalGroupAnimalCrossRef.equals(_existingAnimalGroupAnimalCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "AnimalGroupAnimalCrossRef(com.brasara.inventa.database.entities.useraccount.AnimalGroupAnimalCrossRef).\n"
                  + " Expected:\n" + _infoAnimalGroupAnimalCrossRef + "\n"
                  + " Found:\n" + _existingAnimalGroupAnimalCrossRef);
        }
        // Nine Deployment columns. Only id and ownerId are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDeployment = new HashMap<String, TableInfo.Column>(9);
        _columnsDeployment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeployment.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // collarId is nullable and outside the key, matching its CREATE definition.
        _columnsDeployment.put("collarId", new TableInfo.Column("collarId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeployment.put("animalId", new TableInfo.Column("animalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeployment.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeployment.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeployment.put("endReason", new TableInfo.Column("endReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeployment.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeployment.put("animalName", new TableInfo.Column("animalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeployment = new HashSet<TableInfo.ForeignKey>(0);
        // Three expected indexes, on collarId, animalId and ownerId.
        final HashSet<TableInfo.Index> _indicesDeployment = new HashSet<TableInfo.Index>(3);
        _indicesDeployment.add(new TableInfo.Index("index_Deployment_collarId", false, Arrays.asList("collarId"), Arrays.asList("ASC")));
        _indicesDeployment.add(new TableInfo.Index("index_Deployment_animalId", false, Arrays.asList("animalId"), Arrays.asList("ASC")));
        _indicesDeployment.add(new TableInfo.Index("index_Deployment_ownerId", false, Arrays.asList("ownerId"), Arrays.asList("ASC")));
        final TableInfo _infoDeployment = new TableInfo("Deployment", _columnsDeployment, _foreignKeysDeployment, _indicesDeployment);
        // Reads the live Deployment table for comparison.
        final TableInfo _existingDeployment = TableInfo.read(_db, "Deployment");
        if (!_infoDeployment.equals(_existingDeployment)) {
          return new RoomOpenHelper.ValidationResult(false, "Deployment(com.brasara.inventa.database.entities.useraccount.Deployment).\n"
                  + " Expected:\n" + _infoDeployment + "\n"
                  + " Found:\n" + _existingDeployment);
        }
        // Seven UserAccount columns, with no foreign keys and no indexes.
        final HashMap<String, TableInfo.Column> _columnsUserAccount = new HashMap<String, TableInfo.Column>(7);
        // Key position 1 with notNull false matches the CREATE statement, where userAccountId has
        // no NOT NULL. That is what lets a null id be replaced by a new rowid when a row is
        // inserted.
        _columnsUserAccount.put("userAccountId", new TableInfo.Column("userAccountId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("organisation", new TableInfo.Column("organisation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("newsletter", new TableInfo.Column("newsletter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("passwordHash", new TableInfo.Column("passwordHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAccount = new TableInfo("UserAccount", _columnsUserAccount, _foreignKeysUserAccount, _indicesUserAccount);
        // Reads the live UserAccount table for comparison.
        final TableInfo _existingUserAccount = TableInfo.read(_db, "UserAccount");
        if (!_infoUserAccount.equals(_existingUserAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "UserAccount(com.brasara.inventa.database.entities.useraccount.UserAccount).\n"
                  + " Expected:\n" + _infoUserAccount + "\n"
                  + " Found:\n" + _existingUserAccount);
        }
        // Eleven Mortality columns: status plus the ten shared sensor columns.
        final HashMap<String, TableInfo.Column> _columnsMortality = new HashMap<String, TableInfo.Column>(11);
        _columnsMortality.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Like the other sensor tables, idData is a nullable single-column key at position 1.
        _columnsMortality.put("idData", new TableInfo.Column("idData", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortality.put("insertTs", new TableInfo.Column("insertTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortality.put("rawMessageId", new TableInfo.Column("rawMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortality.put("scts", new TableInfo.Column("scts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortality.put("acquisitionTime", new TableInfo.Column("acquisitionTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortality.put("idDevice", new TableInfo.Column("idDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortality.put("idSensor", new TableInfo.Column("idSensor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortality.put("originCode", new TableInfo.Column("originCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortality.put("dataUploadSource", new TableInfo.Column("dataUploadSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortality.put("extendedMessageType", new TableInfo.Column("extendedMessageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMortality = new HashSet<TableInfo.ForeignKey>(0);
        // Three expected indexes: time, device, and time-then-device.
        final HashSet<TableInfo.Index> _indicesMortality = new HashSet<TableInfo.Index>(3);
        _indicesMortality.add(new TableInfo.Index("index_Mortality_acquisitionTime", false, Arrays.asList("acquisitionTime"), Arrays.asList("ASC")));
        _indicesMortality.add(new TableInfo.Index("index_Mortality_idDevice", false, Arrays.asList("idDevice"), Arrays.asList("ASC")));
        _indicesMortality.add(new TableInfo.Index("index_Mortality_acquisitionTime_idDevice", false, Arrays.asList("acquisitionTime", "idDevice"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMortality = new TableInfo("Mortality", _columnsMortality, _foreignKeysMortality, _indicesMortality);
        // Reads the live Mortality table for comparison.
        final TableInfo _existingMortality = TableInfo.read(_db, "Mortality");
        if (!_infoMortality.equals(_existingMortality)) {
          return new RoomOpenHelper.ValidationResult(false, "Mortality(com.brasara.inventa.database.entities.wildlife.Mortality).\n"
                  + " Expected:\n" + _infoMortality + "\n"
                  + " Found:\n" + _existingMortality);
        }
        // Thirteen MortalityImplant columns: three readings plus the ten shared sensor columns.
        final HashMap<String, TableInfo.Column> _columnsMortalityImplant = new HashMap<String, TableInfo.Column>(13);
        _columnsMortalityImplant.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as REAL, so storing temperature with another declared type would fail
        // validation.
        _columnsMortalityImplant.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("reserved", new TableInfo.Column("reserved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("idData", new TableInfo.Column("idData", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("insertTs", new TableInfo.Column("insertTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("rawMessageId", new TableInfo.Column("rawMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("scts", new TableInfo.Column("scts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("acquisitionTime", new TableInfo.Column("acquisitionTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("idDevice", new TableInfo.Column("idDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("idSensor", new TableInfo.Column("idSensor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("originCode", new TableInfo.Column("originCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("dataUploadSource", new TableInfo.Column("dataUploadSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMortalityImplant.put("extendedMessageType", new TableInfo.Column("extendedMessageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMortalityImplant = new HashSet<TableInfo.ForeignKey>(0);
        // The same three indexes as the other sensor tables.
        final HashSet<TableInfo.Index> _indicesMortalityImplant = new HashSet<TableInfo.Index>(3);
        _indicesMortalityImplant.add(new TableInfo.Index("index_MortalityImplant_acquisitionTime", false, Arrays.asList("acquisitionTime"), Arrays.asList("ASC")));
        _indicesMortalityImplant.add(new TableInfo.Index("index_MortalityImplant_idDevice", false, Arrays.asList("idDevice"), Arrays.asList("ASC")));
        _indicesMortalityImplant.add(new TableInfo.Index("index_MortalityImplant_acquisitionTime_idDevice", false, Arrays.asList("acquisitionTime", "idDevice"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMortalityImplant = new TableInfo("MortalityImplant", _columnsMortalityImplant, _foreignKeysMortalityImplant, _indicesMortalityImplant);
        // Reads the live MortalityImplant table for comparison.
        final TableInfo _existingMortalityImplant = TableInfo.read(_db, "MortalityImplant");
        if (!_infoMortalityImplant.equals(_existingMortalityImplant)) {
          return new RoomOpenHelper.ValidationResult(false, "MortalityImplant(com.brasara.inventa.database.entities.wildlife.MortalityImplant).\n"
                  + " Expected:\n" + _infoMortalityImplant + "\n"
                  + " Found:\n" + _existingMortalityImplant);
        }
        // The capacity hint 25 matches the 25 Position columns listed below.
        final HashMap<String, TableInfo.Column> _columnsPosition = new HashMap<String, TableInfo.Column>(25);
        _columnsPosition.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("altitude", new TableInfo.Column("altitude", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("fixType", new TableInfo.Column("fixType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("mortalityStatus", new TableInfo.Column("mortalityStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("mainVoltage", new TableInfo.Column("mainVoltage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("backupVoltage", new TableInfo.Column("backupVoltage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("dop", new TableInfo.Column("dop", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("lightCondition", new TableInfo.Column("lightCondition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("utmEasting", new TableInfo.Column("utmEasting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("utmNorthing", new TableInfo.Column("utmNorthing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("utmZone", new TableInfo.Column("utmZone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // utmLetter is expected as INTEGER, the same as its CREATE definition.
        _columnsPosition.put("utmLetter", new TableInfo.Column("utmLetter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("isValid", new TableInfo.Column("isValid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("idData", new TableInfo.Column("idData", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("insertTs", new TableInfo.Column("insertTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("rawMessageId", new TableInfo.Column("rawMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("scts", new TableInfo.Column("scts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("acquisitionTime", new TableInfo.Column("acquisitionTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("idDevice", new TableInfo.Column("idDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("idSensor", new TableInfo.Column("idSensor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("originCode", new TableInfo.Column("originCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("dataUploadSource", new TableInfo.Column("dataUploadSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("extendedMessageType", new TableInfo.Column("extendedMessageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosition = new HashSet<TableInfo.ForeignKey>(0);
        // Four expected indexes, one more than the other sensor tables because of the device-first
        // pair.
        final HashSet<TableInfo.Index> _indicesPosition = new HashSet<TableInfo.Index>(4);
        _indicesPosition.add(new TableInfo.Index("index_Position_acquisitionTime", false, Arrays.asList("acquisitionTime"), Arrays.asList("ASC")));
        _indicesPosition.add(new TableInfo.Index("index_Position_idDevice", false, Arrays.asList("idDevice"), Arrays.asList("ASC")));
        _indicesPosition.add(new TableInfo.Index("index_Position_acquisitionTime_idDevice", false, Arrays.asList("acquisitionTime", "idDevice"), Arrays.asList("ASC", "ASC")));
        // The column order here, idDevice before acquisitionTime, is what distinguishes this index
        // from the one above it.
        _indicesPosition.add(new TableInfo.Index("index_Position_idDevice_acquisitionTime", false, Arrays.asList("idDevice", "acquisitionTime"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPosition = new TableInfo("Position", _columnsPosition, _foreignKeysPosition, _indicesPosition);
        // Reads the live Position table for comparison.
        final TableInfo _existingPosition = TableInfo.read(_db, "Position");
        if (!_infoPosition.equals(_existingPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "Position(com.brasara.inventa.database.entities.wildlife.Position).\n"
                  + " Expected:\n" + _infoPosition + "\n"
                  + " Found:\n" + _existingPosition);
        }
        // Twelve Proximity columns: rssi and alive plus the ten shared sensor columns.
        final HashMap<String, TableInfo.Column> _columnsProximity = new HashMap<String, TableInfo.Column>(12);
        _columnsProximity.put("rssi", new TableInfo.Column("rssi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("alive", new TableInfo.Column("alive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("idData", new TableInfo.Column("idData", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("insertTs", new TableInfo.Column("insertTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("rawMessageId", new TableInfo.Column("rawMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("scts", new TableInfo.Column("scts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("acquisitionTime", new TableInfo.Column("acquisitionTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("idDevice", new TableInfo.Column("idDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("idSensor", new TableInfo.Column("idSensor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("originCode", new TableInfo.Column("originCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("dataUploadSource", new TableInfo.Column("dataUploadSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProximity.put("extendedMessageType", new TableInfo.Column("extendedMessageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProximity = new HashSet<TableInfo.ForeignKey>(0);
        // The same three sensor indexes.
        final HashSet<TableInfo.Index> _indicesProximity = new HashSet<TableInfo.Index>(3);
        _indicesProximity.add(new TableInfo.Index("index_Proximity_acquisitionTime", false, Arrays.asList("acquisitionTime"), Arrays.asList("ASC")));
        _indicesProximity.add(new TableInfo.Index("index_Proximity_idDevice", false, Arrays.asList("idDevice"), Arrays.asList("ASC")));
        _indicesProximity.add(new TableInfo.Index("index_Proximity_acquisitionTime_idDevice", false, Arrays.asList("acquisitionTime", "idDevice"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoProximity = new TableInfo("Proximity", _columnsProximity, _foreignKeysProximity, _indicesProximity);
        // Reads the live Proximity table for comparison.
        final TableInfo _existingProximity = TableInfo.read(_db, "Proximity");
        if (!_infoProximity.equals(_existingProximity)) {
          return new RoomOpenHelper.ValidationResult(false, "Proximity(com.brasara.inventa.database.entities.wildlife.Proximity).\n"
                  + " Expected:\n" + _infoProximity + "\n"
                  + " Found:\n" + _existingProximity);
        }
        // Twelve Separation columns: received and alive plus the ten shared sensor columns.
        final HashMap<String, TableInfo.Column> _columnsSeparation = new HashMap<String, TableInfo.Column>(12);
        _columnsSeparation.put("received", new TableInfo.Column("received", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("alive", new TableInfo.Column("alive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("idData", new TableInfo.Column("idData", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("insertTs", new TableInfo.Column("insertTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("rawMessageId", new TableInfo.Column("rawMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("scts", new TableInfo.Column("scts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("acquisitionTime", new TableInfo.Column("acquisitionTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("idDevice", new TableInfo.Column("idDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("idSensor", new TableInfo.Column("idSensor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("originCode", new TableInfo.Column("originCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("dataUploadSource", new TableInfo.Column("dataUploadSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeparation.put("extendedMessageType", new TableInfo.Column("extendedMessageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeparation = new HashSet<TableInfo.ForeignKey>(0);
        // The same three sensor indexes.
        final HashSet<TableInfo.Index> _indicesSeparation = new HashSet<TableInfo.Index>(3);
        _indicesSeparation.add(new TableInfo.Index("index_Separation_acquisitionTime", false, Arrays.asList("acquisitionTime"), Arrays.asList("ASC")));
        _indicesSeparation.add(new TableInfo.Index("index_Separation_idDevice", false, Arrays.asList("idDevice"), Arrays.asList("ASC")));
        _indicesSeparation.add(new TableInfo.Index("index_Separation_acquisitionTime_idDevice", false, Arrays.asList("acquisitionTime", "idDevice"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSeparation = new TableInfo("Separation", _columnsSeparation, _foreignKeysSeparation, _indicesSeparation);
        // Reads the live Separation table for comparison.
        final TableInfo _existingSeparation = TableInfo.read(_db, "Separation");
        if (!_infoSeparation.equals(_existingSeparation)) {
          return new RoomOpenHelper.ValidationResult(false, "Separation(com.brasara.inventa.database.entities.wildlife.Separation).\n"
                  + " Expected:\n" + _infoSeparation + "\n"
                  + " Found:\n" + _existingSeparation);
        }
        // Fourteen TrapEvent columns: four readings plus the ten shared sensor columns.
        final HashMap<String, TableInfo.Column> _columnsTrapEvent = new HashMap<String, TableInfo.Column>(14);
        _columnsTrapEvent.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("triggered", new TableInfo.Column("triggered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("timeSinceTrigger", new TableInfo.Column("timeSinceTrigger", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("remainingLifetime", new TableInfo.Column("remainingLifetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("idData", new TableInfo.Column("idData", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("insertTs", new TableInfo.Column("insertTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("rawMessageId", new TableInfo.Column("rawMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("scts", new TableInfo.Column("scts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("acquisitionTime", new TableInfo.Column("acquisitionTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("idDevice", new TableInfo.Column("idDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("idSensor", new TableInfo.Column("idSensor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("originCode", new TableInfo.Column("originCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("dataUploadSource", new TableInfo.Column("dataUploadSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrapEvent.put("extendedMessageType", new TableInfo.Column("extendedMessageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrapEvent = new HashSet<TableInfo.ForeignKey>(0);
        // The same three sensor indexes.
        final HashSet<TableInfo.Index> _indicesTrapEvent = new HashSet<TableInfo.Index>(3);
        _indicesTrapEvent.add(new TableInfo.Index("index_TrapEvent_acquisitionTime", false, Arrays.asList("acquisitionTime"), Arrays.asList("ASC")));
        _indicesTrapEvent.add(new TableInfo.Index("index_TrapEvent_idDevice", false, Arrays.asList("idDevice"), Arrays.asList("ASC")));
        _indicesTrapEvent.add(new TableInfo.Index("index_TrapEvent_acquisitionTime_idDevice", false, Arrays.asList("acquisitionTime", "idDevice"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTrapEvent = new TableInfo("TrapEvent", _columnsTrapEvent, _foreignKeysTrapEvent, _indicesTrapEvent);
        // Reads the live TrapEvent table for comparison.
        final TableInfo _existingTrapEvent = TableInfo.read(_db, "TrapEvent");
        if (!_infoTrapEvent.equals(_existingTrapEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "TrapEvent(com.brasara.inventa.database.entities.wildlife.TrapEvent).\n"
                  + " Expected:\n" + _infoTrapEvent + "\n"
                  + " Found:\n" + _existingTrapEvent);
        }
        // Thirteen VaginalImplant columns: three readings plus the ten shared sensor columns.
        final HashMap<String, TableInfo.Column> _columnsVaginalImplant = new HashMap<String, TableInfo.Column>(13);
        _columnsVaginalImplant.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("expelled", new TableInfo.Column("expelled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("activityLevel", new TableInfo.Column("activityLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("idData", new TableInfo.Column("idData", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("insertTs", new TableInfo.Column("insertTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("rawMessageId", new TableInfo.Column("rawMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("scts", new TableInfo.Column("scts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("acquisitionTime", new TableInfo.Column("acquisitionTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("idDevice", new TableInfo.Column("idDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("idSensor", new TableInfo.Column("idSensor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("originCode", new TableInfo.Column("originCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("dataUploadSource", new TableInfo.Column("dataUploadSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaginalImplant.put("extendedMessageType", new TableInfo.Column("extendedMessageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVaginalImplant = new HashSet<TableInfo.ForeignKey>(0);
        // The same three sensor indexes.
        final HashSet<TableInfo.Index> _indicesVaginalImplant = new HashSet<TableInfo.Index>(3);
        _indicesVaginalImplant.add(new TableInfo.Index("index_VaginalImplant_acquisitionTime", false, Arrays.asList("acquisitionTime"), Arrays.asList("ASC")));
        _indicesVaginalImplant.add(new TableInfo.Index("index_VaginalImplant_idDevice", false, Arrays.asList("idDevice"), Arrays.asList("ASC")));
        _indicesVaginalImplant.add(new TableInfo.Index("index_VaginalImplant_acquisitionTime_idDevice", false, Arrays.asList("acquisitionTime", "idDevice"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoVaginalImplant = new TableInfo("VaginalImplant", _columnsVaginalImplant, _foreignKeysVaginalImplant, _indicesVaginalImplant);
        // Reads the live VaginalImplant table for comparison.
        final TableInfo _existingVaginalImplant = TableInfo.read(_db, "VaginalImplant");
        if (!_infoVaginalImplant.equals(_existingVaginalImplant)) {
          return new RoomOpenHelper.ValidationResult(false, "VaginalImplant(com.brasara.inventa.database.entities.wildlife.VaginalImplant).\n"
                  + " Expected:\n" + _infoVaginalImplant + "\n"
                  + " Found:\n" + _existingVaginalImplant);
        }
        // Temp_Id expects a single nullable key column and nothing else.
        final HashMap<String, TableInfo.Column> _columnsTemp_Id = new HashMap<String, TableInfo.Column>(1);
        _columnsTemp_Id.put("idData", new TableInfo.Column("idData", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemp_Id = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemp_Id = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemp_Id = new TableInfo("Temp_Id", _columnsTemp_Id, _foreignKeysTemp_Id, _indicesTemp_Id);
        // Reads the live Temp_Id table for comparison.
        final TableInfo _existingTemp_Id = TableInfo.read(_db, "Temp_Id");
        if (!_infoTemp_Id.equals(_existingTemp_Id)) {
          return new RoomOpenHelper.ValidationResult(false, "Temp_Id(com.brasara.inventa.database.entities.Temp_Id).\n"
                  + " Expected:\n" + _infoTemp_Id + "\n"
                  + " Found:\n" + _existingTemp_Id);
        }
        // Eight DownloadMetadata columns. The first four form the key.
        final HashMap<String, TableInfo.Column> _columnsDownloadMetadata = new HashMap<String, TableInfo.Column>(8);
        // Key positions 1 to 4 follow the order in PRIMARY KEY(dataEventName, id, sourceType,
        // useraccountId).
        _columnsDownloadMetadata.put("dataEventName", new TableInfo.Column("dataEventName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadMetadata.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadMetadata.put("sourceType", new TableInfo.Column("sourceType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadMetadata.put("useraccountId", new TableInfo.Column("useraccountId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        // The bookkeeping columns after the key are nullable INTEGER columns outside it.
        _columnsDownloadMetadata.put("afterDate", new TableInfo.Column("afterDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadMetadata.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadMetadata.put("greatestId", new TableInfo.Column("greatestId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadMetadata.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadMetadata = new TableInfo("DownloadMetadata", _columnsDownloadMetadata, _foreignKeysDownloadMetadata, _indicesDownloadMetadata);
        // Reads the live DownloadMetadata table for comparison.
        final TableInfo _existingDownloadMetadata = TableInfo.read(_db, "DownloadMetadata");
        if (!_infoDownloadMetadata.equals(_existingDownloadMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadMetadata(com.brasara.inventa.database.entities.DownloadMetadata).\n"
                  + " Expected:\n" + _infoDownloadMetadata + "\n"
                  + " Found:\n" + _existingDownloadMetadata);
        }
        // Six UserPreferences columns with no indexes.
        final HashMap<String, TableInfo.Column> _columnsUserPreferences = new HashMap<String, TableInfo.Column>(6);
        _columnsUserPreferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL but at key position 0, because only id is in the key.
        _columnsUserPreferences.put("userAccountId", new TableInfo.Column("userAccountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferences.put("newestMarkerIcon", new TableInfo.Column("newestMarkerIcon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferences.put("newestMarkerColor", new TableInfo.Column("newestMarkerColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferences.put("oldestMarkerIcon", new TableInfo.Column("oldestMarkerIcon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferences.put("oldestMarkerColor", new TableInfo.Column("oldestMarkerColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPreferences = new TableInfo("UserPreferences", _columnsUserPreferences, _foreignKeysUserPreferences, _indicesUserPreferences);
        // Reads the live UserPreferences table for comparison.
        final TableInfo _existingUserPreferences = TableInfo.read(_db, "UserPreferences");
        if (!_infoUserPreferences.equals(_existingUserPreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "UserPreferences(com.brasara.inventa.database.entities.useraccount.UserPreferences).\n"
                  + " Expected:\n" + _infoUserPreferences + "\n"
                  + " Found:\n" + _existingUserPreferences);
        }
        // Reached only when all 21 tables match, so the file is accepted with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6fecae958b7394504b3f3c614bd71f72", "6e34004dc2efdf299dd023c5f9aaf5c3");
    // The builder ties the file name from config to the RoomOpenHelper callback. A null name, when
    // allowed, gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in config decides which SQLite open-helper implementation is built
    // around this configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker the base class uses to tell observers which tables changed after a write.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty: no table here is FTS-backed, so no shadow-table mapping is needed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty: no database views are declared, so no view needs mapping to its tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the tables whose writes are tracked, the same 21 as createAllTables. A table added to
    // the schema but not here would change without notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Collar","CollarGroup","CollarGroupCollarCrossRef","Trap","TrapGroup","TrapGroupTrapCrossRef","Animal","AnimalGroup","AnimalGroupAnimalCrossRef","Deployment","UserAccount","Mortality","MortalityImplant","Position","Proximity","Separation","TrapEvent","VaginalImplant","Temp_Id","DownloadMetadata","UserPreferences");
  }

  // Deletes every row from the 21 app tables in one transaction and then compacts the file. The
  // schema and room_master_table are kept, so the next open still validates.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here can trigger creation or migration if the file has not
    // been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class's transaction methods rather than the raw handle, so the base
      // class's own begin and end steps run. The deletes then commit together or not at all.
      super.beginTransaction();
      // No foreign keys are declared on any table, so the deletion order does not matter to
      // SQLite.
      _db.execSQL("DELETE FROM `Collar`");
      _db.execSQL("DELETE FROM `CollarGroup`");
      _db.execSQL("DELETE FROM `CollarGroupCollarCrossRef`");
      _db.execSQL("DELETE FROM `Trap`");
      _db.execSQL("DELETE FROM `TrapGroup`");
      _db.execSQL("DELETE FROM `TrapGroupTrapCrossRef`");
      _db.execSQL("DELETE FROM `Animal`");
      _db.execSQL("DELETE FROM `AnimalGroup`");
      _db.execSQL("DELETE FROM `AnimalGroupAnimalCrossRef`");
      _db.execSQL("DELETE FROM `Deployment`");
      _db.execSQL("DELETE FROM `UserAccount`");
      _db.execSQL("DELETE FROM `Mortality`");
      _db.execSQL("DELETE FROM `MortalityImplant`");
      _db.execSQL("DELETE FROM `Position`");
      _db.execSQL("DELETE FROM `Proximity`");
      _db.execSQL("DELETE FROM `Separation`");
      _db.execSQL("DELETE FROM `TrapEvent`");
      _db.execSQL("DELETE FROM `VaginalImplant`");
      _db.execSQL("DELETE FROM `Temp_Id`");
      _db.execSQL("DELETE FROM `DownloadMetadata`");
      _db.execSQL("DELETE FROM `UserPreferences`");
      // Marks the transaction for commit. If any DELETE threw before this point, the rows removed
      // earlier are restored when the transaction ends.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, then the maintenance steps below run in both cases, including after
      // a failure.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages back into the main file. The returned
      // cursor is closed at once, because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so the base class
  // can check that those converters were supplied. The map has ten entries, one per DAO; tables
  // without a DAO here have none.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new HashMap is built on each call. Nothing in this class caches it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from the DAO implementation class, so a change to a DAO's
    // converters is picked up here without editing this map.
    _typeConvertersMap.put(UserAccountDAO.class, UserAccountDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MortalityDAO.class, MortalityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MortalityImplantDAO.class, MortalityImplantDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PositionDAO.class, PositionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProximityDAO.class, ProximityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeparationDAO.class, SeparationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrapEventDAO.class, TrapEventDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(VaginalImplantDAO.class, VaginalImplantDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(Temp_IdDAO.class, Temp_IdDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadMetadataDAO.class, DownloadMetadataDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are required, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty, mutable set; with no specs, there is nothing for the base class to instantiate.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared. Version changes rely on migrations in config or on the
  // destructive path in dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The spec map argument is not read, because the list stays empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the single UserAccountDAO for this database. Double-checked locking makes later calls
  // skip the lock, and the lock stops two threads from each creating an instance on the first
  // call.
  @Override
  public UserAccountDAO userAccountDAO() {
    // Fast path: once the field is set, the volatile read returns it without locking.
    if (_userAccountDAO != null) {
      return _userAccountDAO;
    } else {
      // Locks on the database object itself, the same monitor as the other nine getters, so
      // first-time creation of different DAOs also waits in turn.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO while this
        // one waited.
        if(_userAccountDAO == null) {
          // The DAO receives this database object, which it uses for its queries.
          _userAccountDAO = new UserAccountDAO_Impl(this);
        }
        // Returned from inside the lock, so the caller gets the instance either this thread or
        // another thread created.
        return _userAccountDAO;
      }
    }
  }

  // Returns the single MortalityDAO for this database, using the same double-checked pattern as
  // userAccountDAO.
  @Override
  public MortalityDAO mortalityDAO() {
    // Avoids the lock after the first successful creation.
    if (_mortalityDAO != null) {
      return _mortalityDAO;
    } else {
      // Shares its monitor with the other getters.
      synchronized(this) {
        // Re-checked under the lock to avoid a second instance.
        if(_mortalityDAO == null) {
          // Built with this database object.
          _mortalityDAO = new MortalityDAO_Impl(this);
        }
        return _mortalityDAO;
      }
    }
  }

  // Returns the single MortalityImplantDAO, created on first call under the database's monitor.
  @Override
  public MortalityImplantDAO mortalityImplantDAO() {
    // Unlocked read of the volatile cache.
    if (_mortalityImplantDAO != null) {
      return _mortalityImplantDAO;
    } else {
      synchronized(this) {
        // A second check inside the lock means only the first thread to get here creates the
        // object.
        if(_mortalityImplantDAO == null) {
          // Built with this database object.
          _mortalityImplantDAO = new MortalityImplantDAO_Impl(this);
        }
        return _mortalityImplantDAO;
      }
    }
  }

  // Returns the single PositionDAO, created lazily as above.
  @Override
  public PositionDAO positionDAO() {
    // Returns the cached instance without locking.
    if (_positionDAO != null) {
      return _positionDAO;
    } else {
      synchronized(this) {
        // Re-checked under the lock.
        if(_positionDAO == null) {
          // Built with this database object.
          _positionDAO = new PositionDAO_Impl(this);
        }
        return _positionDAO;
      }
    }
  }

  // Returns the single ProximityDAO, created lazily under the shared monitor.
  @Override
  public ProximityDAO proximityDAO() {
    // Fast path on the volatile field.
    if (_proximityDAO != null) {
      return _proximityDAO;
    } else {
      synchronized(this) {
        // Re-checked under the lock.
        if(_proximityDAO == null) {
          // Built with this database object.
          _proximityDAO = new ProximityDAO_Impl(this);
        }
        return _proximityDAO;
      }
    }
  }

  // Returns the single SeparationDAO, created lazily under the shared monitor.
  @Override
  public SeparationDAO separationDAO() {
    // Fast path on the volatile field.
    if (_separationDAO != null) {
      return _separationDAO;
    } else {
      synchronized(this) {
        // Re-checked under the lock.
        if(_separationDAO == null) {
          // Built with this database object.
          _separationDAO = new SeparationDAO_Impl(this);
        }
        return _separationDAO;
      }
    }
  }

  // Returns the single TrapEventDAO, created lazily under the shared monitor.
  @Override
  public TrapEventDAO trapEventDAO() {
    // Fast path on the volatile field.
    if (_trapEventDAO != null) {
      return _trapEventDAO;
    } else {
      synchronized(this) {
        // Re-checked under the lock.
        if(_trapEventDAO == null) {
          // Built with this database object.
          _trapEventDAO = new TrapEventDAO_Impl(this);
        }
        return _trapEventDAO;
      }
    }
  }

  // Returns the single VaginalImplantDAO, created lazily under the shared monitor.
  @Override
  public VaginalImplantDAO vaginalImplantDAO() {
    // Fast path on the volatile field.
    if (_vaginalImplantDAO != null) {
      return _vaginalImplantDAO;
    } else {
      synchronized(this) {
        // Re-checked under the lock.
        if(_vaginalImplantDAO == null) {
          // Built with this database object.
          _vaginalImplantDAO = new VaginalImplantDAO_Impl(this);
        }
        return _vaginalImplantDAO;
      }
    }
  }

  // Returns the single Temp_IdDAO and caches it in _tempIdDAO, whose name differs from this
  // getter's.
  @Override
  public Temp_IdDAO temp_idDAO() {
    // Fast path on the volatile field.
    if (_tempIdDAO != null) {
      return _tempIdDAO;
    } else {
      synchronized(this) {
        // Re-checked under the lock.
        if(_tempIdDAO == null) {
          // Built with this database object.
          _tempIdDAO = new Temp_IdDAO_Impl(this);
        }
        return _tempIdDAO;
      }
    }
  }

  // Returns the single DownloadMetadataDAO, created lazily under the shared monitor.
  @Override
  public DownloadMetadataDAO downloadMetadataDAO() {
    // Fast path on the volatile field.
    if (_downloadMetadataDAO != null) {
      return _downloadMetadataDAO;
    } else {
      synchronized(this) {
        // Re-checked under the lock.
        if(_downloadMetadataDAO == null) {
          // Built with this database object.
          _downloadMetadataDAO = new DownloadMetadataDAO_Impl(this);
        }
        return _downloadMetadataDAO;
      }
    }
  }
}
