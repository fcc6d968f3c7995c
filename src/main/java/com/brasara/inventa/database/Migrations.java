/*
 * Upgrades the app's Room SQLite schema one version at a time from 1 to 19. Each Migration
 * constant holds the SQL for exactly one version step, and the MIGRATIONS array collects all
 * eighteen in order. Early steps rescale timestamps, renumber code columns and add columns. Steps
 * 9→10, 11→12 and 15→16 rebuild most tables: they create a replacement, copy rows across with
 * renamed or converted columns, drop the old table and rename the replacement. Within one migrate
 * method, statements often read columns that later statements of the same method remove, so their
 * order matters. The one outside type used, UpdateObjectSourceType, supplies the text written into
 * sourceType columns.
 */
package com.brasara.inventa.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brasara.inventa.repository.UpdateObjectSourceType;

/**
 * Holds only static constants and keeps no state between calls. The two version numbers given to
 * each Migration are what Room matches against the stored database version when it picks which
 * steps to run.
 */
public class Migrations {

    /**
     * Rescales stored time values. Acquisition, reception, creation and update times shrink by a
     * factor of 1000, and deployment dates by 86,400,000. Step 15→16 later compares
     * acquisitionTime with strftime('%s','now'), which is the current time in whole seconds, so
     * from this version on those columns are treated as seconds.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // For an integer value, SQLite's integer division truncates, so 1,700,000,123,456
            // becomes 1,700,000,123; a NULL stays NULL. Running this division a second time would
            // shrink the values again, so it belongs only to the 1→2 step.
            database.execSQL("UPDATE Mortality SET acquisitionTime = acquisitionTime/1000");
            database.execSQL("UPDATE MortalityImplant SET acquisitionTime = acquisitionTime/1000");
            database.execSQL("UPDATE Position SET acquisitionTime = acquisitionTime/1000");
            database.execSQL("UPDATE Proximity SET acquisitionTime = acquisitionTime/1000");
            database.execSQL("UPDATE Separation SET acquisitionTime = acquisitionTime/1000");
            database.execSQL("UPDATE TrapEvent SET acquisitionTime = acquisitionTime/1000");
            database.execSQL("UPDATE VaginalImplant SET acquisitionTime = acquisitionTime/1000");

            // LastReception and Collar each carry their own lastReception column, and both are
            // scaled so the two stay in the same unit.
            database.execSQL("UPDATE LastReception SET lastReception = lastReception/1000");

            // Animal's two timestamps are converted in separate statements. Each statement touches
            // only its own column, so their order does not matter.
            database.execSQL("UPDATE Animal SET creationTimestamp = creationTimestamp/1000");
            database.execSQL("UPDATE Animal SET updateTimestamp = updateTimestamp/1000");

            // Collar's copy of the reception time is divided like the LastReception table's above.
            database.execSQL("UPDATE Collar SET lastReception = lastReception/1000");

            // 1000*60*60*24 is 86,400,000, the number of milliseconds in a day. A startDate of
            // 172,800,000 becomes 2, so the column now counts whole days from the same origin, and
            // any remainder within a day is discarded.
            database.execSQL("UPDATE Deployment SET startDate = startDate/(1000*60*60*24)");
            database.execSQL("UPDATE Deployment SET endDate = endDate/(1000*60*60*24)");
        }
    };

    /**
     * Adds a bookkeeping table keyed by the pair of tableName and collarId, so each pair can have
     * at most one row. afterDate, beforeDate and count are nullable, and the table starts empty
     * because nothing is inserted here.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // IF NOT EXISTS keeps the statement from failing when the table is already present; in
            // that case its existing rows are left as they are.
            database.execSQL("CREATE TABLE IF NOT EXISTS DownloadMetadata " +
                    "(`tableName` TEXT NOT NULL, " +
                    "`collarId` INTEGER NOT NULL, " +
                    "`afterDate` INTEGER, " +
                    "`beforeDate` INTEGER, " +
                    "`count` INTEGER, " +
                    "PRIMARY KEY(`tableName`, `collarId`))");
        }
    };

    /**
     * Creates CollarColor, keyed by collarId, and fills it with one generated colour string per
     * existing collar.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `CollarColor` (" +
                    "`collarId` INTEGER NOT NULL, " +
                    "`colorRGBCode` TEXT, " +
                    "PRIMARY KEY(`collarId`))");
            // printf writes three numbers as two-digit uppercase hex, so components 26, 43 and 60
            // give '#1A2B3C'. abs(random()) % 255 keeps each component in 0..254, and random() is
            // evaluated once per component per row, so collars get independent colours. INSERT OR
            // IGNORE skips any collarId that already has a row, whether from a leftover table or
            // from a collarId repeated in Collar.
            database.execSQL("INSERT OR IGNORE INTO CollarColor " +
                    "SELECT collarId, printf('#%02X%02X%02X', " +
                    "(abs(random()) % 255), " +
                    "(abs(random()) % 255), " +
                    "(abs(random()) % 255)) " +
                    "FROM Collar");
        }
    };

    /**
     * Renumbers Collar.comTypeId codes and then drops the ComType table, so the codes no longer
     * have a table in this database to join against.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The statements run in this order so that no row moves twice: no statement's target
            // value is the source value of a later statement. Take old code 4: the first two
            // statements skip it, the third sets it to 2, and the fourth matches only 5. If 5→4
            // ran before 4→2, an old 5 would become 4 and then 2. Code 3 and any unlisted value
            // stay unchanged.
            database.execSQL("UPDATE `Collar` SET `comTypeId` = 0 WHERE `comTypeId` = 1");
            database.execSQL("UPDATE `Collar` SET `comTypeId` = 1 WHERE `comTypeId` = 2");
            database.execSQL("UPDATE `Collar` SET `comTypeId` = 2 WHERE `comTypeId` = 4");
            database.execSQL("UPDATE `Collar` SET `comTypeId` = 4 WHERE `comTypeId` = 5");
            database.execSQL("DROP TABLE IF EXISTS ComType");
        }
    };

    /**
     * Shifts Animal.animalSexId codes 1, 2 and 3 down to 0, 1 and 2, then drops the AnimalSex
     * table.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Ascending order keeps each row from shifting twice. An old 2 becomes 1 in the second
            // statement, and the third statement then matches only rows that were 3. Run in
            // reverse order, an old 3 would pass through 2 and 1 and end at 0.
            database.execSQL("UPDATE `Animal` SET `animalSexId` = 0 WHERE `animalSexId` = 1");
            database.execSQL("UPDATE `Animal` SET `animalSexId` = 1 WHERE `animalSexId` = 2");
            database.execSQL("UPDATE `Animal` SET `animalSexId` = 2 WHERE `animalSexId` = 3");
            database.execSQL("DROP TABLE IF EXISTS AnimalSex");
        }
    };

    /**
     * ADD COLUMN leaves the new column NULL in every existing row, so scts and
     * Position.temperature are NULL for all data stored before this version.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Mortality` ADD COLUMN `scts` INTEGER");
            database.execSQL("ALTER TABLE `MortalityImplant` ADD COLUMN `scts` INTEGER");
            database.execSQL("ALTER TABLE `Position` ADD COLUMN `scts` INTEGER");
            // Position is the only table here that also gains temperature; 9→10 and 11→12 carry it
            // along, and 15→16 keeps it too.
            database.execSQL("ALTER TABLE `Position` ADD COLUMN `temperature` REAL");
            database.execSQL("ALTER TABLE `Proximity` ADD COLUMN `scts` INTEGER");
            database.execSQL("ALTER TABLE `Separation` ADD COLUMN `scts` INTEGER");
            database.execSQL("ALTER TABLE `TrapEvent` ADD COLUMN `scts` INTEGER");
            database.execSQL("ALTER TABLE `VaginalImplant` ADD COLUMN `scts` INTEGER");
        }
    };

    /**
     * Replaces the separate CollarColor table with a colorRGBCode column on Collar, and adds
     * light-condition and UTM columns to Position.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The table is dropped without copying its values anywhere, so every existing collar
            // has a NULL colorRGBCode after this step.
            database.execSQL("DROP TABLE IF EXISTS CollarColor");
            database.execSQL("ALTER TABLE `Collar` ADD COLUMN `colorRGBCode` TEXT");

            // These five columns are NULL for existing positions. 15→16 later rounds the REAL
            // easting and northing to integers and replaces utmLetter with its character code.
            database.execSQL("ALTER TABLE `Position` ADD COLUMN `lightCondition` TEXT");
            database.execSQL("ALTER TABLE `Position` ADD COLUMN `utmEasting` REAL");
            database.execSQL("ALTER TABLE `Position` ADD COLUMN `utmNorthing` REAL");
            database.execSQL("ALTER TABLE `Position` ADD COLUMN `utmZone` INTEGER");
            database.execSQL("ALTER TABLE `Position` ADD COLUMN `utmLetter` TEXT");
        }
    };

    /**
     * Blanks three columns in every row and makes each trap event's acquisitionTime equal to its
     * scts.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // There is no WHERE clause, so every row is cleared. The columns themselves remain
            // until later rebuilds leave them out: collarKey and utcCorrectionInHours in 9→10, and
            // fax in 11→12.
            database.execSQL("UPDATE `Collar` SET collarKey = NULL");

            database.execSQL("UPDATE `Animal` SET utcCorrectionInHours = NULL");

            database.execSQL("UPDATE `UserAccount` SET fax = NULL");

            // Rows whose scts is NULL, including every row stored before 6→7 added that column,
            // end up with a NULL acquisitionTime.
            database.execSQL("UPDATE `TrapEvent` SET acquisitionTime = scts");
        }
    };

    /**
     * Changes how records point at collars. The logging tables switch from collarId to the
     * collar's serialNo, and the two bookkeeping tables gain sourceType and a user account in
     * their key. Collar, Animal, Deployment and the two group tables get composite (id, ownerId)
     * primary keys. Every table goes through create, copy, drop and rename, because SQLite's ALTER
     * TABLE cannot change a column's type or a table's primary key.
     */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The widened key lets one tableName and id hold separate timestamps for each source
            // type and user account.
            database.execSQL("CREATE TABLE IF NOT EXISTS `WebserviceCheckTimestamp_TEMP` (" +
                    "`tableName` TEXT NOT NULL, " +
                    "`id` INTEGER NOT NULL, " +
                    "`timestamp` INTEGER NOT NULL, " +
                    "`sourceType` TEXT NOT NULL, " +
                    "`useraccountId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`tableName`, `id`, `sourceType`, `useraccountId`))");
            // UpdateObjectSourceType.COLLAR.name() is spliced into the SQL as a quoted literal, so
            // every migrated row gets that constant's name as its sourceType. The inner join on
            // collarId swaps in the collar's serialNo as id and its ownerId as useraccountId. Rows
            // whose collarId matches no Collar row are not copied.
            database.execSQL("INSERT INTO WebserviceCheckTimestamp_TEMP " +
                    "(tableName, id, timestamp, sourceType, useraccountId) " +
                    "SELECT w.tableName, c.serialNo, w.timestamp, '" + UpdateObjectSourceType.COLLAR.name() + "', c.ownerId " +
                    "FROM WebserviceCheckTimestamp w " +
                    "JOIN Collar c USING(collarId)");
            // The old table is dropped only after the INSERT has read it. The rename then gives
            // the new table the name that the later steps use.
            database.execSQL("DROP TABLE WebserviceCheckTimestamp");
            database.execSQL("ALTER TABLE WebserviceCheckTimestamp_TEMP RENAME TO WebserviceCheckTimestamp");

            // Rekeyed the same way as WebserviceCheckTimestamp, with an extra greatestId column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadMetadata_TEMP` (" +
                    "`tableName` TEXT NOT NULL, " +
                    "`id` INTEGER NOT NULL, " +
                    "`sourceType` TEXT NOT NULL, " +
                    "`useraccountId` INTEGER NOT NULL, " +
                    "`afterDate` INTEGER, " +
                    "`beforeDate` INTEGER, " +
                    "`count` INTEGER, " +
                    "`greatestId` INTEGER, " +
                    "PRIMARY KEY(`tableName`, `id`, `sourceType`, `useraccountId`))");
            // afterDate, beforeDate and count are copied unchanged, and greatestId is NULL for
            // every migrated row. Only the key columns are rewritten from the joined Collar row.
            database.execSQL("INSERT INTO DownloadMetadata_TEMP " +
                    "(tableName, id, sourceType, useraccountId, afterDate, beforeDate, count, greatestId) " +
                    "SELECT d.tableName, d.collarId, '" + UpdateObjectSourceType.COLLAR.name() + "', c.ownerId, d.afterDate, d.beforeDate, d.count, NULL " +
                    "FROM DownloadMetadata d " +
                    "JOIN Collar c USING(collarId)");
            database.execSQL("DROP TABLE DownloadMetadata");
            database.execSQL("ALTER TABLE DownloadMetadata_TEMP RENAME TO DownloadMetadata");

            // serialNo is now the only key column, so at most one reception row per serial number
            // can exist.
            database.execSQL("CREATE TABLE IF NOT EXISTS `LastReception_TEMP` (" +
                    "`serialNo` INTEGER, " +
                    "`lastReception` INTEGER, " +
                    "`eventType` TEXT, " +
                    "PRIMARY KEY(`serialNo`))");
            // INSERT OR IGNORE keeps the first row inserted for each serialNo and silently drops
            // the rest, for example when two collarIds share a serial number. The join leaves out
            // rows with no matching collar.
            database.execSQL("INSERT OR IGNORE INTO LastReception_TEMP (serialNo, lastReception, eventType) " +
                    "SELECT c.serialNo, l.lastReception, l.eventType " +
                    "FROM LastReception l " +
                    "JOIN Collar c USING(collarId)");
            database.execSQL("DROP TABLE LastReception");
            database.execSQL("ALTER TABLE LastReception_TEMP RENAME TO LastReception");

            // All seven logging tables get the same treatment. serialNo replaces collarId and is
            // NOT NULL, id stays the sole primary key, and three indices are built after the
            // rename.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Mortality_TEMP` (" +
                    "`serialNo` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`idKind` INTEGER, " +
                    "PRIMARY KEY(`id`))");
            // OR IGNORE skips a row instead of failing the statement when its id repeats one
            // already copied. It also skips a row when the joined collar's serialNo is NULL, since
            // IGNORE applies to the NOT NULL constraint as well.
            database.execSQL("INSERT OR IGNORE INTO Mortality_TEMP " +
                    "(serialNo, acquisitionTime, scts, id, idKind) " +
                    "SELECT c.serialNo, m.acquisitionTime, m.scts, m.id, m.idKind " +
                    "FROM Mortality m " +
                    "JOIN Collar c USING(collarId)");
            database.execSQL("DROP TABLE Mortality");
            database.execSQL("ALTER TABLE Mortality_TEMP RENAME TO Mortality");
            // The indices come after the rename because DROP TABLE removed the old table's indices
            // and the new table was created without any. Once migrations finish, Room checks the
            // resulting schema, indices included, against its entity definitions, so these names
            // and column lists must match them exactly.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_acquisitionTime` ON `Mortality` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_serialNo` ON `Mortality` (`serialNo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_acquisitionTime_serialNo` ON `Mortality` (`acquisitionTime`, `serialNo`)");

            // Same pattern as Mortality, keeping the implant's transmitter, heart rate and
            // temperature columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `MortalityImplant_TEMP` (" +
                    "`serialNo` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`idTransmitter` INTEGER, " +
                    "`heartRate` INTEGER, " +
                    "`temperature` REAL, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT OR IGNORE INTO MortalityImplant_TEMP " +
                    "(serialNo, acquisitionTime, scts, id, idTransmitter, heartRate, temperature) " +
                    "SELECT c.serialNo, mi.acquisitionTime, mi.scts, mi.id, mi.idTransmitter, mi.heartRate, mi.temperature " +
                    "FROM MortalityImplant mi " +
                    "JOIN Collar c USING(collarId)");
            database.execSQL("DROP TABLE MortalityImplant");
            database.execSQL("ALTER TABLE MortalityImplant_TEMP RENAME TO MortalityImplant");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_acquisitionTime` ON `MortalityImplant` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_serialNo` ON `MortalityImplant` (`serialNo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_acquisitionTime_serialNo` ON `MortalityImplant` (`acquisitionTime`, `serialNo`)");

            // Position keeps every column added in earlier steps, including temperature,
            // lightCondition and the five UTM fields, so only the collar reference changes.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Position_TEMP` (" +
                    "`serialNo` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`latitude` REAL, " +
                    "`longitude` REAL, " +
                    "`height` INTEGER, " +
                    "`idFixType` INTEGER, " +
                    "`idMortalityStatus` INTEGER, " +
                    "`mainVoltage` REAL, " +
                    "`backupVoltage` REAL, " +
                    "`dop` REAL, " +
                    "`temperature` REAL, " +
                    "`lightCondition` TEXT, " +
                    "`utmEasting` REAL, " +
                    "`utmNorthing` REAL, " +
                    "`utmZone` INTEGER, " +
                    "`utmLetter` TEXT, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT OR IGNORE INTO Position_TEMP " +
                    "(serialNo, acquisitionTime, scts, id, latitude, longitude, height, idFixType, idMortalityStatus, mainVoltage, backupVoltage, dop, temperature, lightCondition, utmEasting, utmNorthing, utmZone, utmLetter) " +
                    "SELECT c.serialNo, p.acquisitionTime, p.scts, p.id, p.latitude, p.longitude, p.height, p.idFixType, p.idMortalityStatus, p.mainVoltage, p.backupVoltage, p.dop, p.temperature, p.lightCondition, p.utmEasting, p.utmNorthing, p.utmZone, p.utmLetter " +
                    "FROM Position p " +
                    "JOIN Collar c USING(collarId)");
            database.execSQL("DROP TABLE Position");
            database.execSQL("ALTER TABLE Position_TEMP RENAME TO Position");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_acquisitionTime` ON `Position` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_serialNo` ON `Position` (`serialNo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_acquisitionTime_serialNo` ON `Position` (`acquisitionTime`, `serialNo`)");

            // Same pattern, keeping idTransmitter and the text alive flag as stored.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Proximity_TEMP` (" +
                    "`serialNo` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`idTransmitter` INTEGER, " +
                    "`alive` TEXT, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT OR IGNORE INTO Proximity_TEMP " +
                    "(serialNo, acquisitionTime, scts, id, idTransmitter, alive) " +
                    "SELECT c.serialNo, p.acquisitionTime, p.scts, p.id, p.idTransmitter, p.alive " +
                    "FROM Proximity p " +
                    "JOIN Collar c USING(collarId)");
            database.execSQL("DROP TABLE Proximity");
            database.execSQL("ALTER TABLE Proximity_TEMP RENAME TO Proximity");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_acquisitionTime` ON `Proximity` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_serialNo` ON `Proximity` (`serialNo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_acquisitionTime_serialNo` ON `Proximity` (`acquisitionTime`, `serialNo`)");

            // received and alive are still text here; 15→16 converts them to 0 or 1.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Separation_TEMP` (" +
                    "`serialNo` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`received` TEXT, " +
                    "`alive` TEXT, " +
                    "`description` TEXT, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT OR IGNORE INTO Separation_TEMP " +
                    "(serialNo, acquisitionTime, scts, id, received, alive, description) " +
                    "SELECT c.serialNo, s.acquisitionTime, s.scts, s.id, s.received, s.alive, s.description " +
                    "FROM Separation s " +
                    "JOIN Collar c USING(collarId)");
            database.execSQL("DROP TABLE Separation");
            database.execSQL("ALTER TABLE Separation_TEMP RENAME TO Separation");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_acquisitionTime` ON `Separation` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_serialNo` ON `Separation` (`serialNo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_acquisitionTime_serialNo` ON `Separation` (`acquisitionTime`, `serialNo`)");

            // idSensor is declared here but left out of the INSERT's column list below, so it is
            // NULL for every migrated trap event.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TrapEvent_TEMP` (" +
                    "`serialNo` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`triggered` TEXT, " +
                    "`timeSinceTrigger` TEXT, " +
                    "`idSensor` INTEGER, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT OR IGNORE INTO TrapEvent_TEMP " +
                    "(serialNo, acquisitionTime, scts, id, triggered, timeSinceTrigger) " +
                    "SELECT c.serialNo, t.acquisitionTime, t.scts, t.id, t.triggered, t.timeSinceTrigger " +
                    "FROM TrapEvent t " +
                    "JOIN Collar c USING(collarId)");
            database.execSQL("DROP TABLE TrapEvent");
            database.execSQL("ALTER TABLE TrapEvent_TEMP RENAME TO TrapEvent");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_acquisitionTime` ON `TrapEvent` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_serialNo` ON `TrapEvent` (`serialNo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_acquisitionTime_serialNo` ON `TrapEvent` (`acquisitionTime`, `serialNo`)");

            // Same pattern, keeping transmitter, activity level and temperature for 15→16 to work
            // on.
            database.execSQL("CREATE TABLE IF NOT EXISTS `VaginalImplant_TEMP` (" +
                    "`serialNo` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`idTransmitter` INTEGER, " +
                    "`activityLevel` INTEGER, " +
                    "`temperature` REAL, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT OR IGNORE INTO VaginalImplant_TEMP " +
                    "(serialNo, acquisitionTime, scts, id, idTransmitter, activityLevel, temperature) " +
                    "SELECT c.serialNo, v.acquisitionTime, v.scts, v.id, v.idTransmitter, v.activityLevel, v.temperature " +
                    "FROM VaginalImplant v " +
                    "JOIN Collar c USING(collarId)");
            database.execSQL("DROP TABLE VaginalImplant");
            database.execSQL("ALTER TABLE VaginalImplant_TEMP RENAME TO VaginalImplant");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_acquisitionTime` ON `VaginalImplant` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_serialNo` ON `VaginalImplant` (`serialNo`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_acquisitionTime_serialNo` ON `VaginalImplant` (`acquisitionTime`, `serialNo`)");

            // Deployment is renamed away first and then rebuilt under its own name, the reverse of
            // the _TEMP approach. Either way the result is a new table that holds the copied rows.
            database.execSQL("ALTER TABLE Deployment RENAME TO DeploymentTempOld");
            database.execSQL("CREATE TABLE IF NOT EXISTS `Deployment` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`collarId` INTEGER, " +
                    "`temporaryFieldWithSerialNoIfCollarIsUnknown` INTEGER, " +
                    "`animalId` INTEGER, " +
                    "`startDate` INTEGER, " +
                    "`endDate` INTEGER, " +
                    "`endReason` TEXT, " +
                    "`comment` TEXT, " +
                    "PRIMARY KEY(`id`, `ownerId`))");
            // ownerId comes from the joined Collar row, so a deployment whose collarId matches no
            // collar is not copied. temporaryFieldWithSerialNoIfCollarIsUnknown is NULL for every
            // copied row. Because this is a plain INSERT, two deployments that end up with the
            // same id and ownerId make the statement throw.
            database.execSQL("INSERT INTO Deployment " +
                    "(id, ownerId, collarId, temporaryFieldWithSerialNoIfCollarIsUnknown, animalId, startDate, endDate, endReason, comment) " +
                    "SELECT d.id, c.ownerId, d.collarId, null, d.animalId, d.startDate, d.endDate, d.endReason, d.comment " +
                    "FROM DeploymentTempOld d " +
                    "JOIN Collar c USING(collarId)");
            database.execSQL("DROP TABLE DeploymentTempOld");
            // Any indices of the old table went away with DeploymentTempOld, so the two lookup
            // indices are created on the new table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Deployment_collarId` ON `Deployment` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Deployment_animalId` ON `Deployment` (`animalId`)");

            // Collar is rebuilt only after every join above has read it. Its comTypeId values move
            // into a column named comType, and columns missing from the SELECT, such as collarKey
            // cleared in 8→9, are not carried over.
            database.execSQL("ALTER TABLE Collar RENAME TO CollarTempOld");
            database.execSQL("CREATE TABLE IF NOT EXISTS `Collar` (" +
                    "`collarId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`serialNo` INTEGER, " +
                    "`name` TEXT, " +
                    "`comType` INTEGER, " +
                    "`comId` TEXT, " +
                    "`colorRGBCode` TEXT, " +
                    "PRIMARY KEY(`collarId`, `ownerId`))");
            database.execSQL("INSERT INTO Collar " +
                    "(collarId, ownerId, serialNo, name, comType, comId, colorRGBCode) " +
                    "SELECT collarId, ownerId, serialNo, name, comTypeId, comId, colorRGBCode " +
                    "FROM CollarTempOld");
            database.execSQL("DROP TABLE CollarTempOld");
            // The rename carries no index from CollarTempOld, so the collarId index is created
            // here for Room's schema check.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Collar_collarId` ON `Collar` (`collarId`)");

            // animalSexId becomes animalSex with its values unchanged. utcCorrectionInHours,
            // already cleared in 8→9, is not copied.
            database.execSQL("ALTER TABLE Animal RENAME TO AnimalTempOld");
            database.execSQL("CREATE TABLE IF NOT EXISTS `Animal` (" +
                    "`animalId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`colorRGBCode` TEXT, " +
                    "`comment` TEXT, " +
                    "`animalSex` INTEGER, " +
                    "`creationTimestamp` INTEGER, " +
                    "`updateTimestamp` INTEGER, " +
                    "`description` TEXT, " +
                    "PRIMARY KEY(`animalId`, `ownerId`))");
            database.execSQL("INSERT INTO Animal " +
                    "(animalId, ownerId, name, colorRGBCode, comment, animalSex, creationTimestamp, updateTimestamp, description) " +
                    "SELECT animalId, ownerId, name, colorRGBCode, comment, animalSexId, creationTimestamp, updateTimestamp, description " +
                    "FROM AnimalTempOld");
            database.execSQL("DROP TABLE AnimalTempOld");
            // As with Collar, the single index is recreated after the old table and its indices
            // are gone.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Animal_animalId` ON `Animal` (`animalId`)");

            // The group tables keep all their columns but take (id, ownerId) as the key, reading
            // ownerId from the old rows.
            database.execSQL("ALTER TABLE CollarGroup RENAME TO CollarGroupTempOld");
            database.execSQL("CREATE TABLE IF NOT EXISTS `CollarGroup` (" +
                    "`collarGroupId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`comment` TEXT, " +
                    "`utcCorrectionInHours` INTEGER, " +
                    "`description` TEXT, " +
                    "PRIMARY KEY(`collarGroupId`, `ownerId`))");
            database.execSQL("INSERT INTO CollarGroup " +
                    "(collarGroupId, ownerId, name, comment, utcCorrectionInHours, description) " +
                    "SELECT collarGroupId, ownerId, name, comment, utcCorrectionInHours, description " +
                    "FROM CollarGroupTempOld");
            database.execSQL("DROP TABLE CollarGroupTempOld");

            // Same rebuild as CollarGroup for AnimalGroup.
            database.execSQL("ALTER TABLE AnimalGroup RENAME TO AnimalGroupTempOld");
            database.execSQL("CREATE TABLE IF NOT EXISTS `AnimalGroup` (" +
                    "`animalGroupId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`comment` TEXT, " +
                    "`utcCorrectionInHours` INTEGER, " +
                    "`description` TEXT, " +
                    "PRIMARY KEY(`animalGroupId`, `ownerId`))");
            database.execSQL("INSERT INTO AnimalGroup " +
                    "(animalGroupId, ownerId, name, comment, utcCorrectionInHours, description) " +
                    "SELECT animalGroupId, ownerId, name, comment, utcCorrectionInHours, description " +
                    "FROM AnimalGroupTempOld");
            database.execSQL("DROP TABLE AnimalGroupTempOld");
        }
    };

    /**
     * Adds three indices and changes no data. IF NOT EXISTS turns each statement into a no-op if
     * an index of that name already exists.
     */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Collar_serialNo_ownerId` ON `Collar` (`serialNo`, `ownerId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Deployment_ownerId` ON `Deployment` (`ownerId`)");
            // This index puts serialNo first, unlike the acquisitionTime-first indices from 9→10,
            // so queries that fix a serialNo and range over time can use it.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_serialNo_acquisitionTime` ON `Position` (`serialNo`, `acquisitionTime`)");
        }
    };

    /**
     * Trims columns from several tables and renames the logging tables' serialNo column to
     * collarId. From this version collarId holds the serial number, and Collar's own key becomes
     * that serial number too. The group, Animal, Deployment, logging and LastReception copies each
     * read from a table with the same primary key and NOT NULL rules, so plain INSERTs cannot hit
     * a conflict there.
     */
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // comment and utcCorrectionInHours are left out of CollarGroup.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CollarGroup_NEW` (" +
                    "`collarGroupId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`description` TEXT, " +
                    "PRIMARY KEY(`collarGroupId`, `ownerId`))");
            database.execSQL("INSERT INTO CollarGroup_NEW" +
                    "(collarGroupId, ownerId, name, description) " +
                    "SELECT collarGroupId, ownerId, name, description " +
                    "FROM CollarGroup");
            database.execSQL("DROP TABLE CollarGroup");
            database.execSQL("ALTER TABLE CollarGroup_NEW RENAME TO CollarGroup");


            // Animal loses comment and both timestamps and gains a label column, which is NULL for
            // every migrated row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Animal_NEW` ("+
                    "`animalId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`colorRGBCode` TEXT, " +
                    "`description` TEXT, " +
                    "`animalSex` INTEGER, " +
                    "`label` TEXT, " +
                    "PRIMARY KEY(`animalId`, `ownerId`))");
            database.execSQL("INSERT INTO Animal_NEW" +
                    "(animalId, ownerId, name, colorRGBCode, description, animalSex) " +
                    "SELECT animalId, ownerId, name, colorRGBCode, description, animalSex FROM Animal");
            database.execSQL("DROP TABLE Animal");
            database.execSQL("ALTER TABLE Animal_NEW RENAME TO Animal");
            // The rebuilt table needs its animalId index again, since dropping Animal removed it.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Animal_animalId` ON `Animal` (`animalId`)");

            // AnimalGroup loses comment and utcCorrectionInHours, like CollarGroup.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AnimalGroup_NEW` (" +
                    "`animalGroupId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`description` TEXT, " +
                    "PRIMARY KEY(`animalGroupId`, `ownerId`))");
            database.execSQL("INSERT INTO AnimalGroup_NEW" +
                    "(animalGroupId, ownerId, name, description) " +
                    "SELECT animalGroupId, ownerId, name, description FROM AnimalGroup");
            database.execSQL("DROP TABLE AnimalGroup");
            database.execSQL("ALTER TABLE AnimalGroup_NEW RENAME TO AnimalGroup");


            // temporaryFieldWithSerialNoIfCollarIsUnknown is dropped. The SELECT spells collarid
            // in lower case, and SQLite matches identifiers case-insensitively, so it reads
            // collarId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Deployment_NEW` ("+
                    "`id` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`collarId` INTEGER, " +
                    "`animalId` INTEGER, " +
                    "`startDate` INTEGER, " +
                    "`endDate` INTEGER, " +
                    "`endReason` TEXT, " +
                    "`comment` TEXT, " +
                    "PRIMARY KEY(`id`, `ownerId`))");
            database.execSQL("INSERT INTO Deployment_NEW" +
                    "(id, ownerId, collarId, animalId, startDate, endDate, endReason, comment) " +
                    "SELECT id, ownerId, collarid, animalId, startDate, endDate, endReason, comment FROM Deployment");
            database.execSQL("DROP TABLE Deployment");
            database.execSQL("ALTER TABLE Deployment_NEW RENAME TO Deployment");
            // All three Deployment indices, including the ownerId index from 10→11, are recreated
            // because the old table took them along when dropped.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Deployment_collarId` ON `Deployment` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Deployment_animalId` ON `Deployment` (`animalId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Deployment_ownerId` ON `Deployment` (`ownerId`)");


            // UserAccount keeps seven columns and loses the rest, including fax cleared in 8→9.
            // userAccountId is a single INTEGER primary key, which SQLite uses as the rowid, so a
            // row copied with a NULL userAccountId gets a newly assigned number instead of NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `UserAccount_NEW` ("+
                    "`userAccountId` INTEGER, " +
                    "`name` TEXT, " +
                    "`email` TEXT, " +
                    "`phone` TEXT, " +
                    "`organisation` TEXT, " +
                    "`newsletter` INTEGER, " +
                    "`passwordHash` TEXT, " +
                    "PRIMARY KEY(`userAccountId`))");
            database.execSQL("INSERT INTO UserAccount_NEW" +
                    "(userAccountId, name, email, phone, organisation, newsletter, passwordHash) " +
                    "SELECT userAccountId, name, email, phone, organisation, newsletter, passwordHash FROM UserAccount");
            database.execSQL("DROP TABLE UserAccount");
            database.execSQL("ALTER TABLE UserAccount_NEW RENAME TO UserAccount");


            // From here the logging tables call the serial-number column collarId. The value moved
            // is the old serialNo, not the old collar key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Mortality_NEW` ("+
                    "`collarId` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`idKind` INTEGER, " +
                    "PRIMARY KEY(`id`))");
            // Values move by position, so serialNo in the SELECT lands in collarId.
            database.execSQL("INSERT INTO Mortality_NEW" +
                    "(collarId, acquisitionTime, scts, id, idKind) " +
                    "SELECT serialNo, acquisitionTime, scts, id, idKind FROM Mortality");
            database.execSQL("DROP TABLE Mortality");
            database.execSQL("ALTER TABLE Mortality_NEW RENAME TO Mortality");
            // Index names switch from serialNo to collarId to match the renamed column.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_acquisitionTime` ON `Mortality` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_collarId` ON `Mortality` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_acquisitionTime_collarId` ON `Mortality` (`acquisitionTime`, `collarId`)");


            database.execSQL("CREATE TABLE IF NOT EXISTS `MortalityImplant_NEW` ("+
                    "`collarId` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`idTransmitter` INTEGER, " +
                    "`heartRate` INTEGER, " +
                    "`temperature` REAL, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT INTO MortalityImplant_NEW" +
                    "(collarId, acquisitionTime, scts, id, idTransmitter, heartRate, temperature) " +
                    "SELECT serialNo, acquisitionTime, scts, id, idTransmitter, heartRate, temperature FROM MortalityImplant");
            database.execSQL("DROP TABLE MortalityImplant");
            database.execSQL("ALTER TABLE MortalityImplant_NEW RENAME TO MortalityImplant");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_acquisitionTime` ON `MortalityImplant` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_collarId` ON `MortalityImplant` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_acquisitionTime_collarId` ON `MortalityImplant` (`acquisitionTime`, `collarId`)");


            database.execSQL("CREATE TABLE IF NOT EXISTS `Position_NEW` ("+
                    "`collarId` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`latitude` REAL, " +
                    "`longitude` REAL, " +
                    "`height` INTEGER, " +
                    "`idFixType` INTEGER, " +
                    "`idMortalityStatus` INTEGER, " +
                    "`mainVoltage` REAL, " +
                    "`backupVoltage` REAL, " +
                    "`dop` REAL, " +
                    "`temperature` REAL, " +
                    "`lightCondition` TEXT, " +
                    "`utmEasting` REAL, " +
                    "`utmNorthing` REAL, " +
                    "`utmZone` INTEGER, " +
                    "`utmLetter` TEXT, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT INTO Position_NEW" +
                    "(collarId, acquisitionTime, scts, id, latitude, longitude, height, idFixType, idMortalityStatus, mainVoltage, backupVoltage, dop, temperature, lightCondition, utmEasting, utmNorthing, utmZone, utmLetter) " +
                    "SELECT serialNo, acquisitionTime, scts, id, latitude, longitude, height, idFixType, idMortalityStatus, mainVoltage, backupVoltage, dop, temperature, lightCondition, utmEasting, utmNorthing, utmZone, utmLetter FROM Position");
            database.execSQL("DROP TABLE Position");
            database.execSQL("ALTER TABLE Position_NEW RENAME TO Position");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_acquisitionTime` ON `Position` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_collarId` ON `Position` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_acquisitionTime_collarId` ON `Position` (`acquisitionTime`, `collarId`)");
            // This fourth index, collarId then acquisitionTime, takes the place of the
            // serialNo-first index from 10→11, which was removed with the old Position table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_collarId_acquisitionTime` ON `Position` (`collarId`, `acquisitionTime`)");


            database.execSQL("CREATE TABLE IF NOT EXISTS `Proximity_NEW` ("+
                    "`collarId` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`idTransmitter` INTEGER, " +
                    "`alive` TEXT, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT INTO Proximity_NEW" +
                    "(collarId, acquisitionTime, scts, id, idTransmitter, alive) " +
                    "SELECT serialNo, acquisitionTime, scts, id, idTransmitter, alive FROM Proximity");
            database.execSQL("DROP TABLE Proximity");
            database.execSQL("ALTER TABLE Proximity_NEW RENAME TO Proximity");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_acquisitionTime` ON `Proximity` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_collarId` ON `Proximity` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_acquisitionTime_collarId` ON `Proximity` (`acquisitionTime`, `collarId`)");


            database.execSQL("CREATE TABLE IF NOT EXISTS `Separation_NEW` ("+
                    "`collarId` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`received` TEXT, " +
                    "`alive` TEXT, " +
                    "`description` TEXT, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT INTO Separation_NEW" +
                    "(collarId, acquisitionTime, scts, id, received, alive, description) " +
                    "SELECT serialNo, acquisitionTime, scts, id, received, alive, description FROM Separation");
            database.execSQL("DROP TABLE Separation");
            database.execSQL("ALTER TABLE Separation_NEW RENAME TO Separation");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_acquisitionTime` ON `Separation` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_collarId` ON `Separation` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_acquisitionTime_collarId` ON `Separation` (`acquisitionTime`, `collarId`)");


            database.execSQL("CREATE TABLE IF NOT EXISTS `TrapEvent_NEW` ("+
                    "`collarId` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`triggered` TEXT, " +
                    "`timeSinceTrigger` TEXT, " +
                    "`idSensor` INTEGER, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT INTO TrapEvent_NEW" +
                    "(collarId, acquisitionTime, scts, id, triggered, timeSinceTrigger, idSensor) " +
                    "SELECT serialNo, acquisitionTime, scts, id, triggered, timeSinceTrigger, idSensor FROM TrapEvent");
            database.execSQL("DROP TABLE TrapEvent");
            database.execSQL("ALTER TABLE TrapEvent_NEW RENAME TO TrapEvent");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_acquisitionTime` ON `TrapEvent` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_collarId` ON `TrapEvent` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_acquisitionTime_collarId` ON `TrapEvent` (`acquisitionTime`, `collarId`)");


            database.execSQL("CREATE TABLE IF NOT EXISTS `VaginalImplant_NEW` ("+
                    "`collarId` INTEGER NOT NULL, " +
                    "`acquisitionTime` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`id` INTEGER NOT NULL, " +
                    "`idTransmitter` INTEGER, " +
                    "`activityLevel` INTEGER, " +
                    "`temperature` REAL, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("INSERT INTO VaginalImplant_NEW" +
                    "(collarId, acquisitionTime, scts, id, idTransmitter, activityLevel, temperature) " +
                    "SELECT serialNo, acquisitionTime, scts, id, idTransmitter, activityLevel, temperature FROM VaginalImplant");
            database.execSQL("DROP TABLE VaginalImplant");
            database.execSQL("ALTER TABLE VaginalImplant_NEW RENAME TO VaginalImplant");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_acquisitionTime` ON `VaginalImplant` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_collarId` ON `VaginalImplant` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_acquisitionTime_collarId` ON `VaginalImplant` (`acquisitionTime`, `collarId`)");


            // LastReception follows the same rename: serialNo becomes collarId and stays the only
            // key column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `LastReception_NEW` ("+
                    "`collarId` INTEGER, " +
                    "`lastReception` INTEGER, " +
                    "`eventType` TEXT, " +
                    "PRIMARY KEY(`collarId`))");
            database.execSQL("INSERT INTO LastReception_NEW" +
                    "(collarId, lastReception, eventType) " +
                    "SELECT serialNo, lastReception, eventType FROM LastReception");
            database.execSQL("DROP TABLE LastReception");
            database.execSQL("ALTER TABLE LastReception_NEW RENAME TO LastReception");


            // These two updates must run before Collar is rebuilt below, because the rebuilt
            // Collar has no serialNo column. For rows whose sourceType is the collar constant, the
            // correlated subquery finds the Collar row whose collarId equals the row's current id
            // and writes that collar's serialNo into id. Rows of other source types are untouched.
            // The constant is turned into text by string concatenation, which calls its toString.
            database.execSQL("UPDATE DownloadMetadata SET id = (SELECT serialNo FROM Collar WHERE Collar.collarId = DownloadMetadata.id) WHERE sourceType = '" + UpdateObjectSourceType.COLLAR + "'");
            database.execSQL("UPDATE WebserviceCheckTimestamp SET id = (SELECT serialNo FROM Collar WHERE Collar.collarId = WebserviceCheckTimestamp.id) WHERE sourceType = '" + UpdateObjectSourceType.COLLAR + "'");


            // The new Collar takes the old serialNo as its collarId, matching the values now
            // stored in the logging tables' collarId, and drops serialNo; label starts NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Collar_NEW` (" +
                    "`collarId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`comType` INTEGER, " +
                    "`comId` TEXT, " +
                    "`colorRGBCode` TEXT, " +
                    "`label` TEXT, " +
                    "PRIMARY KEY(`collarId`, `ownerId`))");
            // PRIMARY KEY(collarId, ownerId) now applies to old (serialNo, ownerId) pairs. The
            // plain INSERT therefore throws if two old collars of one owner shared a serial
            // number, or if any old serialNo is NULL, since collarId is NOT NULL.
            database.execSQL("INSERT INTO Collar_NEW" +
                    "(collarId, ownerId, name, comType, comId, colorRGBCode) " +
                    "SELECT serialNo, ownerId, name, comType, comId, colorRGBCode FROM Collar");
            database.execSQL("DROP TABLE Collar");
            database.execSQL("ALTER TABLE Collar_NEW RENAME TO Collar");
            // index_Collar_serialNo_ownerId from 10→11 went away with the old table; these two
            // indices cover the new key.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Collar_collarId` ON `Collar` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Collar_collarId_ownerId` ON `Collar` (`collarId`, `ownerId`)");

        }
    };

    /**
     * Adds a nullable integer role to Collar and Animal; 15→16 maps its codes 0, 1 and 2 to names.
     */
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Collar` ADD COLUMN `role` INTEGER");
            database.execSQL("ALTER TABLE `Animal` ADD COLUMN `role` INTEGER");
        }
    };

    /**
     * Existing deployments get a NULL animalName.
     */
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Deployment` ADD COLUMN `animalName` TEXT");
        }
    };

    /**
     * Creates an empty preferences table. id alone is the key, so one userAccountId may appear in
     * several rows.
     */
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `UserPreferences` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`userAccountId` INTEGER NOT NULL, " +
                    "`newestMarkerIcon` INTEGER, " +
                    "`newestMarkerColor` TEXT, " +
                    "`oldestMarkerIcon` INTEGER, " +
                    "`oldestMarkerColor` TEXT, " +
                    "PRIMARY KEY(`id`))");
        }
    };

    /**
     * Converts integer and free-text codes to enum-name text, folds LastReception into Collar, and
     * rebuilds each logging table around a shared block of columns with idData as the key. A code
     * is translated by adding a *New column, filling it with one UPDATE per known value, and then
     * copying it into the rebuilt table under the old name. A value with no matching UPDATE leaves
     * the new column NULL. DownloadMetadata then absorbs the timestamps from
     * WebserviceCheckTimestamp.
     */
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // add enum columns
            database.execSQL("ALTER TABLE `Collar` ADD COLUMN `roleNew` TEXT");
            // role 0, 1 and 2 become 'GUEST', 'ADMIN' and 'OWNER'; a NULL or any other role leaves
            // roleNew NULL. These text values are what the rebuilt Collar stores in role.
            database.execSQL("UPDATE Collar SET roleNew = 'GUEST' WHERE role = 0");
            database.execSQL("UPDATE Collar SET roleNew = 'ADMIN' WHERE role = 1");
            database.execSQL("UPDATE Collar SET roleNew = 'OWNER' WHERE role = 2");

            // Codes 0 through 6 map in order to seven names, so comType 3 gives 'GSM7bit'. Any
            // other value leaves comTypeNew NULL.
            database.execSQL("ALTER TABLE `Collar` ADD COLUMN `comTypeNew` TEXT");
            database.execSQL("UPDATE Collar SET comTypeNew = 'IRIDIUM' WHERE comType = 0");
            database.execSQL("UPDATE Collar SET comTypeNew = 'GLOBALSTAR' WHERE comType = 1");
            database.execSQL("UPDATE Collar SET comTypeNew = 'GSM6bit' WHERE comType = 2");
            database.execSQL("UPDATE Collar SET comTypeNew = 'GSM7bit' WHERE comType = 3");
            database.execSQL("UPDATE Collar SET comTypeNew = 'GSM8bit' WHERE comType = 4");
            database.execSQL("UPDATE Collar SET comTypeNew = 'NB_IOT' WHERE comType = 5");
            database.execSQL("UPDATE Collar SET comTypeNew = 'NO_COMMUNICATION' WHERE comType = 6");

            // eventType is rewritten in place because no new name equals an old one. SQLite
            // compares text case-sensitively by default, so 'MORTALITY' is never matched again as
            // 'Mortality'. Values not listed keep their old text.
            database.execSQL("UPDATE LastReception SET eventType = 'ACTIVITY' WHERE eventType = 'Activity'");
            database.execSQL("UPDATE LastReception SET eventType = 'GSM_QUALITY' WHERE eventType = 'GSMQuality'");
            database.execSQL("UPDATE LastReception SET eventType = 'MORTALITY' WHERE eventType = 'Mortality'");
            database.execSQL("UPDATE LastReception SET eventType = 'MORTALITY_IMPLANT' WHERE eventType = 'MortalityImplant'");
            database.execSQL("UPDATE LastReception SET eventType = 'GPS_POSITION' WHERE eventType = 'Position'");
            database.execSQL("UPDATE LastReception SET eventType = 'PROXIMITY' WHERE eventType = 'Proximity'");
            database.execSQL("UPDATE LastReception SET eventType = 'SEPARATION' WHERE eventType = 'Separation'");
            database.execSQL("UPDATE LastReception SET eventType = 'TRAP_EVENT' WHERE eventType = 'TrapEvent'");
            database.execSQL("UPDATE LastReception SET eventType = 'VAGINAL_IMPLANT' WHERE eventType = 'VaginalImplant'");
            database.execSQL("UPDATE LastReception SET eventType = 'VIRTUAL_FENCE' WHERE eventType = 'VirtualFence'");



            // Collar absorbs the last-reception data and gains positionCount and description, both
            // of which are NULL after the copy.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Collar_NEW` (" +
                    "`collarId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`comType` TEXT, " +
                    "`comId` TEXT, " +
                    "`colorRGBCode` TEXT, " +
                    "`label` TEXT, " +
                    "`role` TEXT, " +
                    "`lastReceptionDataEventType` TEXT, " +
                    "`lastReception` INTEGER, " +
                    "`positionCount` INTEGER, " +
                    "`description` TEXT, " +
                    "PRIMARY KEY(`collarId`, `ownerId`))");
            // The join is an inner join on collarId, so a collar is copied only when LastReception
            // has a row for it. Each copied row takes that row's already-renamed eventType and its
            // lastReception. The text values in roleNew and comTypeNew replace the integer columns
            // under their old names.
            database.execSQL("INSERT INTO Collar_NEW" +
                    "(collarId, ownerId, name, comType, comId, colorRGBCode, label, role, lastReceptionDataEventType, lastReception) " +
                    "SELECT c.collarId, c.ownerId, c.name, c.comTypeNew, c.comId, c.colorRGBCode, c.label, c.roleNew, l.eventType, l.lastReception " +
                    "FROM Collar c " +
                    "JOIN LastReception l " +
                    "USING(collarId)");
            // Both old tables are dropped only after the copy has read them, and Collar has to be
            // gone before the rename can reuse its name.
            database.execSQL("DROP TABLE Collar");
            database.execSQL("DROP TABLE LastReception");
            database.execSQL("ALTER TABLE Collar_NEW RENAME TO Collar");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Collar_collarId` ON `Collar` (`collarId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Collar_collarId_ownerId` ON `Collar` (`collarId`, `ownerId`)");



            // Same role mapping as for Collar, 0, 1, 2 to 'GUEST', 'ADMIN', 'OWNER'.
            database.execSQL("ALTER TABLE `Animal` ADD COLUMN `roleNew` TEXT");
            database.execSQL("UPDATE Animal SET roleNew = 'GUEST' WHERE role = 0");
            database.execSQL("UPDATE Animal SET roleNew = 'ADMIN' WHERE role = 1");
            database.execSQL("UPDATE Animal SET roleNew = 'OWNER' WHERE role = 2");

            // animalSex 0, 1 and 2 become 'MALE', 'FEMALE' and 'UNKNOWN'; any other value gives
            // NULL.
            database.execSQL("ALTER TABLE `Animal` ADD COLUMN `animalSexNew` TEXT");
            database.execSQL("UPDATE Animal SET animalSexNew = 'MALE' WHERE animalSex = 0");
            database.execSQL("UPDATE Animal SET animalSexNew = 'FEMALE' WHERE animalSex = 1");
            database.execSQL("UPDATE Animal SET animalSexNew = 'UNKNOWN' WHERE animalSex = 2");

            database.execSQL("CREATE TABLE IF NOT EXISTS `Animal_NEW` ("+
                    "`animalId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`colorRGBCode` TEXT, " +
                    "`description` TEXT, " +
                    "`animalSex` TEXT, " +
                    "`label` TEXT, " +
                    "`role` TEXT, " +
                    "PRIMARY KEY(`animalId`, `ownerId`))");
            // Only the text columns are copied under the old names. Animal has no timestamps or
            // comment left since 11→12, so nothing else is lost here.
            database.execSQL("INSERT INTO Animal_NEW" +
                    "(animalId, ownerId, name, colorRGBCode, description, animalSex, label, role) " +
                    "SELECT a.animalId, a.ownerId, a.name, a.colorRGBCode, a.description, a.animalSexNew, a.label, a.roleNew FROM Animal a");
            database.execSQL("DROP TABLE Animal");
            database.execSQL("ALTER TABLE Animal_NEW RENAME TO Animal");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Animal_animalId` ON `Animal` (`animalId`)");



            // idKind 0, 1 and 2 map to three names that end up in the rebuilt table's status
            // column.
            database.execSQL("ALTER TABLE `Mortality` ADD COLUMN `idKindNew` TEXT");
            database.execSQL("UPDATE Mortality SET idKindNew = 'MORTALITY' WHERE idKind = 0");
            database.execSQL("UPDATE Mortality SET idKindNew = 'LOW_ACTIVITY' WHERE idKind = 1");
            database.execSQL("UPDATE Mortality SET idKindNew = 'LATERAL' WHERE idKind = 2");

            database.execSQL("CREATE TABLE IF NOT EXISTS `Mortality_NEW` (" +
                    "`status` TEXT, " +
                    "`idData` INTEGER, " +
                    "`insertTs` INTEGER, " +
                    "`rawMessageId` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`acquisitionTime` INTEGER, " +
                    "`idDevice` INTEGER, " +
                    "`idSensor` INTEGER, " +
                    "`originCode` TEXT, " +
                    "`dataUploadSource` TEXT, " +
                    "`extendedMessageType` TEXT, " +
                    "PRIMARY KEY(`idData`))");
            // id becomes idData, collarId becomes idDevice, and idKindNew becomes status; the
            // remaining shared columns start NULL.
            database.execSQL("INSERT INTO Mortality_NEW" +
                    "(status, idData, insertTs, rawMessageId, scts, acquisitionTime, idDevice, idSensor, originCode, dataUploadSource, extendedMessageType) " +
                    "SELECT idKindNew, id, NULL, NULL, scts, acquisitionTime, collarId, NULL, NULL, NULL, NULL FROM Mortality");
            database.execSQL("DROP TABLE Mortality");
            database.execSQL("ALTER TABLE Mortality_NEW RENAME TO Mortality");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_acquisitionTime` ON `Mortality` (`acquisitionTime`)");
            // Indices are renamed to idDevice because the device reference now lives in that
            // column.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_idDevice` ON `Mortality` (`idDevice`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Mortality_acquisitionTime_idDevice` ON `Mortality` (`acquisitionTime`, `idDevice`)");



            // idTransmitter moves to idSensor. reserved, insertTs, rawMessageId, originCode,
            // dataUploadSource and extendedMessageType start NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `MortalityImplant_NEW` (" +
                    "`heartRate` INTEGER, " +
                    "`temperature` REAL, " +
                    "`reserved` INTEGER, " +
                    "`idData` INTEGER, " +
                    "`insertTs` INTEGER, " +
                    "`rawMessageId` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`acquisitionTime` INTEGER, " +
                    "`idDevice` INTEGER, " +
                    "`idSensor` INTEGER, " +
                    "`originCode` TEXT, " +
                    "`dataUploadSource` TEXT, " +
                    "`extendedMessageType` TEXT, " +
                    "PRIMARY KEY(`idData`))");
            database.execSQL("INSERT INTO MortalityImplant_NEW" +
                    "(heartRate, temperature, reserved, idData, insertTs, rawMessageId, scts, acquisitionTime, idDevice, idSensor, originCode, dataUploadSource, extendedMessageType) " +
                    "SELECT heartRate, temperature, NULL, id, NULL, NULL, scts, acquisitionTime, collarId, idTransmitter, NULL, NULL, NULL FROM MortalityImplant");
            database.execSQL("DROP TABLE MortalityImplant");
            database.execSQL("ALTER TABLE MortalityImplant_NEW RENAME TO MortalityImplant");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_acquisitionTime` ON `MortalityImplant` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_idDevice` ON `MortalityImplant` (`idDevice`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MortalityImplant_acquisitionTime_idDevice` ON `MortalityImplant` (`acquisitionTime`, `idDevice`)");



            // Fix-type codes 0 through 5 map in order to six names, so 3 gives 'TWO_D_FIX'. Any
            // other code gives NULL.
            database.execSQL("ALTER TABLE `Position` ADD COLUMN `idFixTypeNew` TEXT");
            database.execSQL("UPDATE Position SET idFixTypeNew = 'NO_FIX' WHERE idFixType = 0");
            database.execSQL("UPDATE Position SET idFixTypeNew = 'ONE_GPS_SAT' WHERE idFixType = 1");
            database.execSQL("UPDATE Position SET idFixTypeNew = 'TWO_GPS_SAT' WHERE idFixType = 2");
            database.execSQL("UPDATE Position SET idFixTypeNew = 'TWO_D_FIX' WHERE idFixType = 3");
            database.execSQL("UPDATE Position SET idFixTypeNew = 'THREE_D_FIX_NOT_VALIDATED' WHERE idFixType = 4");
            database.execSQL("UPDATE Position SET idFixTypeNew = 'THREE_D_FIX_VALIDATED' WHERE idFixType = 5");

            // Mortality-status codes 0 through 7 map in order to eight names, and any other code
            // gives NULL.
            database.execSQL("ALTER TABLE `Position` ADD COLUMN `idMortalityStatusNew` TEXT");
            database.execSQL("UPDATE Position SET idMortalityStatusNew = 'NOT_AVAILABLE' WHERE idMortalityStatus = 0");
            database.execSQL("UPDATE Position SET idMortalityStatusNew = 'NOTHING_DETECTED' WHERE idMortalityStatus = 1");
            database.execSQL("UPDATE Position SET idMortalityStatusNew = 'LOW_ACTIVITY_NO_RADIUS' WHERE idMortalityStatus = 2");
            database.execSQL("UPDATE Position SET idMortalityStatusNew = 'LOW_ACTIVITY_INSIDE_RADIUS' WHERE idMortalityStatus = 3");
            database.execSQL("UPDATE Position SET idMortalityStatusNew = 'LOW_ACTIVITY_OUTSIDE_RADIUS' WHERE idMortalityStatus = 4");
            database.execSQL("UPDATE Position SET idMortalityStatusNew = 'MORTALITY_NO_RADIUS' WHERE idMortalityStatus = 5");
            database.execSQL("UPDATE Position SET idMortalityStatusNew = 'MORTALITY_INSIDE_RADIUS' WHERE idMortalityStatus = 6");
            database.execSQL("UPDATE Position SET idMortalityStatusNew = 'MORTALITY_OUTSIDE_RADIUS' WHERE idMortalityStatus = 7");

            // height is renamed altitude, UTM easting, northing and letter become INTEGER, and
            // isValid is added. isValid is 1 only when: idFixType is at least 3; latitude and
            // longitude are present and not both 0; scts and acquisitionTime are present and
            // earlier than strftime('%s','now'); and height lies in -1000..10000. For example,
            // idFixType 4, latitude 46.5, longitude 7.4 and height 12000 give 0 because of the
            // height alone.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Position_NEW` (" +
                    "`latitude` REAL, " +
                    "`longitude` REAL, " +
                    "`altitude` INTEGER, " +
                    "`fixType` TEXT, " +
                    "`mortalityStatus` TEXT, " +
                    "`mainVoltage` REAL, " +
                    "`backupVoltage` REAL, " +
                    "`dop` REAL, " +
                    "`temperature` REAL, " +
                    "`lightCondition` TEXT, " +
                    "`utmEasting` INTEGER, " +
                    "`utmNorthing` INTEGER, " +
                    "`utmZone` INTEGER, " +
                    "`utmLetter` INTEGER, " +
                    "`isValid` INTEGER, " +
                    "`idData` INTEGER, " +
                    "`insertTs` INTEGER, " +
                    "`rawMessageId` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`acquisitionTime` INTEGER, " +
                    "`idDevice` INTEGER, " +
                    "`idSensor` INTEGER, " +
                    "`originCode` TEXT, " +
                    "`dataUploadSource` TEXT, " +
                    "`extendedMessageType` TEXT, " +
                    "PRIMARY KEY(`idData`))");
            // CAST(ROUND(x) AS INT) rounds to the nearest whole number, so an easting of 412345.6
            // is stored as 412346. UNICODE returns the code point of the first character, so a
            // utmLetter of 'T' is stored as 84. isValid tests the old integer idFixType, not the
            // new text. Each nullable value is checked with IS NOT NULL before it is compared, so
            // the AND chain always yields 0 or 1, never NULL.
            database.execSQL("INSERT INTO Position_NEW" +
                    "(latitude, longitude, altitude, fixType, mortalityStatus, mainVoltage, backupVoltage, dop, temperature, lightCondition, utmEasting, utmNorthing, utmZone, utmLetter, isValid, idData, insertTs, rawMessageId, scts, acquisitionTime, idDevice, idSensor, originCode, dataUploadSource, extendedMessageType) " +
                    "SELECT latitude, longitude, height, idFixTypeNew, idMortalityStatusNew, mainVoltage, backupVoltage, dop, temperature, lightCondition, CAST(ROUND(utmEasting) AS INT), CAST(ROUND(utmNorthing) AS INT), utmZone, UNICODE(utmLetter), (idFixType IS NOT NULL AND idFixType >= 3 AND latitude IS NOT NULL AND longitude IS NOT NULL AND (latitude != 0 OR longitude != 0) AND scts IS NOT NULL AND scts < strftime('%s', 'now') AND acquisitionTime IS NOT NULL AND acquisitionTime < strftime('%s', 'now') AND height IS NOT NULL AND height <= 10000 AND height >= -1000), id, NULL, NULL, scts, acquisitionTime, collarId, NULL, NULL, NULL, NULL FROM Position");
            database.execSQL("DROP TABLE Position");
            database.execSQL("ALTER TABLE Position_NEW RENAME TO Position");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_acquisitionTime` ON `Position` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_idDevice` ON `Position` (`idDevice`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_acquisitionTime_idDevice` ON `Position` (`acquisitionTime`, `idDevice`)");
            // Position keeps both column orders of the device and time index, now keyed on
            // idDevice.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_idDevice_acquisitionTime` ON `Position` (`idDevice`, `acquisitionTime`)");




            // alive 't' or 'true' becomes 1 and 'f' or 'false' becomes 0. Any other text,
            // including other capitalisations, gives NULL because = compares text
            // case-sensitively.
            database.execSQL("ALTER TABLE `Proximity` ADD COLUMN `aliveNew` INTEGER");
            database.execSQL("UPDATE Proximity SET aliveNew = 1 WHERE alive = 't' OR alive = 'true'");
            database.execSQL("UPDATE Proximity SET aliveNew = 0 WHERE alive = 'f' OR alive = 'false'");

            database.execSQL("CREATE TABLE IF NOT EXISTS `Proximity_NEW` (" +
                    "`rssi` INTEGER, " +
                    "`alive` INTEGER, " +
                    "`idData` INTEGER, " +
                    "`insertTs` INTEGER, " +
                    "`rawMessageId` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`acquisitionTime` INTEGER, " +
                    "`idDevice` INTEGER, " +
                    "`idSensor` INTEGER, " +
                    "`originCode` TEXT, " +
                    "`dataUploadSource` TEXT, " +
                    "`extendedMessageType` TEXT, " +
                    "PRIMARY KEY(`idData`))");
            // rssi starts NULL, and idTransmitter moves to idSensor.
            database.execSQL("INSERT INTO Proximity_NEW" +
                    "(rssi, alive, idData, insertTs, rawMessageId, scts, acquisitionTime, idDevice, idSensor, originCode, dataUploadSource, extendedMessageType) " +
                    "SELECT NULL, aliveNew, id, NULL, NULL, scts, acquisitionTime, collarId, idTransmitter, NULL, NULL, NULL FROM Proximity");
            database.execSQL("DROP TABLE Proximity");
            database.execSQL("ALTER TABLE Proximity_NEW RENAME TO Proximity");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_acquisitionTime` ON `Proximity` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_idDevice` ON `Proximity` (`idDevice`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Proximity_acquisitionTime_idDevice` ON `Proximity` (`acquisitionTime`, `idDevice`)");




            // received and alive use the same 't'/'true' to 1 and 'f'/'false' to 0 mapping as
            // Proximity.
            database.execSQL("ALTER TABLE `Separation` ADD COLUMN `receivedNew` INTEGER");
            database.execSQL("UPDATE Separation SET receivedNew = 1 WHERE received = 't' OR received = 'true'");
            database.execSQL("UPDATE Separation SET receivedNew = 0 WHERE received = 'f' OR received = 'false'");

            database.execSQL("ALTER TABLE `Separation` ADD COLUMN `aliveNew` INTEGER");
            database.execSQL("UPDATE Separation SET aliveNew = 1 WHERE alive = 't' OR alive = 'true'");
            database.execSQL("UPDATE Separation SET aliveNew = 0 WHERE alive = 'f' OR alive = 'false'");

            // Three exact description strings map to extendedMessageType names. The description
            // column itself is not copied, so any other description text is gone after the
            // rebuild.
            database.execSQL("ALTER TABLE `Separation` ADD COLUMN `extendedMessageType` TEXT");
            database.execSQL("UPDATE Separation SET extendedMessageType = 'STATUS' WHERE description = 'Status Message'");
            database.execSQL("UPDATE Separation SET extendedMessageType = 'NO_CONTACT' WHERE description = 'No Contact Event'");
            database.execSQL("UPDATE Separation SET extendedMessageType = 'MORTALITY' WHERE description = 'Mortality Event'");

            database.execSQL("CREATE TABLE IF NOT EXISTS `Separation_NEW` (" +
                    "`received` INTEGER, " +
                    "`alive` INTEGER, " +
                    "`idData` INTEGER, " +
                    "`insertTs` INTEGER, " +
                    "`rawMessageId` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`acquisitionTime` INTEGER, " +
                    "`idDevice` INTEGER, " +
                    "`idSensor` INTEGER, " +
                    "`originCode` TEXT, " +
                    "`dataUploadSource` TEXT, " +
                    "`extendedMessageType` TEXT, " +
                    "PRIMARY KEY(`idData`))");
            // Separation is the only logging table that carries a value into extendedMessageType;
            // the other tables leave it NULL.
            database.execSQL("INSERT INTO Separation_NEW" +
                    "(received, alive, idData, insertTs, rawMessageId, scts, acquisitionTime, idDevice, idSensor, originCode, dataUploadSource, extendedMessageType) " +
                    "SELECT receivedNew, aliveNew, id, NULL, NULL, scts, acquisitionTime, collarId, NULL, NULL, NULL, extendedMessageType FROM Separation");
            database.execSQL("DROP TABLE Separation");
            database.execSQL("ALTER TABLE Separation_NEW RENAME TO Separation");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_acquisitionTime` ON `Separation` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_idDevice` ON `Separation` (`idDevice`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Separation_acquisitionTime_idDevice` ON `Separation` (`acquisitionTime`, `idDevice`)");



            database.execSQL("ALTER TABLE `TrapEvent` ADD COLUMN `triggeredNew` INTEGER");
            database.execSQL("UPDATE TrapEvent SET triggeredNew = 1 WHERE triggered = 't' OR triggered = 'true'");
            database.execSQL("UPDATE TrapEvent SET triggeredNew = 0 WHERE triggered = 'f' OR triggered = 'false'");

            // timeSinceTrigger becomes INTEGER, but the old text values are not copied.
            // sequenceNumber, timeSinceTrigger and remainingLifetime are NULL for every migrated
            // row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TrapEvent_NEW` (" +
                    "`sequenceNumber` INTEGER, " +
                    "`triggered` INTEGER, " +
                    "`timeSinceTrigger` INTEGER, " +
                    "`remainingLifetime` INTEGER, " +
                    "`idData` INTEGER, " +
                    "`insertTs` INTEGER, " +
                    "`rawMessageId` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`acquisitionTime` INTEGER, " +
                    "`idDevice` INTEGER, " +
                    "`idSensor` INTEGER, " +
                    "`originCode` TEXT, " +
                    "`dataUploadSource` TEXT, " +
                    "`extendedMessageType` TEXT, " +
                    "PRIMARY KEY(`idData`))");
            // triggeredNew replaces the text flag under the old name triggered, and idSensor
            // carries over as stored.
            database.execSQL("INSERT INTO TrapEvent_NEW" +
                    "(sequenceNumber, triggered, timeSinceTrigger, remainingLifetime, idData, insertTs, rawMessageId, scts, acquisitionTime, idDevice, idSensor, originCode, dataUploadSource, extendedMessageType) " +
                    "SELECT NULL, triggeredNew, NULL, NULL, id, NULL, NULL, scts, acquisitionTime, collarId, idSensor, NULL, NULL, NULL FROM TrapEvent");
            database.execSQL("DROP TABLE TrapEvent");
            database.execSQL("ALTER TABLE TrapEvent_NEW RENAME TO TrapEvent");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_acquisitionTime` ON `TrapEvent` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_idDevice` ON `TrapEvent` (`idDevice`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapEvent_acquisitionTime_idDevice` ON `TrapEvent` (`acquisitionTime`, `idDevice`)");



            database.execSQL("CREATE TABLE IF NOT EXISTS `VaginalImplant_NEW` (" +
                    "`temperature` REAL, " +
                    "`expelled` INTEGER, " +
                    "`activityLevel` INTEGER, " +
                    "`idData` INTEGER, " +
                    "`insertTs` INTEGER, " +
                    "`rawMessageId` INTEGER, " +
                    "`scts` INTEGER, " +
                    "`acquisitionTime` INTEGER, " +
                    "`idDevice` INTEGER, " +
                    "`idSensor` INTEGER, " +
                    "`originCode` TEXT, " +
                    "`dataUploadSource` TEXT, " +
                    "`extendedMessageType` TEXT, " +
                    "PRIMARY KEY(`idData`))");
            // expelled is the result of (activityLevel = 255): 1 when activityLevel is 255, 0 for
            // any other value, and NULL when activityLevel is NULL. activityLevel is copied
            // unchanged.
            database.execSQL("INSERT INTO VaginalImplant_NEW" +
                    "(temperature, expelled, activityLevel, idData, insertTs, rawMessageId, scts, acquisitionTime, idDevice, idSensor, originCode, dataUploadSource, extendedMessageType) " +
                    "SELECT temperature, (activityLevel = 255), activityLevel, id, NULL, NULL, scts, acquisitionTime, collarId, idTransmitter, NULL, NULL, NULL FROM VaginalImplant");
            database.execSQL("DROP TABLE VaginalImplant");
            database.execSQL("ALTER TABLE VaginalImplant_NEW RENAME TO VaginalImplant");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_acquisitionTime` ON `VaginalImplant` (`acquisitionTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_idDevice` ON `VaginalImplant` (`idDevice`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_VaginalImplant_acquisitionTime_idDevice` ON `VaginalImplant` (`acquisitionTime`, `idDevice`)");




            // tableName is renamed dataEventName, beforeDate is dropped, and a timestamp column is
            // added to hold the data from WebserviceCheckTimestamp.
            database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadMetadata_NEW` ("+
                    "`dataEventName` TEXT NOT NULL, " +
                    "`id` INTEGER NOT NULL, " +
                    "`sourceType` TEXT NOT NULL, " +
                    "`useraccountId` INTEGER NOT NULL, " +
                    "`afterDate` INTEGER, " +
                    "`count` INTEGER, " +
                    "`greatestId` INTEGER, " +
                    "`timestamp` INTEGER, " +
                    "PRIMARY KEY(`dataEventName`, `id`, `sourceType`, `useraccountId`))");
            // The join matches all four key columns, so only metadata rows that have a check
            // timestamp under the same key are copied. The timestamp is divided by 1000, so
            // 1,700,000,000,000 becomes 1,700,000,000, truncated when the value is an integer.
            database.execSQL("INSERT INTO DownloadMetadata_NEW" +
                    "(dataEventName, id, sourceType, useraccountId, afterDate, count, greatestId, timestamp) " +
                    "SELECT d.tableName, d.id, d.sourceType, d.useraccountId, d.afterDate, d.count, d.greatestId, w.timestamp / 1000 " +
                    "FROM DownloadMetadata d " +
                    "JOIN WebserviceCheckTimestamp w ON d.tableName = w.tableName AND d.id = w.id AND d.sourceType = w.sourceType AND d.useraccountId = w.useraccountId");
            database.execSQL("DROP TABLE DownloadMetadata");
            database.execSQL("ALTER TABLE DownloadMetadata_NEW RENAME TO DownloadMetadata");
            // WebserviceCheckTimestamp is dropped only after the join above has read it, leaving
            // DownloadMetadata as the one place for these timestamps.
            database.execSQL("DROP TABLE WebserviceCheckTimestamp");


            // The group tables gain a label column, NULL for existing rows, matching the label
            // already on Collar and Animal.
            database.execSQL("ALTER TABLE CollarGroup ADD COLUMN `label` TEXT");
            database.execSQL("ALTER TABLE AnimalGroup ADD COLUMN `label` TEXT");

        }
    };

    /**
     * Dropping first and then creating leaves Temp_Id empty with exactly this schema, whatever
     * state the table was in before.
     */
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `Temp_Id`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `Temp_Id` ("+
                    "`idData` INTEGER, " +
                    "PRIMARY KEY(`idData`))");
        }
    };

    /**
     * Creates the Trap tables empty. Trap has the same columns as the rebuilt Collar except
     * colorRGBCode, with trapEventCount in place of positionCount.
     */
    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Trap` (" +
                    "`trapId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`comType` TEXT, " +
                    "`comId` TEXT, " +
                    "`label` TEXT, " +
                    "`role` TEXT, " +
                    "`lastReceptionDataEventType` TEXT, " +
                    "`lastReception` INTEGER, " +
                    "`trapEventCount` INTEGER, " +
                    "`description` TEXT, " +
                    "PRIMARY KEY(`trapId`, `ownerId`))");
            // The trapId index and the (trapId, ownerId) index follow the same pattern as the
            // Collar indices.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Trap_trapId` ON `Trap` (`trapId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Trap_trapId_ownerId` ON `Trap` (`trapId`, `ownerId`)");


            // TrapGroup is keyed by (trapGroupId, ownerId), like the other group tables.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TrapGroup` (" +
                    "`trapGroupId` INTEGER NOT NULL, " +
                    "`ownerId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`description` TEXT, " +
                    "`label` TEXT, " +
                    "PRIMARY KEY(`trapGroupId`, `ownerId`))");


            // Links traps to groups many-to-many. The composite key allows each pair only once,
            // and the two single-column indices serve lookups from either side.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TrapGroupTrapCrossRef` (" +
                    "`trapGroupId` INTEGER NOT NULL, " +
                    "`trapId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`trapGroupId`, `trapId`))");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapGroupTrapCrossRef_trapGroupId` ON `TrapGroupTrapCrossRef` (`trapGroupId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TrapGroupTrapCrossRef_trapId` ON `TrapGroupTrapCrossRef` (`trapId`)");

        }
    };

    /**
     * Existing collars and traps get a NULL beaconFrequency.
     */
    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Collar` ADD COLUMN `beaconFrequency` INTEGER");
            database.execSQL("ALTER TABLE `Trap` ADD COLUMN `beaconFrequency` INTEGER");
        }
    };

    /**
     * Lists every step in version order with no gaps, so any database from version 1 to 18 has a
     * chain of consecutive steps up to 19 once these are given to Room. A version-1 database would
     * run all eighteen migrate methods in turn.
     */
    public static final Migration[] MIGRATIONS = new Migration[] {
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9,
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15,
            MIGRATION_15_16,
            MIGRATION_16_17,
            MIGRATION_17_18,
            MIGRATION_18_19,
    };

}
