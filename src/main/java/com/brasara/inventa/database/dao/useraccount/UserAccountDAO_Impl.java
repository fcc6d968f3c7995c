/*
 * Stores and reads one account's collars, traps, animals, their groups, the links between devices
 * or animals and groups, deployments, user accounts and preferences through a RoomDatabase, as the
 * concrete UserAccountDAO. Writes use INSERT OR REPLACE insertion adapters and owner-scoped DELETE
 * statements, all set up in the constructor and reused. Reads bind parameters into pooled queries
 * and return RxJava Singles or Completables, LiveData refreshed by the invalidation tracker, plain
 * lists, or a paging DataSource factory. Detail reads walk their cursor twice: once to collect
 * parent ids, then again after the private relation helpers at the end have batch-loaded the
 * children. Enums are stored as their constant names through paired switch converters.
 */
package com.brasara.inventa.database.dao.useraccount;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brasara.inventa.database.Converters;
import com.brasara.inventa.database.entities.useraccount.Animal;
import com.brasara.inventa.database.entities.useraccount.AnimalGroup;
import com.brasara.inventa.database.entities.useraccount.AnimalGroupAnimalCrossRef;
import com.brasara.inventa.database.entities.useraccount.Collar;
import com.brasara.inventa.database.entities.useraccount.CollarGroup;
import com.brasara.inventa.database.entities.useraccount.CollarGroupCollarCrossRef;
import com.brasara.inventa.database.entities.useraccount.Deployment;
import com.brasara.inventa.database.entities.useraccount.Trap;
import com.brasara.inventa.database.entities.useraccount.TrapGroup;
import com.brasara.inventa.database.entities.useraccount.TrapGroupTrapCrossRef;
import com.brasara.inventa.database.entities.useraccount.UserAccount;
import com.brasara.inventa.database.entities.useraccount.UserPreferences;
import com.brasara.inventa.database.queryresult.useraccount.AnimalGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.AnimalNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.AnimalWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.CollarGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.CollarNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.CollarWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithAnimal;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithCollar;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.DeviceGroupNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.DeviceNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.DeviceWithLastReception;
import com.brasara.inventa.database.queryresult.useraccount.SmallDeploymentOfAnimal;
import com.brasara.inventa.database.queryresult.useraccount.TrapGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.TrapWithDetails;

import de.brasara.dataaggregator.api.type.DataEventType;
import de.brasara.devicestorageservice.httpapi.type.ComType;
import de.brasara.useraccount.httpapi.type.AnimalSex;
import de.brasara.useraccount.httpapi.type.UserRole;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Query methods acquire and bind a RoomSQLiteQuery when they are called, but the SQL runs only
 * when the returned Single is subscribed, the LiveData is observed or the paging source loads.
 * Insert and delete methods do all their work, including binding, when their Completable is
 * subscribed. getCollarIdsByCollarGroupIds and getAnimalIdsByAnimalGroupIds are the only methods
 * that query on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserAccountDAO_Impl extends UserAccountDAO {
    // Shared by every adapter, statement and query below. All transactions, invalidation tracking
    // and cursors go through this one database object, so the transactions opened by different
    // methods never span two connections' worth of state.
    private final RoomDatabase __db;

    // Each insertion adapter issues INSERT OR REPLACE. A row whose primary key or a unique column
    // matches an existing row replaces that row instead of making the insert fail, so writing the
    // same list twice leaves one copy of each row carrying the newer values.
    private final EntityInsertionAdapter<Collar> __insertionAdapterOfCollar;

    private final EntityInsertionAdapter<CollarGroup> __insertionAdapterOfCollarGroup;

    // The three cross-reference adapters bind both ids with bindLong and no NULL branch, so a link
    // row can only be written when both of its ids are set on the entity.
    private final EntityInsertionAdapter<CollarGroupCollarCrossRef> __insertionAdapterOfCollarGroupCollarCrossRef;

    private final EntityInsertionAdapter<Trap> __insertionAdapterOfTrap;

    private final EntityInsertionAdapter<TrapGroup> __insertionAdapterOfTrapGroup;

    private final EntityInsertionAdapter<TrapGroupTrapCrossRef> __insertionAdapterOfTrapGroupTrapCrossRef;

    private final EntityInsertionAdapter<Animal> __insertionAdapterOfAnimal;

    private final EntityInsertionAdapter<AnimalGroup> __insertionAdapterOfAnimalGroup;

    private final EntityInsertionAdapter<AnimalGroupAnimalCrossRef> __insertionAdapterOfAnimalGroupAnimalCrossRef;

    private final EntityInsertionAdapter<Deployment> __insertionAdapterOfDeployment;

    private final EntityInsertionAdapter<UserAccount> __insertionAdapterOfUserAccount;

    private final EntityInsertionAdapter<UserPreferences> __insertionAdapterOfUserPreferences;

    // Each delete statement is compiled on first use and shared through acquire and release. It
    // holds one owner-scoped DELETE whose parameters are bound anew on every call, so two calls
    // must not use one statement at the same time without release in between.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollars;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollarGroups;

    // Matches junction rows through subqueries on Collar and CollarGroup, so it only finds links
    // whose collar or group row still exists at the time it runs.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollarGroupCollarCrossRef;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllTraps;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllTrapGroups;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllTrapGroupTrapCrossRef;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAnimals;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAnimalGroups;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAnimalGroupAnimalCrossRef;

    // Matches deployments through joins to Collar and Animal, so deployments can only be found
    // while those rows are still present.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllDeployments;

    // Only creates the adapter and statement objects. The SQL text from each createQuery is handed
    // over later, when a statement is first acquired, so constructing the DAO does not touch
    // SQLite.
    public UserAccountDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCollar = new EntityInsertionAdapter<Collar>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Thirteen columns, filled by bind in this order: parameter 1 is collarId, taken
                // from entity.id, and parameter 13 is beaconFrequency. Adding or moving a column
                // means changing both this list and every index in bind.
                return "INSERT OR REPLACE INTO `Collar` (`collarId`,`ownerId`,`name`,`comType`,`comId`,`colorRGBCode`,`label`,`role`,`lastReceptionDataEventType`,`lastReception`,`positionCount`,`description`,`beaconFrequency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Every nullable field takes the bindNull branch when unset. A Collar whose id is null
            // writes NULL into collarId; if that column is an integer primary key, SQLite then
            // assigns a new id instead of replacing a row.
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull Collar entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                if (entity.ownerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.ownerId);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.comType == null) {
                    statement.bindNull(4);
                } else {
                    // Enums are stored as their constant names. For example, the GSM constant
                    // becomes the text GSM, and reads turn that text back with
                    // __ComType_stringToEnum. The null check must stay because the converter's
                    // switch cannot take null.
                    statement.bindString(4, __ComType_enumToString(entity.comType));
                }
                if (entity.comId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.comId);
                }
                if (entity.colorRGBCode == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.colorRGBCode);
                }
                if (entity.label == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.label);
                }
                if (entity.role == null) {
                    statement.bindNull(8);
                } else {
                    // role uses the same name-based storage as comType. Role filters such as
                    // getCollarNameAndIdsWithListOfAcceptedRoles compare against this text, so the
                    // two converters must agree.
                    statement.bindString(8, __UserRole_enumToString(entity.role));
                }
                if (entity.lastReceptionDataEventType == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, __DataEventType_enumToString(entity.lastReceptionDataEventType));
                }
                // lastReception goes through Converters.instantToTimestamp, and the null check
                // that follows covers a null result. For example, an unset lastReception ends up
                // as NULL in parameter 10, not as a number.
                final Long _tmp = Converters.instantToTimestamp(entity.lastReception);
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp);
                }
                if (entity.positionCount == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.positionCount);
                }
                if (entity.description == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.description);
                }
                if (entity.beaconFrequency == null) {
                    statement.bindNull(13);
                } else {
                    // beaconFrequency is written with bindLong and read back with getInt in the
                    // detail queries, so values must fit in an int to survive the round trip.
                    statement.bindLong(13, entity.beaconFrequency);
                }
            }
        };
        this.__insertionAdapterOfCollarGroup = new EntityInsertionAdapter<CollarGroup>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Five columns. entity.id fills collarGroupId. The same layout is used for
                // TrapGroup and AnimalGroup below, with only the key column name changed.
                return "INSERT OR REPLACE INTO `CollarGroup` (`collarGroupId`,`ownerId`,`name`,`description`,`label`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull CollarGroup entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                if (entity.ownerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.ownerId);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.description);
                }
                if (entity.label == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.label);
                }
            }
        };
        this.__insertionAdapterOfCollarGroupCollarCrossRef = new EntityInsertionAdapter<CollarGroupCollarCrossRef>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // If the pair of ids is the table's key, writing a link that already exists
                // replaces it instead of failing, so repeated inserts of the same links are
                // harmless.
                return "INSERT OR REPLACE INTO `CollarGroupCollarCrossRef` (`collarGroupId`,`collarId`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull CollarGroupCollarCrossRef entity) {
                statement.bindLong(1, entity.collarGroupId);
                statement.bindLong(2, entity.collarId);
            }
        };
        this.__insertionAdapterOfTrap = new EntityInsertionAdapter<Trap>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Twelve columns. Compared with Collar there is no colorRGBCode, and
                // trapEventCount takes the place of positionCount, so bind indexes from 6 on
                // differ by one from the Collar adapter.
                return "INSERT OR REPLACE INTO `Trap` (`trapId`,`ownerId`,`name`,`comType`,`comId`,`label`,`role`,`lastReceptionDataEventType`,`lastReception`,`trapEventCount`,`description`,`beaconFrequency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Trap entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                if (entity.ownerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.ownerId);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.comType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, __ComType_enumToString(entity.comType));
                }
                if (entity.comId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.comId);
                }
                if (entity.label == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.label);
                }
                if (entity.role == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, __UserRole_enumToString(entity.role));
                }
                if (entity.lastReceptionDataEventType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, __DataEventType_enumToString(entity.lastReceptionDataEventType));
                }
                // The timestamp conversion matches the Collar adapter, so both device types store
                // lastReception as the same Long representation and the paging query can read
                // either type with one converter.
                final Long _tmp = Converters.instantToTimestamp(entity.lastReception);
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }
                // trapEventCount is bound as a long here but read with getInt, so counts above the
                // int range do not come back unchanged.
                if (entity.trapEventCount == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.trapEventCount);
                }
                if (entity.description == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.description);
                }
                if (entity.beaconFrequency == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.beaconFrequency);
                }
            }
        };
        this.__insertionAdapterOfTrapGroup = new EntityInsertionAdapter<TrapGroup>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `TrapGroup` (`trapGroupId`,`ownerId`,`name`,`description`,`label`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull TrapGroup entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                if (entity.ownerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.ownerId);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.description);
                }
                if (entity.label == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.label);
                }
            }
        };
        this.__insertionAdapterOfTrapGroupTrapCrossRef = new EntityInsertionAdapter<TrapGroupTrapCrossRef>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `TrapGroupTrapCrossRef` (`trapGroupId`,`trapId`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull TrapGroupTrapCrossRef entity) {
                statement.bindLong(1, entity.trapGroupId);
                statement.bindLong(2, entity.trapId);
            }
        };
        this.__insertionAdapterOfAnimal = new EntityInsertionAdapter<Animal>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Eight columns. animalSex and role are both stored as enum constant names, and
                // the role text is what getAnimalNameAndIdsWithListOfAcceptedRoles filters on.
                return "INSERT OR REPLACE INTO `Animal` (`animalId`,`ownerId`,`name`,`colorRGBCode`,`description`,`animalSex`,`label`,`role`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Animal entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                if (entity.ownerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.ownerId);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.colorRGBCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.colorRGBCode);
                }
                if (entity.description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.description);
                }
                if (entity.animalSex == null) {
                    statement.bindNull(6);
                } else {
                    // An AnimalSex is written by name. For example, FEMALE becomes the text
                    // FEMALE, and __AnimalSex_stringToEnum maps it back when animals are read.
                    statement.bindString(6, __AnimalSex_enumToString(entity.animalSex));
                }
                if (entity.label == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.label);
                }
                if (entity.role == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, __UserRole_enumToString(entity.role));
                }
            }
        };
        this.__insertionAdapterOfAnimalGroup = new EntityInsertionAdapter<AnimalGroup>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Same five-column layout as the other group tables. entity.id fills
                // animalGroupId.
                return "INSERT OR REPLACE INTO `AnimalGroup` (`animalGroupId`,`ownerId`,`name`,`description`,`label`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull AnimalGroup entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                if (entity.ownerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.ownerId);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.description);
                }
                if (entity.label == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.label);
                }
            }
        };
        this.__insertionAdapterOfAnimalGroupAnimalCrossRef = new EntityInsertionAdapter<AnimalGroupAnimalCrossRef>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `AnimalGroupAnimalCrossRef` (`animalGroupId`,`animalId`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull AnimalGroupAnimalCrossRef entity) {
                statement.bindLong(1, entity.animalGroupId);
                statement.bindLong(2, entity.animalId);
            }
        };
        this.__insertionAdapterOfDeployment = new EntityInsertionAdapter<Deployment>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Nine columns. Unlike the other tables, the key column is named id. collarId and
                // animalId are plain columns here and are not checked against Collar or Animal by
                // this code.
                return "INSERT OR REPLACE INTO `Deployment` (`id`,`ownerId`,`collarId`,`animalId`,`startDate`,`endDate`,`endReason`,`comment`,`animalName`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull Deployment entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                if (entity.ownerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.ownerId);
                }
                if (entity.collarId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.collarId);
                }
                if (entity.animalId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.animalId);
                }
                // Both dates go through Converters.localDateToEpochDay. A null date, or any date
                // the converter maps to null, is stored as NULL, which the readers turn back into
                // null through epochDaysToLocalDate.
                final Long _tmp = Converters.localDateToEpochDay(entity.startDate);
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                final Long _tmp_1 = Converters.localDateToEpochDay(entity.endDate);
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
                if (entity.endReason == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.endReason);
                }
                if (entity.comment == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.comment);
                }
                if (entity.animalName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.animalName);
                }
            }
        };
        this.__insertionAdapterOfUserAccount = new EntityInsertionAdapter<UserAccount>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Seven columns. passwordHash is stored exactly as given, and
                // getUserAccountByLoginData later compares it as text together with email.
                return "INSERT OR REPLACE INTO `UserAccount` (`userAccountId`,`name`,`email`,`phone`,`organisation`,`newsletter`,`passwordHash`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull UserAccount entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                if (entity.email == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.email);
                }
                if (entity.phone == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.phone);
                }
                if (entity.organisation == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.organisation);
                }
                final Integer _tmp;
                // A Boolean becomes an Integer with three states: true to 1, false to 0, null to
                // null, which binds NULL. The readers map 0 to false, any other number to true,
                // and NULL to null.
                _tmp = entity.newsletter == null ? null : (entity.newsletter ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                if (entity.passwordHash == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.passwordHash);
                }
            }
        };
        this.__insertionAdapterOfUserPreferences = new EntityInsertionAdapter<UserPreferences>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Six columns. id and userAccountId are bound directly, while the marker icon and
                // color columns allow NULL.
                return "INSERT OR REPLACE INTO `UserPreferences` (`id`,`userAccountId`,`newestMarkerIcon`,`newestMarkerColor`,`oldestMarkerIcon`,`oldestMarkerColor`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull UserPreferences entity) {
                // id and userAccountId use bindLong with no NULL branch, unlike the ids of every
                // other entity here, so both must hold a value before a UserPreferences can be
                // written.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.userAccountId);
                if (entity.newestMarkerIcon == null) {
                    statement.bindNull(3);
                } else {
                    // Marker icons are written as longs but read back with getShort in
                    // getUserPreferences, so only values in the short range survive the round trip
                    // unchanged.
                    statement.bindLong(3, entity.newestMarkerIcon);
                }
                if (entity.newestMarkerColor == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.newestMarkerColor);
                }
                if (entity.oldestMarkerIcon == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.oldestMarkerIcon);
                }
                if (entity.oldestMarkerColor == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.oldestMarkerColor);
                }
            }
        };
        this.__preparedStmtOfDeleteAllCollars = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Collar rows are removed purely by ownerId. The junction and deployment deletes
                // below find their rows through Collar, so they see nothing once this delete has
                // run for the same account.
                final String _query = "DELETE FROM Collar WHERE ownerId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllCollarGroups = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM CollarGroup WHERE ownerId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllCollarGroupCollarCrossRef = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Two placeholders, both filled with the same account id. A link is removed when
                // its collar belongs to the account or when its group does, so links between an
                // owned group and a foreign collar are removed too.
                final String _query = "DELETE FROM CollarGroupCollarCrossRef WHERE collarId IN (SELECT collarId FROM Collar WHERE ownerId = ?) OR collarGroupId IN (SELECT collarGroupId FROM CollarGroup WHERE ownerId = ?)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllTraps = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Trap WHERE ownerId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllTrapGroups = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Trap groups are deleted by ownerId only. Their junction rows are found through
                // this table, so they must be deleted first.
                final String _query = "DELETE FROM TrapGroup WHERE ownerId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllTrapGroupTrapCrossRef = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Mirrors the collar junction delete. Parameter 1 filters through Trap and
                // parameter 2 through TrapGroup, and both receive the same account id.
                final String _query = "DELETE FROM TrapGroupTrapCrossRef WHERE trapId IN (SELECT trapId FROM Trap WHERE ownerId = ?) OR trapGroupId IN (SELECT trapGroupId FROM TrapGroup WHERE ownerId = ?)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllAnimals = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM Animal WHERE ownerId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllAnimalGroups = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM AnimalGroup WHERE ownerId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllAnimalGroupAnimalCrossRef = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Mirrors the other junction deletes for animals. Both placeholders receive the
                // same account id, and a link is matched through either side.
                final String _query = "DELETE FROM AnimalGroupAnimalCrossRef WHERE animalId IN (SELECT animalId FROM Animal WHERE ownerId = ?) OR animalGroupId IN (SELECT animalGroupId FROM AnimalGroup WHERE ownerId = ?)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllDeployments = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Four placeholders in this order: collar owner, deployment owner, animal owner,
                // deployment owner. A deployment is removed only if it belongs to the account and
                // its collar or its animal, looked up by id, belongs to the account as well.
                final String _query = "DELETE FROM Deployment WHERE id IN (SELECT d.id FROM Deployment d JOIN Collar c ON d.collarId = c.collarId WHERE c.ownerId = ? AND d.ownerId = ?) OR id IN (SELECT d.id FROM Deployment d JOIN Animal a ON d.animalId = a.animalId WHERE a.ownerId = ? AND d.ownerId = ?)";
                return _query;
            }
        };
    }

    // Runs only on subscription, once per subscription. The whole list is written inside one
    // transaction, so an exception on any row skips setTransactionSuccessful, endTransaction rolls
    // back every row of this call, and the Completable errors. An empty list commits an empty
    // transaction.
    @Override
    protected Completable insertCollars(final List<Collar> collars) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCollar.insert(collars);
                    // Marking success before endTransaction is what makes endTransaction commit.
                    // Without this line the inserts would be rolled back even when every row was
                    // written.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // endTransaction sits in finally so the transaction is closed on success and
                    // on failure alike. A leaked open transaction would block later writers on
                    // this database.
                    __db.endTransaction();
                }
            }
        });
    }

    // Same lazy, all-or-nothing pattern as insertCollars, for collar groups. Groups with an id
    // already in the table are replaced.
    @Override
    protected Completable insertCollarGroups(final List<CollarGroup> collarGroups) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCollarGroup.insert(collarGroups);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Writes collar-group links in one transaction. This method checks nothing about whether the
    // referenced collars and groups exist; any such constraint lies with the table definition.
    @Override
    protected Completable insertCollarGroupCollarCrossRef(
            final List<CollarGroupCollarCrossRef> collarGroupCollarCrossRefs) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCollarGroupCollarCrossRef.insert(collarGroupCollarCrossRefs);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Lazy, single-transaction batch write of traps. Existing rows with the same key are replaced,
    // as for collars.
    @Override
    protected Completable insertTraps(final List<Trap> traps) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTrap.insert(traps);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Lazy, single-transaction batch write of trap groups.
    @Override
    protected Completable insertTrapGroups(final List<TrapGroup> trapGroups) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTrapGroup.insert(trapGroups);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Despite the parameter name, the list holds TrapGroupTrapCrossRef rows, and it goes to the
    // trap-group junction adapter in one transaction.
    @Override
    protected Completable insertTrapGroupCollarCrossRef(
            final List<TrapGroupTrapCrossRef> trapGroupCollarCrossRefs) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTrapGroupTrapCrossRef.insert(trapGroupCollarCrossRefs);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Lazy, single-transaction batch write of animals.
    @Override
    protected Completable insertAnimals(final List<Animal> animals) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAnimal.insert(animals);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Lazy, single-transaction batch write of animal groups.
    @Override
    protected Completable insertAnimalGroups(final List<AnimalGroup> animalGroups) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAnimalGroup.insert(animalGroups);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Lazy, single-transaction batch write of animal-group links. Both ids of every link must be
    // set because the adapter binds them with no NULL branch.
    @Override
    protected Completable insertAnimalGroupAnimalCrossRef(
            final List<AnimalGroupAnimalCrossRef> animalGroupAnimalCrossRefs) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAnimalGroupAnimalCrossRef.insert(animalGroupAnimalCrossRefs);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Writes one deployment in its own transaction. With a null id, a new row is inserted; with an
    // existing id, that row is replaced.
    @Override
    protected Completable insertDeployment(final Deployment deployment) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDeployment.insert(deployment);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Batch form of insertDeployment. All deployments of the list commit together or none do.
    @Override
    protected Completable insertDeployments(final List<Deployment> deployments) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDeployment.insert(deployments);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Emits the row id that insertAndReturnId reports for the written account, inside a
    // transaction like the other writes. Because of REPLACE, writing an account whose id already
    // exists replaces that row, and the emitted id is the id of the new row.
    @Override
    protected Single<Long> insertUserAccount(final UserAccount userAccount) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The id is captured before setTransactionSuccessful so the value returned is
                    // the one from this transaction. If the insert throws, the Single errors
                    // instead.
                    final Long _result = __insertionAdapterOfUserAccount.insertAndReturnId(userAccount);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Writes one preferences row in a transaction. A row with the same key is replaced by the new
    // values.
    @Override
    protected Completable insertUserPreferences(final UserPreferences userPreferences) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUserPreferences.insert(userPreferences);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // On subscription, acquires the shared statement, binds the account id and executes the delete
    // in a transaction. Junction rows and deployments are matched through Collar, so their deletes
    // must run before this one for the same account.
    @Override
    public Completable deleteAllCollars(final long userAccountId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCollars.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userAccountId);
                // The outer try exists so release runs even when beginTransaction or the delete
                // throws. Without it, the shared statement would stay acquired and later calls
                // could not reuse it.
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllCollars.release(_stmt);
                }
            }
        });
    }

    // Deletes the account's collar groups. deleteAllCollarGroupCollarCrossRef looks up group ids
    // in this table, so it must run first or the links of these groups stay behind.
    @Override
    protected Completable deleteAllCollarGroups(final long userAccountId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCollarGroups.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userAccountId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllCollarGroups.release(_stmt);
                }
            }
        });
    }

    // Removes every collar-group link whose collar or group belongs to the account. It depends on
    // rows in Collar and CollarGroup, so it must run before deleteAllCollars and
    // deleteAllCollarGroups for the same account.
    @Override
    protected Completable deleteAllCollarGroupCollarCrossRef(final long userAccountId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCollarGroupCollarCrossRef.acquire();
                int _argIndex = 1;
                // Parameter 1 feeds the Collar subquery and parameter 2 the CollarGroup subquery.
                // Both take the same account id, and leaving either unbound would match no rows on
                // that side.
                _stmt.bindLong(_argIndex, userAccountId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, userAccountId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllCollarGroupCollarCrossRef.release(_stmt);
                }
            }
        });
    }

    // Deletes the account's traps by ownerId. Trap-group links are matched through Trap, so their
    // delete must come first.
    @Override
    public Completable deleteAllTraps(final long userAccountId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTraps.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userAccountId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllTraps.release(_stmt);
                }
            }
        });
    }

    // Deletes the account's trap groups. The junction delete matches through this table and has to
    // precede it.
    @Override
    protected Completable deleteAllTrapGroups(final long userAccountId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTrapGroups.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userAccountId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllTrapGroups.release(_stmt);
                }
            }
        });
    }

    // Removes trap-group links whose trap or group belongs to the account. The id is bound twice,
    // once for each subquery, and both tables must still hold the rows when this runs.
    @Override
    protected Completable deleteAllTrapGroupTrapCrossRef(final long userAccountId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTrapGroupTrapCrossRef.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userAccountId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, userAccountId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllTrapGroupTrapCrossRef.release(_stmt);
                }
            }
        });
    }

    // Deletes the account's animals. Deployments and animal-group links found through Animal must
    // be deleted before this.
    @Override
    protected Completable deleteAllAnimals(final long userAccountId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAnimals.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userAccountId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllAnimals.release(_stmt);
                }
            }
        });
    }

    // Deletes the account's animal groups, after their junction rows are gone.
    @Override
    protected Completable deleteAllAnimalGroups(final long userAccountId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAnimalGroups.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userAccountId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllAnimalGroups.release(_stmt);
                }
            }
        });
    }

    // Removes animal-group links whose animal or group belongs to the account, binding the id for
    // both subqueries. It must run while Animal and AnimalGroup still hold the account's rows.
    @Override
    protected Completable deleteAllAnimalGroupAnimalCrossRef(final long userAccountId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAnimalGroupAnimalCrossRef.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userAccountId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, userAccountId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllAnimalGroupAnimalCrossRef.release(_stmt);
                }
            }
        });
    }

    // Removes the account's deployments that are reachable through an owned collar or an owned
    // animal. Because it joins Collar and Animal, it has to run before deleteAllCollars and
    // deleteAllAnimals for the same account.
    @Override
    public Completable deleteAllDeployments(final long userAccountId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDeployments.acquire();
                int _argIndex = 1;
                // Four bindings of one id, in the order of the placeholders: collar owner and
                // deployment owner for the collar branch, then animal owner and deployment owner
                // for the animal branch.
                _stmt.bindLong(_argIndex, userAccountId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, userAccountId);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, userAccountId);
                _argIndex = 4;
                _stmt.bindLong(_argIndex, userAccountId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllDeployments.release(_stmt);
                }
            }
        });
    }

    // The query is acquired and bound when this method is called, but it runs on every
    // subscription of the Single. A NULL collarId would become a null element, and no matching
    // rows give an empty list.
    @Override
    public Single<List<Long>> getCollarIds(final long userAccountId) {
        final String _sql = "SELECT collarId FROM Collar WHERE ownerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        return RxRoom.createSingle(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Each run opens its own cursor and closes it in finally. The bound statement
                // itself outlives the run so a later subscription can execute it again.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Long _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is released only when this callable is garbage-collected, not
            // after each run. That keeps the bound statement valid for every subscription of the
            // Single.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the account's collars whose role is one of acceptedRoles, sorted by name
    // case-insensitively. For example, with roles OWNER and ADMIN the SQL ends in role IN (?,?),
    // the argument count is 3, and parameters 2 and 3 hold the role names.
    @Override
    protected LiveData<List<CollarNameAndId>> getCollarNameAndIdsWithListOfAcceptedRoles(
            final long userAccountId, final List<UserRole> acceptedRoles) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT name, collarId, ownerId FROM Collar WHERE ownerId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND role IN (");
        // A null list still gets one placeholder, bound to NULL below. role IN (NULL) matches no
        // row, so a null list yields an empty result instead of malformed SQL.
        final int _inputSize = acceptedRoles == null ? 1 : acceptedRoles.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY name COLLATE NOCASE ASC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        // Role placeholders start at 2 because parameter 1 is the account id. The loop advances
        // the index once per role, including null entries, which bind NULL.
        _argIndex = 2;
        if (acceptedRoles == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (UserRole _item : acceptedRoles) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, __UserRole_enumToString(_item));
                }
                _argIndex++;
            }
        }
        // Only Collar is tracked, so the LiveData re-runs this query after any change to that
        // table. The false flag means no transaction is needed for this single query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Collar"}, false, new Callable<List<CollarNameAndId>>() {
            @Override
            public List<CollarNameAndId> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<CollarNameAndId> _result = new ArrayList<CollarNameAndId>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CollarNameAndId _item_1;
                        _item_1 = new CollarNameAndId();
                        if (_cursor.isNull(0)) {
                            _item_1.name = null;
                        } else {
                            _item_1.name = _cursor.getString(0);
                        }
                        // collarId is read without a NULL check, unlike name and ownerId, so it
                        // relies on the column holding a value.
                        _item_1.collarId = _cursor.getLong(1);
                        if (_cursor.isNull(2)) {
                            _item_1.ownerId = null;
                        } else {
                            _item_1.ownerId = _cursor.getLong(2);
                        }
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the account's collars by name, each with its deployments. The cursor is read twice:
    // first to collect collar ids, then to build results after
    // __fetchRelationshipDeployment...DeploymentWithAnimal has filled one deployment list per id.
    @Override
    protected LiveData<List<CollarWithDetails>> _getCollarsWithDetails(final long userAccountId) {
        final String _sql = "SELECT c.collarId, c.name, c.comid, c.comType comType, c.label, c.lastReception, c.lastReceptionDataEventType, c.colorRGBCode, c.positionCount, c.description, c.beaconFrequency FROM Collar c WHERE c.ownerId = ? ORDER BY c.name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        // Deployment is tracked as well as Collar because the result embeds deployments. The true
        // flag asks the tracker to run the callable inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Deployment","Collar"}, true, new Callable<List<CollarWithDetails>>() {
            @Override
            public List<CollarWithDetails> call() throws Exception {
                // The transaction keeps the collar query and the deployment batch query on one
                // consistent snapshot. Without it, a write between the two queries could pair
                // collars with deployments from a later state.
                __db.beginTransaction();
                try {
                    // true is passed on the queries whose cursor is walked twice, here once for
                    // the keys and once for the rows. Single-pass reads in this class pass false.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final LongSparseArray<ArrayList<DeploymentWithAnimal>> _collectionDeployments = new LongSparseArray<ArrayList<DeploymentWithAnimal>>();
                        // First pass: every non-null collarId gets an empty list. The containsKey
                        // guard keeps the first list if an id somehow repeats, so all rows with
                        // that id share one list.
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(0)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(0);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionDeployments.containsKey(_tmpKey)) {
                                    _collectionDeployments.put(_tmpKey, new ArrayList<DeploymentWithAnimal>());
                                }
                            }
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // again at row 0.
                        _cursor.moveToPosition(-1);
                        // Fills each list with the deployments whose collarId matches its key,
                        // using one batched IN query, or several when there are more keys than the
                        // bind-parameter limit.
                        __fetchRelationshipDeploymentAscomBrasaraInventaDatabaseQueryresultUseraccountDeploymentWithAnimal(_collectionDeployments);
                        final List<CollarWithDetails> _result = new ArrayList<CollarWithDetails>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final CollarWithDetails _item;
                            final Long _tmpKey_1;
                            if (_cursor.isNull(0)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(0);
                            }
                            final ArrayList<DeploymentWithAnimal> _tmpDeploymentsCollection;
                            // Collars with a null id could not take part in the batch lookup, so
                            // they get a fresh empty list instead of null.
                            if (_tmpKey_1 != null) {
                                // The key was added in the first pass, so this lookup returns that
                                // list, possibly empty, never a missing entry.
                                _tmpDeploymentsCollection = _collectionDeployments.get(_tmpKey_1);
                            } else {
                                _tmpDeploymentsCollection = new ArrayList<DeploymentWithAnimal>();
                            }
                            _item = new CollarWithDetails();
                            if (_cursor.isNull(0)) {
                                _item.collarId = null;
                            } else {
                                _item.collarId = _cursor.getLong(0);
                            }
                            if (_cursor.isNull(1)) {
                                _item.name = null;
                            } else {
                                _item.name = _cursor.getString(1);
                            }
                            if (_cursor.isNull(2)) {
                                _item.comId = null;
                            } else {
                                _item.comId = _cursor.getString(2);
                            }
                            if (_cursor.isNull(3)) {
                                _item.comType = null;
                            } else {
                                _item.comType = __ComType_stringToEnum(_cursor.getString(3));
                            }
                            if (_cursor.isNull(4)) {
                                _item.label = null;
                            } else {
                                _item.label = _cursor.getString(4);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(5)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(5);
                            }
                            // Converters.timestampToInstant receives null for a NULL column, so
                            // lastReception is null in that case.
                            _item.lastReception = Converters.timestampToInstant(_tmp);
                            if (_cursor.isNull(6)) {
                                _item.lastReceptionDataEventType = null;
                            } else {
                                _item.lastReceptionDataEventType = __DataEventType_stringToEnum(_cursor.getString(6));
                            }
                            if (_cursor.isNull(7)) {
                                _item.colorRGBCode = null;
                            } else {
                                _item.colorRGBCode = _cursor.getString(7);
                            }
                            if (_cursor.isNull(8)) {
                                _item.positionCount = null;
                            } else {
                                _item.positionCount = _cursor.getInt(8);
                            }
                            if (_cursor.isNull(9)) {
                                _item.description = null;
                            } else {
                                _item.description = _cursor.getString(9);
                            }
                            if (_cursor.isNull(10)) {
                                _item.beaconFrequency = null;
                            } else {
                                _item.beaconFrequency = _cursor.getInt(10);
                            }
                            // Rows with the same collarId would receive the same list instance, so
                            // changing one collar's deployments would change the other's too.
                            _item.deployments = _tmpDeploymentsCollection;
                            _result.add(_item);
                        }
                        // Marked successful only after every row is built. An exception in any
                        // converter rolls back the read transaction, and the exception reaches the
                        // observer.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Same two-pass mapping as _getCollarsWithDetails, but as a one-shot Single. The SQL has no
    // ORDER BY, so rows come in whatever order SQLite returns them.
    @Override
    protected Single<List<CollarWithDetails>> _getCollarsWithDetailsRx(final long userAccountId) {
        final String _sql = "SELECT c.collarId, c.name, c.comid, c.comType comType, c.label, c.lastReception, c.lastReceptionDataEventType, c.colorRGBCode, c.positionCount, c.description, c.beaconFrequency FROM Collar c WHERE c.ownerId = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        return RxRoom.createSingle(new Callable<List<CollarWithDetails>>() {
            @Override
            public List<CollarWithDetails> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final LongSparseArray<ArrayList<DeploymentWithAnimal>> _collectionDeployments = new LongSparseArray<ArrayList<DeploymentWithAnimal>>();
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(0)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(0);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionDeployments.containsKey(_tmpKey)) {
                                    _collectionDeployments.put(_tmpKey, new ArrayList<DeploymentWithAnimal>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Same batch deployment fill as the LiveData version. Each subscription
                        // re-queries both collars and deployments within one transaction.
                        __fetchRelationshipDeploymentAscomBrasaraInventaDatabaseQueryresultUseraccountDeploymentWithAnimal(_collectionDeployments);
                        final List<CollarWithDetails> _result = new ArrayList<CollarWithDetails>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final CollarWithDetails _item;
                            final Long _tmpKey_1;
                            if (_cursor.isNull(0)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(0);
                            }
                            final ArrayList<DeploymentWithAnimal> _tmpDeploymentsCollection;
                            if (_tmpKey_1 != null) {
                                _tmpDeploymentsCollection = _collectionDeployments.get(_tmpKey_1);
                            } else {
                                _tmpDeploymentsCollection = new ArrayList<DeploymentWithAnimal>();
                            }
                            _item = new CollarWithDetails();
                            if (_cursor.isNull(0)) {
                                _item.collarId = null;
                            } else {
                                _item.collarId = _cursor.getLong(0);
                            }
                            if (_cursor.isNull(1)) {
                                _item.name = null;
                            } else {
                                _item.name = _cursor.getString(1);
                            }
                            if (_cursor.isNull(2)) {
                                _item.comId = null;
                            } else {
                                _item.comId = _cursor.getString(2);
                            }
                            if (_cursor.isNull(3)) {
                                _item.comType = null;
                            } else {
                                _item.comType = __ComType_stringToEnum(_cursor.getString(3));
                            }
                            if (_cursor.isNull(4)) {
                                _item.label = null;
                            } else {
                                _item.label = _cursor.getString(4);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(5)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(5);
                            }
                            _item.lastReception = Converters.timestampToInstant(_tmp);
                            if (_cursor.isNull(6)) {
                                _item.lastReceptionDataEventType = null;
                            } else {
                                _item.lastReceptionDataEventType = __DataEventType_stringToEnum(_cursor.getString(6));
                            }
                            if (_cursor.isNull(7)) {
                                _item.colorRGBCode = null;
                            } else {
                                _item.colorRGBCode = _cursor.getString(7);
                            }
                            if (_cursor.isNull(8)) {
                                _item.positionCount = null;
                            } else {
                                _item.positionCount = _cursor.getInt(8);
                            }
                            if (_cursor.isNull(9)) {
                                _item.description = null;
                            } else {
                                _item.description = _cursor.getString(9);
                            }
                            if (_cursor.isNull(10)) {
                                _item.beaconFrequency = null;
                            } else {
                                _item.beaconFrequency = _cursor.getInt(10);
                            }
                            _item.deployments = _tmpDeploymentsCollection;
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // As with the other Singles, the statement is released only at garbage collection, so
            // re-subscribing re-executes the same bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the account's collar groups by name. Each group holds its collars, and each collar
    // holds its deployments, loaded by two nested batch helpers inside one transaction.
    @Override
    protected LiveData<List<CollarGroupWithDetails>> _getCollarGroupsWithDetails(
            final long userAccountId) {
        final String _sql = "SELECT collarGroupId, name, description, label FROM CollarGroup WHERE ownerId = ? ORDER BY name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        // All four tables feeding the result are tracked, so changes to deployments, links,
        // collars or groups each re-run the whole tree.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Deployment","CollarGroupCollarCrossRef","Collar","CollarGroup"}, true, new Callable<List<CollarGroupWithDetails>>() {
            @Override
            public List<CollarGroupWithDetails> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final LongSparseArray<ArrayList<CollarWithDetails>> _collectionCollars = new LongSparseArray<ArrayList<CollarWithDetails>>();
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(0)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(0);
                            }
                            // Only group ids go into the map. The helper loads collars through the
                            // junction table, keyed by the group id, not by collar id.
                            if (_tmpKey != null) {
                                if (!_collectionCollars.containsKey(_tmpKey)) {
                                    _collectionCollars.put(_tmpKey, new ArrayList<CollarWithDetails>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Fills each group's list with CollarWithDetails built from junction rows.
                        // A collar in two groups appears in both lists as separate objects.
                        __fetchRelationshipCollarAscomBrasaraInventaDatabaseQueryresultUseraccountCollarWithDetails(_collectionCollars);
                        final List<CollarGroupWithDetails> _result = new ArrayList<CollarGroupWithDetails>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final CollarGroupWithDetails _item;
                            final Long _tmpKey_1;
                            if (_cursor.isNull(0)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(0);
                            }
                            final ArrayList<CollarWithDetails> _tmpCollarsCollection;
                            if (_tmpKey_1 != null) {
                                _tmpCollarsCollection = _collectionCollars.get(_tmpKey_1);
                            } else {
                                // A group with a null id cannot be matched in the junction table,
                                // so it gets an empty collar list.
                                _tmpCollarsCollection = new ArrayList<CollarWithDetails>();
                            }
                            _item = new CollarGroupWithDetails();
                            if (_cursor.isNull(0)) {
                                _item.collarGroupId = null;
                            } else {
                                _item.collarGroupId = _cursor.getLong(0);
                            }
                            if (_cursor.isNull(1)) {
                                _item.name = null;
                            } else {
                                _item.name = _cursor.getString(1);
                            }
                            if (_cursor.isNull(2)) {
                                _item.description = null;
                            } else {
                                _item.description = _cursor.getString(2);
                            }
                            if (_cursor.isNull(3)) {
                                _item.label = null;
                            } else {
                                _item.label = _cursor.getString(3);
                            }
                            _item.collars = _tmpCollarsCollection;
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Runs on the calling thread and returns distinct collar ids linked to the given groups,
    // counting only groups owned by the account. For example, groups 4 and 9 with account 2 give
    // IN (?,?) AND g.ownerId = ?, with arguments 4, 9, 2.
    @Override
    public List<Long> getCollarIdsByCollarGroupIds(final List<Long> collarGroupIds,
            final long useraccountId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT DISTINCT collarId FROM CollarGroupCollarCrossRef r JOIN CollarGroup g USING (collarGroupId) WHERE r.collarGroupId IN (");
        // A null list is turned into IN (NULL), which matches nothing, so a null list returns an
        // empty result.
        final int _inputSize = collarGroupIds == null ? 1 : collarGroupIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND g.ownerId = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (collarGroupIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (Long _item : collarGroupIds) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        // The reset is needed for the null-list case, where the loop never ran and the index is
        // still 1. The account id always belongs right after the group-id placeholders.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, useraccountId);
        // Room refuses to run this blocking query inside a suspending transaction. The assertion
        // surfaces that misuse here, before the query is run.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _item_1;
                if (_cursor.isNull(0)) {
                    _item_1 = null;
                } else {
                    _item_1 = _cursor.getLong(0);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // There is no callable to finalize here, so the pooled query is released right after
            // the cursor closes.
            _statement.release();
        }
    }

    // Lazy Single of the account's collar group ids, re-run on each subscription.
    @Override
    public Single<List<Long>> getCollarGroupIds(final long userAccountId) {
        final String _sql = "SELECT collarGroupId FROM CollarGroup WHERE ownerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        return RxRoom.createSingle(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Long _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the account's traps by name. No relation is loaded, but the callable still runs inside
    // a transaction, and the result is refreshed when Trap changes.
    @Override
    public LiveData<List<TrapWithDetails>> getTrapsWithDetails(final long userAccountId) {
        final String _sql = "SELECT t.trapId, t.name, t.comid, t.comType comType, t.label, t.lastReception, t.lastReceptionDataEventType, t.trapEventCount, t.description, t.beaconFrequency FROM Trap t WHERE t.ownerId = ? ORDER BY t.name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"Trap"}, true, new Callable<List<TrapWithDetails>>() {
            @Override
            public List<TrapWithDetails> call() throws Exception {
                __db.beginTransaction();
                try {
                    // false because the cursor is read only once; no child query runs between
                    // passes.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final List<TrapWithDetails> _result = new ArrayList<TrapWithDetails>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final TrapWithDetails _item;
                            _item = new TrapWithDetails();
                            if (_cursor.isNull(0)) {
                                _item.trapId = null;
                            } else {
                                _item.trapId = _cursor.getLong(0);
                            }
                            if (_cursor.isNull(1)) {
                                _item.name = null;
                            } else {
                                _item.name = _cursor.getString(1);
                            }
                            if (_cursor.isNull(2)) {
                                _item.comId = null;
                            } else {
                                _item.comId = _cursor.getString(2);
                            }
                            if (_cursor.isNull(3)) {
                                _item.comType = null;
                            } else {
                                _item.comType = __ComType_stringToEnum(_cursor.getString(3));
                            }
                            if (_cursor.isNull(4)) {
                                _item.label = null;
                            } else {
                                _item.label = _cursor.getString(4);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(5)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(5);
                            }
                            // A NULL lastReception becomes a null Instant through the converter,
                            // as for collars.
                            _item.lastReception = Converters.timestampToInstant(_tmp);
                            if (_cursor.isNull(6)) {
                                _item.lastReceptionDataEventType = null;
                            } else {
                                _item.lastReceptionDataEventType = __DataEventType_stringToEnum(_cursor.getString(6));
                            }
                            if (_cursor.isNull(7)) {
                                _item.trapEventCount = null;
                            } else {
                                _item.trapEventCount = _cursor.getInt(7);
                            }
                            if (_cursor.isNull(8)) {
                                _item.description = null;
                            } else {
                                _item.description = _cursor.getString(8);
                            }
                            if (_cursor.isNull(9)) {
                                _item.beaconFrequency = null;
                            } else {
                                _item.beaconFrequency = _cursor.getInt(9);
                            }
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the account's trap groups by name, each with the traps linked through
    // TrapGroupTrapCrossRef. Traps here carry no nested relation, so one helper query is enough.
    @Override
    protected LiveData<List<TrapGroupWithDetails>> _getTrapGroupsWithDetails(
            final long userAccountId) {
        final String _sql = "SELECT trapGroupId, name, description, label FROM TrapGroup WHERE ownerId = ? ORDER BY name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        // The junction, Trap and TrapGroup tables are tracked, so linking or unlinking a trap
        // re-emits the list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TrapGroupTrapCrossRef","Trap","TrapGroup"}, true, new Callable<List<TrapGroupWithDetails>>() {
            @Override
            public List<TrapGroupWithDetails> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final LongSparseArray<ArrayList<TrapWithDetails>> _collectionTraps = new LongSparseArray<ArrayList<TrapWithDetails>>();
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(0)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(0);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionTraps.containsKey(_tmpKey)) {
                                    _collectionTraps.put(_tmpKey, new ArrayList<TrapWithDetails>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Fills each group's trap list from a single join query on the junction
                        // table.
                        __fetchRelationshipTrapAscomBrasaraInventaDatabaseQueryresultUseraccountTrapWithDetails(_collectionTraps);
                        final List<TrapGroupWithDetails> _result = new ArrayList<TrapGroupWithDetails>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final TrapGroupWithDetails _item;
                            final Long _tmpKey_1;
                            if (_cursor.isNull(0)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(0);
                            }
                            final ArrayList<TrapWithDetails> _tmpTrapsCollection;
                            if (_tmpKey_1 != null) {
                                _tmpTrapsCollection = _collectionTraps.get(_tmpKey_1);
                            } else {
                                _tmpTrapsCollection = new ArrayList<TrapWithDetails>();
                            }
                            _item = new TrapGroupWithDetails();
                            if (_cursor.isNull(0)) {
                                _item.trapGroupId = null;
                            } else {
                                _item.trapGroupId = _cursor.getLong(0);
                            }
                            if (_cursor.isNull(1)) {
                                _item.name = null;
                            } else {
                                _item.name = _cursor.getString(1);
                            }
                            if (_cursor.isNull(2)) {
                                _item.description = null;
                            } else {
                                _item.description = _cursor.getString(2);
                            }
                            if (_cursor.isNull(3)) {
                                _item.label = null;
                            } else {
                                _item.label = _cursor.getString(3);
                            }
                            _item.traps = _tmpTrapsCollection;
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Lazy Single of the account's trap ids.
    @Override
    public Single<List<Long>> getTrapIds(final long userAccountId) {
        final String _sql = "SELECT trapId FROM Trap WHERE ownerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        return RxRoom.createSingle(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Long _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Lazy Single of the account's trap group ids.
    @Override
    public Single<List<Long>> getTrapGroupIds(final long userAccountId) {
        final String _sql = "SELECT trapGroupId FROM TrapGroup WHERE ownerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        return RxRoom.createSingle(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Long _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the account's animals by name, each with its deployments. Each deployment in turn
    // carries the collar's name and id, so three tables feed one result.
    @Override
    protected LiveData<List<AnimalWithDetails>> _getAnimalsWithDetails(final long userAccountId) {
        final String _sql = "SELECT a.animalId, a.name, a.colorRGBCode, a.description, a.animalSex, a.label FROM Animal a WHERE a.ownerId = ? ORDER BY a.name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        // Collar is tracked because deployments show collar names. Renaming a collar re-emits the
        // animal list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Collar","Deployment","Animal"}, true, new Callable<List<AnimalWithDetails>>() {
            @Override
            public List<AnimalWithDetails> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final LongSparseArray<ArrayList<DeploymentWithCollar>> _collectionDeployments = new LongSparseArray<ArrayList<DeploymentWithCollar>>();
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(0)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(0);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionDeployments.containsKey(_tmpKey)) {
                                    _collectionDeployments.put(_tmpKey, new ArrayList<DeploymentWithCollar>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Fills the deployment lists keyed by animalId. That helper in turn
                        // batch-loads a CollarNameAndId for each deployment's collarId.
                        __fetchRelationshipDeploymentAscomBrasaraInventaDatabaseQueryresultUseraccountDeploymentWithCollar(_collectionDeployments);
                        final List<AnimalWithDetails> _result = new ArrayList<AnimalWithDetails>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final AnimalWithDetails _item;
                            final Long _tmpKey_1;
                            if (_cursor.isNull(0)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(0);
                            }
                            final ArrayList<DeploymentWithCollar> _tmpDeploymentsCollection;
                            if (_tmpKey_1 != null) {
                                _tmpDeploymentsCollection = _collectionDeployments.get(_tmpKey_1);
                            } else {
                                _tmpDeploymentsCollection = new ArrayList<DeploymentWithCollar>();
                            }
                            _item = new AnimalWithDetails();
                            if (_cursor.isNull(0)) {
                                _item.animalId = null;
                            } else {
                                _item.animalId = _cursor.getLong(0);
                            }
                            if (_cursor.isNull(1)) {
                                _item.name = null;
                            } else {
                                _item.name = _cursor.getString(1);
                            }
                            if (_cursor.isNull(2)) {
                                _item.colorRGBCode = null;
                            } else {
                                _item.colorRGBCode = _cursor.getString(2);
                            }
                            if (_cursor.isNull(3)) {
                                _item.description = null;
                            } else {
                                _item.description = _cursor.getString(3);
                            }
                            if (_cursor.isNull(4)) {
                                _item.animalSex = null;
                            } else {
                                _item.animalSex = __AnimalSex_stringToEnum(_cursor.getString(4));
                            }
                            if (_cursor.isNull(5)) {
                                _item.label = null;
                            } else {
                                _item.label = _cursor.getString(5);
                            }
                            // A null animalId leads to a fresh empty list. Rows with the same id
                            // share one list, as in the collar query.
                            _item.deployments = _tmpDeploymentsCollection;
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Animal counterpart of the collar role filter: same placeholder layout and null-list
    // behaviour, sorted by name case-insensitively, re-run when Animal changes.
    @Override
    protected LiveData<List<AnimalNameAndId>> getAnimalNameAndIdsWithListOfAcceptedRoles(
            final long userAccountId, final List<UserRole> acceptedRoles) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT name, animalId, ownerId FROM Animal WHERE ownerId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND role IN (");
        final int _inputSize = acceptedRoles == null ? 1 : acceptedRoles.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY name COLLATE NOCASE ASC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        _argIndex = 2;
        if (acceptedRoles == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (UserRole _item : acceptedRoles) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, __UserRole_enumToString(_item));
                }
                _argIndex++;
            }
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"Animal"}, false, new Callable<List<AnimalNameAndId>>() {
            @Override
            public List<AnimalNameAndId> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<AnimalNameAndId> _result = new ArrayList<AnimalNameAndId>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AnimalNameAndId _item_1;
                        _item_1 = new AnimalNameAndId();
                        if (_cursor.isNull(0)) {
                            _item_1.name = null;
                        } else {
                            _item_1.name = _cursor.getString(0);
                        }
                        // Unlike the collar variant, animalId is read with a NULL check and may
                        // come back null.
                        if (_cursor.isNull(1)) {
                            _item_1.animalId = null;
                        } else {
                            _item_1.animalId = _cursor.getLong(1);
                        }
                        if (_cursor.isNull(2)) {
                            _item_1.ownerId = null;
                        } else {
                            _item_1.ownerId = _cursor.getLong(2);
                        }
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Lazy Single of the account's animal ids.
    @Override
    public Single<List<Long>> getAnimalIds(final long userAccountId) {
        final String _sql = "SELECT animalId FROM Animal WHERE ownerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        return RxRoom.createSingle(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Long _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the account's animal groups with their animals, each animal's deployments, and each
    // deployment's collar. That is three nested batch loads, all inside one transaction.
    @Override
    protected LiveData<List<AnimalGroupWithDetails>> _getAnimalGroupsWithDetails(
            final long userAccountId) {
        final String _sql = "SELECT animalGroupId, name, description, label FROM AnimalGroup WHERE ownerId = ? ORDER BY name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        // Every table on the path from group to collar is tracked. A change in any of the five
        // re-runs all the nested loads.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Collar","Deployment","AnimalGroupAnimalCrossRef","Animal","AnimalGroup"}, true, new Callable<List<AnimalGroupWithDetails>>() {
            @Override
            public List<AnimalGroupWithDetails> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final LongSparseArray<ArrayList<AnimalWithDetails>> _collectionAnimals = new LongSparseArray<ArrayList<AnimalWithDetails>>();
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(0)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(0);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionAnimals.containsKey(_tmpKey)) {
                                    _collectionAnimals.put(_tmpKey, new ArrayList<AnimalWithDetails>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Fills each group's animal list through the junction table. That helper
                        // loads deployments for the collected animal ids before building animals.
                        __fetchRelationshipAnimalAscomBrasaraInventaDatabaseQueryresultUseraccountAnimalWithDetails(_collectionAnimals);
                        final List<AnimalGroupWithDetails> _result = new ArrayList<AnimalGroupWithDetails>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final AnimalGroupWithDetails _item;
                            final Long _tmpKey_1;
                            if (_cursor.isNull(0)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(0);
                            }
                            final ArrayList<AnimalWithDetails> _tmpAnimalsCollection;
                            if (_tmpKey_1 != null) {
                                _tmpAnimalsCollection = _collectionAnimals.get(_tmpKey_1);
                            } else {
                                // Groups with a null id get an empty animal list, matching the
                                // handling in the other group queries.
                                _tmpAnimalsCollection = new ArrayList<AnimalWithDetails>();
                            }
                            _item = new AnimalGroupWithDetails();
                            if (_cursor.isNull(0)) {
                                _item.animalGroupId = null;
                            } else {
                                _item.animalGroupId = _cursor.getLong(0);
                            }
                            if (_cursor.isNull(1)) {
                                _item.name = null;
                            } else {
                                _item.name = _cursor.getString(1);
                            }
                            if (_cursor.isNull(2)) {
                                _item.description = null;
                            } else {
                                _item.description = _cursor.getString(2);
                            }
                            if (_cursor.isNull(3)) {
                                _item.label = null;
                            } else {
                                _item.label = _cursor.getString(3);
                            }
                            _item.animals = _tmpAnimalsCollection;
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Runs synchronously. Example: groups 3 and 8 with account 5 build IN (?,?) AND g.ownerId = ?,
    // with arguments 3, 8, 5. An animal linked to both groups is returned once because of
    // DISTINCT.
    @Override
    public List<Long> getAnimalIdsByAnimalGroupIds(final List<Long> animalGroupIds,
            final long useraccountId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // USING (animalGroupId) joins each junction row only to its own group. Then the owner
        // filter removes groups of other accounts.
        _stringBuilder.append("SELECT DISTINCT animalId FROM AnimalGroupAnimalCrossRef r JOIN AnimalGroup g USING (animalGroupId) WHERE r.animalGroupId IN (");
        // A null list becomes IN (NULL), which matches nothing.
        final int _inputSize = animalGroupIds == null ? 1 : animalGroupIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND g.ownerId = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (animalGroupIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (Long _item : animalGroupIds) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        // Recomputed so the account id follows the last group placeholder, even when a null list
        // bound only one placeholder and the loop never advanced the index.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, useraccountId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _item_1;
                if (_cursor.isNull(0)) {
                    _item_1 = null;
                } else {
                    _item_1 = _cursor.getLong(0);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled statement is released in finally, right after the cursor, because no
            // callable outlives this call.
            _statement.release();
        }
    }

    // Lazy Single of the account's animal group ids.
    @Override
    public Single<List<Long>> getAnimalGroupIds(final long userAccountId) {
        final String _sql = "SELECT animalGroupId FROM AnimalGroup WHERE ownerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        return RxRoom.createSingle(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Long _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the account's deployments, each with its collar's name and id. The query orders by the
    // linked animal's name, and one batch query loads the collars.
    @Override
    public LiveData<List<DeploymentWithDetails>> getDeploymentsWithDetails(final long userAccountId) {
        // The LEFT JOINs remove no deployment. The Collar join adds no columns, and the Animal
        // join only supplies the sort key. A deployment without an owned animal has a NULL a.name,
        // which SQLite sorts first in ascending order.
        final String _sql = "SELECT d.id, d.collarId, d.animalName, d.startDate, d.endDate, d.comment FROM Deployment d LEFT JOIN Collar c ON (c.collarId = d.collarId AND c.ownerId = ?) LEFT JOIN Animal a ON (a.animalId = d.animalId AND a.ownerId = ?) WHERE (d.ownerId = ?) ORDER BY a.name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The three placeholders are, in order, the collar owner in the first join, the animal
        // owner in the second join, and the deployment owner in WHERE. All take the same account
        // id.
        _statement.bindLong(_argIndex, userAccountId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userAccountId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, userAccountId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"Collar","Deployment","Animal"}, true, new Callable<List<DeploymentWithDetails>>() {
            @Override
            public List<DeploymentWithDetails> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Values start as null. The helper replaces each with the loaded
                        // CollarNameAndId, and ids it does not find stay null.
                        final LongSparseArray<CollarNameAndId> _collectionCollar = new LongSparseArray<CollarNameAndId>();
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(1)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(1);
                            }
                            if (_tmpKey != null) {
                                // Only the key matters in this pass. Putting the same collarId
                                // twice just overwrites null with null.
                                _collectionCollar.put(_tmpKey, null);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Loads collars by id only, with no owner filter, so a deployment pointing
                        // at any existing collar gets it attached.
                        __fetchRelationshipCollarAscomBrasaraInventaDatabaseQueryresultUseraccountCollarNameAndId(_collectionCollar);
                        final List<DeploymentWithDetails> _result = new ArrayList<DeploymentWithDetails>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final DeploymentWithDetails _item;
                            final Long _tmpKey_1;
                            if (_cursor.isNull(1)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(1);
                            }
                            final CollarNameAndId _tmpCollar;
                            if (_tmpKey_1 != null) {
                                // Can be null when no Collar row has this id. The deployment is
                                // then emitted with collar null.
                                _tmpCollar = _collectionCollar.get(_tmpKey_1);
                            } else {
                                _tmpCollar = null;
                            }
                            _item = new DeploymentWithDetails();
                            if (_cursor.isNull(0)) {
                                _item.id = null;
                            } else {
                                _item.id = _cursor.getLong(0);
                            }
                            if (_cursor.isNull(1)) {
                                _item.collarId = null;
                            } else {
                                _item.collarId = _cursor.getLong(1);
                            }
                            if (_cursor.isNull(2)) {
                                _item.animalName = null;
                            } else {
                                _item.animalName = _cursor.getString(2);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(3)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(3);
                            }
                            // Dates come back through Converters.epochDaysToLocalDate. A NULL
                            // column is passed as null and gives a null date.
                            _item.startDate = Converters.epochDaysToLocalDate(_tmp);
                            final Long _tmp_1;
                            if (_cursor.isNull(4)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(4);
                            }
                            _item.endDate = Converters.epochDaysToLocalDate(_tmp_1);
                            if (_cursor.isNull(5)) {
                                _item.comment = null;
                            } else {
                                _item.comment = _cursor.getString(5);
                            }
                            _item.collar = _tmpCollar;
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Same mapping as getDeploymentsWithDetails, limited to the given deployment ids and without
    // ORDER BY. For example, ids 10 and 11 give five parameters: the account id three times, then
    // 10 and 11.
    @Override
    public LiveData<List<DeploymentWithDetails>> getDeploymentsWithDetailsByIds(
            final long userAccountId, final List<Long> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT d.id, d.collarId, d.animalName, d.startDate, d.endDate, d.comment FROM Deployment d LEFT JOIN Collar c ON (c.collarId = d.collarId AND c.ownerId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(") LEFT JOIN Animal a ON (a.animalId = d.animalId AND a.ownerId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(") WHERE (d.ownerId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(") AND d.id IN (");
        // A null id list gives IN (NULL) and so no rows.
        final int _inputSize = ids == null ? 1 : ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 3 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userAccountId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, userAccountId);
        // The id placeholders start at 4, after the three account-id placeholders, and null
        // entries bind NULL in their slot.
        _argIndex = 4;
        if (ids == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (Long _item : ids) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        // The same three tables are tracked as in the unfiltered query, so any deployment change
        // re-runs this filtered list too.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Collar","Deployment","Animal"}, true, new Callable<List<DeploymentWithDetails>>() {
            @Override
            public List<DeploymentWithDetails> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final LongSparseArray<CollarNameAndId> _collectionCollar = new LongSparseArray<CollarNameAndId>();
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(1)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(1);
                            }
                            if (_tmpKey != null) {
                                _collectionCollar.put(_tmpKey, null);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipCollarAscomBrasaraInventaDatabaseQueryresultUseraccountCollarNameAndId(_collectionCollar);
                        final List<DeploymentWithDetails> _result = new ArrayList<DeploymentWithDetails>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final DeploymentWithDetails _item_1;
                            final Long _tmpKey_1;
                            if (_cursor.isNull(1)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(1);
                            }
                            final CollarNameAndId _tmpCollar;
                            if (_tmpKey_1 != null) {
                                _tmpCollar = _collectionCollar.get(_tmpKey_1);
                            } else {
                                _tmpCollar = null;
                            }
                            _item_1 = new DeploymentWithDetails();
                            if (_cursor.isNull(0)) {
                                _item_1.id = null;
                            } else {
                                _item_1.id = _cursor.getLong(0);
                            }
                            if (_cursor.isNull(1)) {
                                _item_1.collarId = null;
                            } else {
                                _item_1.collarId = _cursor.getLong(1);
                            }
                            if (_cursor.isNull(2)) {
                                _item_1.animalName = null;
                            } else {
                                _item_1.animalName = _cursor.getString(2);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(3)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(3);
                            }
                            _item_1.startDate = Converters.epochDaysToLocalDate(_tmp);
                            final Long _tmp_1;
                            if (_cursor.isNull(4)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(4);
                            }
                            _item_1.endDate = Converters.epochDaysToLocalDate(_tmp_1);
                            if (_cursor.isNull(5)) {
                                _item_1.comment = null;
                            } else {
                                _item_1.comment = _cursor.getString(5);
                            }
                            _item_1.collar = _tmpCollar;
                            _result.add(_item_1);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Lazy Single of the collar and date span of each deployment of one animal. Both the
    // deployment and the animal must belong to the account.
    @Override
    public Single<List<SmallDeploymentOfAnimal>> getDeploymentsOfAnimal(final long userAccountId,
            final long animalId) {
        final String _sql = "SELECT collarId, startDate, endDate FROM Deployment d JOIN Animal a USING(animalId) WHERE animalId = ? AND a.ownerId = ? AND d.ownerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The binding order follows the SQL: animalId first, then the animal owner, then the
        // deployment owner. Swapping the first two would search for the account id as an animal
        // id.
        _statement.bindLong(_argIndex, animalId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userAccountId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, userAccountId);
        return RxRoom.createSingle(new Callable<List<SmallDeploymentOfAnimal>>() {
            @Override
            public List<SmallDeploymentOfAnimal> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<SmallDeploymentOfAnimal> _result = new ArrayList<SmallDeploymentOfAnimal>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SmallDeploymentOfAnimal _item;
                        _item = new SmallDeploymentOfAnimal();
                        if (_cursor.isNull(0)) {
                            _item.collarId = null;
                        } else {
                            _item.collarId = _cursor.getLong(0);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(1);
                        }
                        _item.startDate = Converters.epochDaysToLocalDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(2)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(2);
                        }
                        _item.endDate = Converters.epochDaysToLocalDate(_tmp_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Lazy Single of every column of the account's deployments, mapped into Deployment entities.
    @Override
    public Single<List<Deployment>> getDeployments(final long useraccountid) {
        final String _sql = "SELECT * FROM Deployment d WHERE d.ownerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, useraccountid);
        return RxRoom.createSingle(new Callable<List<Deployment>>() {
            @Override
            public List<Deployment> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are located by name, so the SELECT * order does not matter. A
                    // missing column makes getColumnIndexOrThrow throw and the Single fail.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfCollarId = CursorUtil.getColumnIndexOrThrow(_cursor, "collarId");
                    final int _cursorIndexOfAnimalId = CursorUtil.getColumnIndexOrThrow(_cursor, "animalId");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfEndReason = CursorUtil.getColumnIndexOrThrow(_cursor, "endReason");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    final int _cursorIndexOfAnimalName = CursorUtil.getColumnIndexOrThrow(_cursor, "animalName");
                    final List<Deployment> _result = new ArrayList<Deployment>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Deployment _item;
                        _item = new Deployment();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _item.ownerId = null;
                        } else {
                            _item.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
                        }
                        if (_cursor.isNull(_cursorIndexOfCollarId)) {
                            _item.collarId = null;
                        } else {
                            _item.collarId = _cursor.getLong(_cursorIndexOfCollarId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAnimalId)) {
                            _item.animalId = null;
                        } else {
                            _item.animalId = _cursor.getLong(_cursorIndexOfAnimalId);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        _item.startDate = Converters.epochDaysToLocalDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _item.endDate = Converters.epochDaysToLocalDate(_tmp_1);
                        if (_cursor.isNull(_cursorIndexOfEndReason)) {
                            _item.endReason = null;
                        } else {
                            _item.endReason = _cursor.getString(_cursorIndexOfEndReason);
                        }
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _item.comment = null;
                        } else {
                            _item.comment = _cursor.getString(_cursorIndexOfComment);
                        }
                        if (_cursor.isNull(_cursorIndexOfAnimalName)) {
                            _item.animalName = null;
                        } else {
                            _item.animalName = _cursor.getString(_cursorIndexOfAnimalName);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the account with this id, or null when there is none, re-emitting whenever UserAccount
    // changes.
    @Override
    public LiveData<UserAccount> getUserAccountById(final Long id) {
        final String _sql = "SELECT * FROM UserAccount WHERE userAccountId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and userAccountId = NULL is never true, so observers receive null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"UserAccount"}, false, new Callable<UserAccount>() {
            @Override
            public UserAccount call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfOrganisation = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation");
                    final int _cursorIndexOfNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter");
                    final int _cursorIndexOfPasswordHash = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordHash");
                    final UserAccount _result;
                    // Only the first row is mapped. With no row, _result stays null, and LiveData
                    // delivers that null instead of an error.
                    if (_cursor.moveToFirst()) {
                        _result = new UserAccount();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _result.id = null;
                        } else {
                            _result.id = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _result.name = null;
                        } else {
                            _result.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _result.email = null;
                        } else {
                            _result.email = _cursor.getString(_cursorIndexOfEmail);
                        }
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _result.phone = null;
                        } else {
                            _result.phone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        if (_cursor.isNull(_cursorIndexOfOrganisation)) {
                            _result.organisation = null;
                        } else {
                            _result.organisation = _cursor.getString(_cursorIndexOfOrganisation);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfNewsletter)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfNewsletter);
                        }
                        // Maps the stored integer back into three states: NULL to null, 0 to
                        // false, any other number such as 1 to true.
                        _result.newsletter = _tmp == null ? null : _tmp != 0;
                        if (_cursor.isNull(_cursorIndexOfPasswordHash)) {
                            _result.passwordHash = null;
                        } else {
                            _result.passwordHash = _cursor.getString(_cursorIndexOfPasswordHash);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Lazy Single that looks up the account whose email equals username and whose stored
    // passwordHash equals the given text, both compared exactly as stored. No match makes the
    // Single fail rather than emit.
    @Override
    public Single<UserAccount> getUserAccountByLoginData(final String username,
            final String passwordHash) {
        final String _sql = "SELECT * FROM UserAccount WHERE email = ? AND passwordHash = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        _argIndex = 2;
        if (passwordHash == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, passwordHash);
        }
        return RxRoom.createSingle(new Callable<UserAccount>() {
            @Override
            public UserAccount call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfOrganisation = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation");
                    final int _cursorIndexOfNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter");
                    final int _cursorIndexOfPasswordHash = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordHash");
                    final UserAccount _result;
                    // If several rows match, only the first is returned.
                    if(_cursor.moveToFirst()) {
                        _result = new UserAccount();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _result.id = null;
                        } else {
                            _result.id = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _result.name = null;
                        } else {
                            _result.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _result.email = null;
                        } else {
                            _result.email = _cursor.getString(_cursorIndexOfEmail);
                        }
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _result.phone = null;
                        } else {
                            _result.phone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        if (_cursor.isNull(_cursorIndexOfOrganisation)) {
                            _result.organisation = null;
                        } else {
                            _result.organisation = _cursor.getString(_cursorIndexOfOrganisation);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfNewsletter)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfNewsletter);
                        }
                        _result.newsletter = _tmp == null ? null : _tmp != 0;
                        if (_cursor.isNull(_cursorIndexOfPasswordHash)) {
                            _result.passwordHash = null;
                        } else {
                            _result.passwordHash = _cursor.getString(_cursorIndexOfPasswordHash);
                        }
                    } else {
                        _result = null;
                    }
                    // Empty results are turned into EmptyResultSetException. The Single signals an
                    // error carrying the SQL text instead of emitting null, which RxJava would not
                    // allow.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Lazy Single of the preferences row for an account. It fails with EmptyResultSetException
    // when no row exists, and a null account id binds NULL and so always fails.
    @Override
    public Single<UserPreferences> getUserPreferences(final Long userAccountId) {
        final String _sql = "SELECT * FROM UserPreferences WHERE userAccountId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userAccountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, userAccountId);
        }
        return RxRoom.createSingle(new Callable<UserPreferences>() {
            @Override
            public UserPreferences call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountId");
                    final int _cursorIndexOfNewestMarkerIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "newestMarkerIcon");
                    final int _cursorIndexOfNewestMarkerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newestMarkerColor");
                    final int _cursorIndexOfOldestMarkerIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "oldestMarkerIcon");
                    final int _cursorIndexOfOldestMarkerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "oldestMarkerColor");
                    final UserPreferences _result;
                    if (_cursor.moveToFirst()) {
                        _result = new UserPreferences();
                        // id and userAccountId are read without NULL checks and end up as whatever
                        // getLong returns for those columns.
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                        _result.userAccountId = _cursor.getLong(_cursorIndexOfUserAccountId);
                        if (_cursor.isNull(_cursorIndexOfNewestMarkerIcon)) {
                            _result.newestMarkerIcon = null;
                        } else {
                            // Icons are read with getShort although the writer binds longs, so
                            // only values within the short range round-trip unchanged.
                            _result.newestMarkerIcon = _cursor.getShort(_cursorIndexOfNewestMarkerIcon);
                        }
                        if (_cursor.isNull(_cursorIndexOfNewestMarkerColor)) {
                            _result.newestMarkerColor = null;
                        } else {
                            _result.newestMarkerColor = _cursor.getString(_cursorIndexOfNewestMarkerColor);
                        }
                        if (_cursor.isNull(_cursorIndexOfOldestMarkerIcon)) {
                            _result.oldestMarkerIcon = null;
                        } else {
                            _result.oldestMarkerIcon = _cursor.getShort(_cursorIndexOfOldestMarkerIcon);
                        }
                        if (_cursor.isNull(_cursorIndexOfOldestMarkerColor)) {
                            _result.oldestMarkerColor = null;
                        } else {
                            _result.oldestMarkerColor = _cursor.getString(_cursorIndexOfOldestMarkerColor);
                        }
                    } else {
                        _result = null;
                    }
                    // Missing preferences surface as an error, so callers must handle that case in
                    // onError.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits collar groups and trap groups of the account in one list sorted by name
    // case-insensitively. The collar and trap group ids come from separate tables, so the same
    // groupId value can appear for one group of each kind.
    @Override
    public LiveData<List<DeviceGroupNameAndId>> getDeviceGroupNameAndIds(final Long userAccountId) {
        // The final ORDER BY applies to the combined UNION ALL result. UNION ALL keeps rows that
        // are equal across both halves instead of merging them.
        final String _sql = "SELECT cg.name, cg.collarGroupId groupId, cg.ownerId FROM CollarGroup cg WHERE cg.ownerId = ? UNION ALL SELECT tg.name, tg.trapGroupId groupId, tg.ownerId FROM TrapGroup tg WHERE tg.ownerId = ? ORDER BY name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Each half of the union has its own owner placeholder. A null id binds NULL in both, so
        // the result is empty.
        if (userAccountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, userAccountId);
        }
        _argIndex = 2;
        if (userAccountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, userAccountId);
        }
        // Both group tables are tracked, so changing either kind of group re-emits the combined
        // list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CollarGroup","TrapGroup"}, false, new Callable<List<DeviceGroupNameAndId>>() {
            @Override
            public List<DeviceGroupNameAndId> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<DeviceGroupNameAndId> _result = new ArrayList<DeviceGroupNameAndId>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DeviceGroupNameAndId _item;
                        _item = new DeviceGroupNameAndId();
                        if (_cursor.isNull(0)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(0);
                        }
                        if (_cursor.isNull(1)) {
                            _item.groupId = null;
                        } else {
                            _item.groupId = _cursor.getLong(1);
                        }
                        if (_cursor.isNull(2)) {
                            _item.ownerId = null;
                        } else {
                            _item.ownerId = _cursor.getLong(2);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits collars and traps of the account merged into one name-sorted list. deviceId alone does
    // not say which table a row came from.
    @Override
    public LiveData<List<DeviceNameAndId>> getDeviceNameAndIds(final long userAccountId) {
        final String _sql = "SELECT c.collarId deviceId, c.name, c.ownerId FROM Collar c WHERE c.ownerId = ? UNION ALL SELECT t.trapId deviceId, t.name, t.ownerId FROM Trap t WHERE t.ownerId = ? ORDER BY name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userAccountId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userAccountId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"Collar","Trap"}, false, new Callable<List<DeviceNameAndId>>() {
            @Override
            public List<DeviceNameAndId> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<DeviceNameAndId> _result = new ArrayList<DeviceNameAndId>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DeviceNameAndId _item;
                        _item = new DeviceNameAndId();
                        // deviceId is read without a NULL check and relies on both key columns
                        // holding a value.
                        _item.deviceId = _cursor.getLong(0);
                        if (_cursor.isNull(1)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(1);
                        }
                        if (_cursor.isNull(2)) {
                            _item.ownerId = null;
                        } else {
                            _item.ownerId = _cursor.getLong(2);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // The caller supplies the complete query. Each create call wraps it in a
    // LimitOffsetDataSource, which pages the result with LIMIT and OFFSET and is invalidated by
    // changes to Collar or Trap; the paging library then calls create again for a fresh source.
    @Override
    public DataSource.Factory<Integer, DeviceWithLastReception> getDevicesWithLastReception(
            final SupportSQLiteQuery sql) {
        return new DataSource.Factory<Integer, DeviceWithLastReception>() {
            @Override
            public LimitOffsetDataSource<DeviceWithLastReception> create() {
                // The table names are what the source registers with the invalidation tracker. A
                // query that reads other tables would not be refreshed when those tables change.
                return new LimitOffsetDataSource<DeviceWithLastReception>(__db, sql, false, true, "Collar","Trap") {
                    @Override
                    @SuppressWarnings("deprecation")
                    protected List<DeviceWithLastReception> convertRows(final Cursor cursor) {
                        // Columns are looked up by name with getColumnIndex, which gives -1 when
                        // the caller's query omits a column. Each field is set only when its
                        // column is present.
                        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
                        final int _cursorIndexOfLastReception = CursorUtil.getColumnIndex(cursor, "lastReception");
                        final int _cursorIndexOfLastReceptionDataEventType = CursorUtil.getColumnIndex(cursor, "lastReceptionDataEventType");
                        final int _cursorIndexOfIsCollar = CursorUtil.getColumnIndex(cursor, "isCollar");
                        final int _cursorIndexOfIsTrap = CursorUtil.getColumnIndex(cursor, "isTrap");
                        final int _cursorIndexOfUserAccountObjectColorRGBCode = CursorUtil.getColumnIndex(cursor, "userAccountObjectColorRGBCode");
                        final List<DeviceWithLastReception> _result = new ArrayList<DeviceWithLastReception>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final DeviceWithLastReception _item;
                            _item = new DeviceWithLastReception();
                            // A missing column leaves the field at whatever new
                            // DeviceWithLastReception holds by default, not at null explicitly.
                            if (_cursorIndexOfDeviceId != -1) {
                                if (cursor.isNull(_cursorIndexOfDeviceId)) {
                                    _item.deviceId = null;
                                } else {
                                    _item.deviceId = cursor.getLong(_cursorIndexOfDeviceId);
                                }
                            }
                            if (_cursorIndexOfName != -1) {
                                if (cursor.isNull(_cursorIndexOfName)) {
                                    _item.name = null;
                                } else {
                                    _item.name = cursor.getString(_cursorIndexOfName);
                                }
                            }
                            if (_cursorIndexOfLastReception != -1) {
                                final Long _tmp;
                                if (cursor.isNull(_cursorIndexOfLastReception)) {
                                    _tmp = null;
                                } else {
                                    _tmp = cursor.getLong(_cursorIndexOfLastReception);
                                }
                                _item.lastReception = Converters.timestampToInstant(_tmp);
                            }
                            if (_cursorIndexOfLastReceptionDataEventType != -1) {
                                if (cursor.isNull(_cursorIndexOfLastReceptionDataEventType)) {
                                    _item.lastReceptionDataEventType = null;
                                } else {
                                    _item.lastReceptionDataEventType = __DataEventType_stringToEnum(cursor.getString(_cursorIndexOfLastReceptionDataEventType));
                                }
                            }
                            if (_cursorIndexOfIsCollar != -1) {
                                final boolean _tmp_1;
                                // The flag is read as an int with no NULL check. Any non-zero
                                // value, for example 1, means true.
                                final int _tmp_2 = cursor.getInt(_cursorIndexOfIsCollar);
                                _tmp_1 = _tmp_2 != 0;
                                _item.isCollar = _tmp_1;
                            }
                            if (_cursorIndexOfIsTrap != -1) {
                                final boolean _tmp_3;
                                final int _tmp_4 = cursor.getInt(_cursorIndexOfIsTrap);
                                _tmp_3 = _tmp_4 != 0;
                                _item.isTrap = _tmp_3;
                            }
                            if (_cursorIndexOfUserAccountObjectColorRGBCode != -1) {
                                if (cursor.isNull(_cursorIndexOfUserAccountObjectColorRGBCode)) {
                                    _item.userAccountObjectColorRGBCode = null;
                                } else {
                                    _item.userAccountObjectColorRGBCode = cursor.getString(_cursorIndexOfUserAccountObjectColorRGBCode);
                                }
                            }
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    // Converters is only called through its static methods in this class, so there are no
    // converter instances to list, and the method returns an empty list.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Maps each ComType constant to the text stored in comType. The stored text equals the
    // constant's name, so renaming a constant changes what new rows store, and older rows keep the
    // old text.
    private String __ComType_enumToString(final ComType _value) {
        // A switch on a null enum throws NullPointerException, which is why every caller checks
        // for null and binds NULL itself.
        switch (_value) {
            case IRIDIUM: return "IRIDIUM";
            case GLOBALSTAR: return "GLOBALSTAR";
            case GSM6bit: return "GSM6bit";
            case GSM7bit: return "GSM7bit";
            case GSM8bit: return "GSM8bit";
            case NB_IOT: return "NB_IOT";
            case NO_COMMUNICATION: return "NO_COMMUNICATION";
            case GSM: return "GSM";
            // Reached only by a constant not listed above. The write then fails with
            // IllegalArgumentException instead of storing an unknown text.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Writes role names used both for storage and as the values of the role IN filters, so the two
    // must produce identical text.
    private String __UserRole_enumToString(final UserRole _value) {
        switch (_value) {
            case GUEST: return "GUEST";
            case ADMIN: return "ADMIN";
            case OWNER: return "OWNER";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Maps each DataEventType constant to its name for the lastReceptionDataEventType column.
    // __DataEventType_stringToEnum is the inverse and has to list the same constants.
    private String __DataEventType_enumToString(final DataEventType _value) {
        switch (_value) {
            case UNKNOWN: return "UNKNOWN";
            case GPS_POSITION: return "GPS_POSITION";
            case SEPARATION: return "SEPARATION";
            case TRAP_EVENT: return "TRAP_EVENT";
            case PROXIMITY: return "PROXIMITY";
            case MORTALITY: return "MORTALITY";
            case MORTALITY_IMPLANT: return "MORTALITY_IMPLANT";
            case VAGINAL_IMPLANT: return "VAGINAL_IMPLANT";
            case ACTIVITY: return "ACTIVITY";
            case GSM_QUALITY: return "GSM_QUALITY";
            case VIRTUAL_FENCE: return "VIRTUAL_FENCE";
            case COLLAR_LOG: return "COLLAR_LOG";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Stores animalSex by name. Unlisted constants throw instead of writing.
    private String __AnimalSex_enumToString(final AnimalSex _value) {
        switch (_value) {
            case MALE: return "MALE";
            case FEMALE: return "FEMALE";
            case UNKNOWN: return "UNKNOWN";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Appends DeploymentWithAnimal rows to the list of each collarId key in _map. Keys come from
    // the caller's first cursor pass, and lists start empty. Rows whose collarId is not a key are
    // ignored.
    private void __fetchRelationshipDeploymentAscomBrasaraInventaDatabaseQueryresultUseraccountDeploymentWithAnimal(
            @NonNull final LongSparseArray<ArrayList<DeploymentWithAnimal>> _map) {
        // With no keys there is nothing to look up. Returning here also avoids building an IN ()
        // clause.
        if (_map.isEmpty()) {
            return;
        }
        // Above the bind-parameter limit, the keys are split into smaller maps, and this method
        // runs again on each chunk. For example, 1500 keys exceed a limit of 999 and need more
        // than one query.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipDeploymentAscomBrasaraInventaDatabaseQueryresultUseraccountDeploymentWithAnimal(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Column positions are fixed by this list: animalId 0 through comment 5, with collarId,
        // the key, last. The fixed indexes below depend on this order.
        _stringBuilder.append("SELECT `animalId`,`animalName`,`startDate`,`endDate`,`ownerId`,`comment`,`collarId` FROM `Deployment` WHERE `collarId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One placeholder per key and no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's index order. Order does not matter for IN, but every key
        // needs its own slot.
        for (int _i = 0; _i < _map.size(); _i++) {
            long _item;
            _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // false because this cursor is read only once.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column is found by name. If it is missing, the lists are left as they were
            // and the method returns without adding anything.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "collarId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed indexes matching the SELECT order above. Moving a column in the SQL without
            // updating these would read the wrong fields.
            final int _cursorIndexOfAnimalId = 0;
            final int _cursorIndexOfAnimalName = 1;
            final int _cursorIndexOfStartDate = 2;
            final int _cursorIndexOfEndDate = 3;
            final int _cursorIndexOfOwnerId = 4;
            final int _cursorIndexOfComment = 5;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                // A NULL collarId cannot belong to any key, so that row is skipped.
                if (_tmpKey != null) {
                    final ArrayList<DeploymentWithAnimal> _tmpRelation = _map.get(_tmpKey);
                    // Null when the row's collarId is not among the requested keys, which can
                    // happen when a chunked call receives only part of the keys.
                    if (_tmpRelation != null) {
                        final DeploymentWithAnimal _item_1;
                        _item_1 = new DeploymentWithAnimal();
                        if (_cursor.isNull(_cursorIndexOfAnimalId)) {
                            _item_1.animalId = null;
                        } else {
                            _item_1.animalId = _cursor.getLong(_cursorIndexOfAnimalId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAnimalName)) {
                            _item_1.animalName = null;
                        } else {
                            _item_1.animalName = _cursor.getString(_cursorIndexOfAnimalName);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        _item_1.startDate = Converters.epochDaysToLocalDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _item_1.endDate = Converters.epochDaysToLocalDate(_tmp_1);
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _item_1.ownerId = null;
                        } else {
                            _item_1.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
                        }
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _item_1.comment = null;
                        } else {
                            _item_1.comment = _cursor.getString(_cursorIndexOfComment);
                        }
                        // Rows are appended in cursor order, so each list holds its deployments in
                        // the order SQLite returned them, with no sort applied.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Turns stored comType text back into the enum. The match is exact and case-sensitive, so GSM
    // maps to the GSM constant but gsm does not.
    private ComType __ComType_stringToEnum(final String _value) {
        switch (_value) {
            case "IRIDIUM": return ComType.IRIDIUM;
            case "GLOBALSTAR": return ComType.GLOBALSTAR;
            case "GSM6bit": return ComType.GSM6bit;
            case "GSM7bit": return ComType.GSM7bit;
            case "GSM8bit": return ComType.GSM8bit;
            case "NB_IOT": return ComType.NB_IOT;
            case "NO_COMMUNICATION": return ComType.NO_COMMUNICATION;
            case "GSM": return ComType.GSM;
            // Unknown text throws IllegalArgumentException. That makes the whole read fail and
            // rolls back its transaction, so one bad row breaks the entire list.
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // Inverse of __DataEventType_enumToString. Callers check the column for NULL first because a
    // switch on null String throws NullPointerException.
    private DataEventType __DataEventType_stringToEnum(final String _value) {
        switch (_value) {
            case "UNKNOWN": return DataEventType.UNKNOWN;
            case "GPS_POSITION": return DataEventType.GPS_POSITION;
            case "SEPARATION": return DataEventType.SEPARATION;
            case "TRAP_EVENT": return DataEventType.TRAP_EVENT;
            case "PROXIMITY": return DataEventType.PROXIMITY;
            case "MORTALITY": return DataEventType.MORTALITY;
            case "MORTALITY_IMPLANT": return DataEventType.MORTALITY_IMPLANT;
            case "VAGINAL_IMPLANT": return DataEventType.VAGINAL_IMPLANT;
            case "ACTIVITY": return DataEventType.ACTIVITY;
            case "GSM_QUALITY": return DataEventType.GSM_QUALITY;
            case "VIRTUAL_FENCE": return DataEventType.VIRTUAL_FENCE;
            case "COLLAR_LOG": return DataEventType.COLLAR_LOG;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // Builds CollarWithDetails for every collar linked through CollarGroupCollarCrossRef to a
    // group id in _map and appends it to that group's list. The collars' deployments are
    // batch-loaded first from the same cursor.
    private void __fetchRelationshipCollarAscomBrasaraInventaDatabaseQueryresultUseraccountCollarWithDetails(
            @NonNull final LongSparseArray<ArrayList<CollarWithDetails>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are split and this method runs again per chunk. Each chunk then makes its
        // own nested deployment lookup.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipCollarAscomBrasaraInventaDatabaseQueryresultUseraccountCollarWithDetails(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Column 12 is the junction's collarGroupId, which routes each row to its group. Columns 0
        // to 11 are the collar fields in the order the fixed indexes below expect.
        _stringBuilder.append("SELECT `Collar`.`collarId` AS `collarId`,`Collar`.`name` AS `name`,`Collar`.`comId` AS `comId`,`Collar`.`comType` AS `comType`,`Collar`.`label` AS `label`,`Collar`.`lastReception` AS `lastReception`,`Collar`.`lastReceptionDataEventType` AS `lastReceptionDataEventType`,`Collar`.`colorRGBCode` AS `colorRGBCode`,`Collar`.`positionCount` AS `positionCount`,`Collar`.`description` AS `description`,`Collar`.`ownerId` AS `ownerId`,`Collar`.`beaconFrequency` AS `beaconFrequency`,_junction.`collarGroupId` FROM `CollarGroupCollarCrossRef` AS _junction INNER JOIN `Collar` ON (_junction.`collarId` = `Collar`.`collarId`) WHERE _junction.`collarGroupId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            long _item;
            _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // true because this cursor is walked twice: once for collar ids and once for building
        // collars.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // Keyed by collar id, column 0, not by group id. This map only collects the
            // deployments for the collars found.
            final LongSparseArray<ArrayList<DeploymentWithAnimal>> _collectionDeployments = new LongSparseArray<ArrayList<DeploymentWithAnimal>>();
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(0)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(0);
                }
                if (_tmpKey != null) {
                    if (!_collectionDeployments.containsKey(_tmpKey)) {
                        _collectionDeployments.put(_tmpKey, new ArrayList<DeploymentWithAnimal>());
                    }
                }
            }
            // Rewinds before handing control to the deployment helper, so the second loop below
            // starts again at the first row.
            _cursor.moveToPosition(-1);
            // Recursive batch load of deployments for all collars found. It adds one query per
            // chunk of collar ids, inside the caller's transaction.
            __fetchRelationshipDeploymentAscomBrasaraInventaDatabaseQueryresultUseraccountDeploymentWithAnimal(_collectionDeployments);
            // Fixed position of the group key, matching the last column of the SELECT.
            final int _itemKeyIndex = 12;
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfComId = 2;
            final int _cursorIndexOfComType = 3;
            final int _cursorIndexOfLabel = 4;
            final int _cursorIndexOfLastReception = 5;
            final int _cursorIndexOfLastReceptionDataEventType = 6;
            final int _cursorIndexOfColorRGBCode = 7;
            final int _cursorIndexOfPositionCount = 8;
            final int _cursorIndexOfDescription = 9;
            final int _cursorIndexOfOwnerId = 10;
            final int _cursorIndexOfBeaconFrequency = 11;
            while (_cursor.moveToNext()) {
                final Long _tmpKey_1;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey_1 != null) {
                    // A link to a group outside the requested keys yields null and the row is
                    // skipped.
                    final ArrayList<CollarWithDetails> _tmpRelation = _map.get(_tmpKey_1);
                    if (_tmpRelation != null) {
                        final Long _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        }
                        final ArrayList<DeploymentWithAnimal> _tmpDeploymentsCollection;
                        if (_tmpKey_2 != null) {
                            // A collar linked to two groups gets the same deployment list instance
                            // in both CollarWithDetails objects.
                            _tmpDeploymentsCollection = _collectionDeployments.get(_tmpKey_2);
                        } else {
                            _tmpDeploymentsCollection = new ArrayList<DeploymentWithAnimal>();
                        }
                        final CollarWithDetails _item_1;
                        _item_1 = new CollarWithDetails();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item_1.collarId = null;
                        } else {
                            _item_1.collarId = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item_1.name = null;
                        } else {
                            _item_1.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfComId)) {
                            _item_1.comId = null;
                        } else {
                            _item_1.comId = _cursor.getString(_cursorIndexOfComId);
                        }
                        if (_cursor.isNull(_cursorIndexOfComType)) {
                            _item_1.comType = null;
                        } else {
                            _item_1.comType = __ComType_stringToEnum(_cursor.getString(_cursorIndexOfComType));
                        }
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _item_1.label = null;
                        } else {
                            _item_1.label = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfLastReception)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfLastReception);
                        }
                        _item_1.lastReception = Converters.timestampToInstant(_tmp);
                        if (_cursor.isNull(_cursorIndexOfLastReceptionDataEventType)) {
                            _item_1.lastReceptionDataEventType = null;
                        } else {
                            _item_1.lastReceptionDataEventType = __DataEventType_stringToEnum(_cursor.getString(_cursorIndexOfLastReceptionDataEventType));
                        }
                        if (_cursor.isNull(_cursorIndexOfColorRGBCode)) {
                            _item_1.colorRGBCode = null;
                        } else {
                            _item_1.colorRGBCode = _cursor.getString(_cursorIndexOfColorRGBCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfPositionCount)) {
                            _item_1.positionCount = null;
                        } else {
                            _item_1.positionCount = _cursor.getInt(_cursorIndexOfPositionCount);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item_1.description = null;
                        } else {
                            _item_1.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _item_1.ownerId = null;
                        } else {
                            _item_1.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
                        }
                        if (_cursor.isNull(_cursorIndexOfBeaconFrequency)) {
                            _item_1.beaconFrequency = null;
                        } else {
                            _item_1.beaconFrequency = _cursor.getInt(_cursorIndexOfBeaconFrequency);
                        }
                        _item_1.deployments = _tmpDeploymentsCollection;
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Appends TrapWithDetails for every trap linked to a group id in _map. Traps have no nested
    // relation, so a single join query and one pass over the cursor suffice.
    private void __fetchRelationshipTrapAscomBrasaraInventaDatabaseQueryresultUseraccountTrapWithDetails(
            @NonNull final LongSparseArray<ArrayList<TrapWithDetails>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipTrapAscomBrasaraInventaDatabaseQueryresultUseraccountTrapWithDetails(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Column 11 is the junction's trapGroupId. Columns 0 to 10 are the trap fields in the
        // order of the fixed indexes below.
        _stringBuilder.append("SELECT `Trap`.`trapId` AS `trapId`,`Trap`.`name` AS `name`,`Trap`.`comId` AS `comId`,`Trap`.`comType` AS `comType`,`Trap`.`label` AS `label`,`Trap`.`lastReception` AS `lastReception`,`Trap`.`lastReceptionDataEventType` AS `lastReceptionDataEventType`,`Trap`.`trapEventCount` AS `trapEventCount`,`Trap`.`description` AS `description`,`Trap`.`ownerId` AS `ownerId`,`Trap`.`beaconFrequency` AS `beaconFrequency`,_junction.`trapGroupId` FROM `TrapGroupTrapCrossRef` AS _junction INNER JOIN `Trap` ON (_junction.`trapId` = `Trap`.`trapId`) WHERE _junction.`trapGroupId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            long _item;
            _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // false because there is no second pass over this cursor.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Fixed key position. It must stay equal to the index of _junction.trapGroupId in the
            // SELECT above.
            final int _itemKeyIndex = 11;
            final int _cursorIndexOfTrapId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfComId = 2;
            final int _cursorIndexOfComType = 3;
            final int _cursorIndexOfLabel = 4;
            final int _cursorIndexOfLastReception = 5;
            final int _cursorIndexOfLastReceptionDataEventType = 6;
            final int _cursorIndexOfTrapEventCount = 7;
            final int _cursorIndexOfDescription = 8;
            final int _cursorIndexOfOwnerId = 9;
            final int _cursorIndexOfBeaconFrequency = 10;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // Null for groups not in this call's keys, in which case the row is ignored.
                    final ArrayList<TrapWithDetails> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final TrapWithDetails _item_1;
                        _item_1 = new TrapWithDetails();
                        if (_cursor.isNull(_cursorIndexOfTrapId)) {
                            _item_1.trapId = null;
                        } else {
                            _item_1.trapId = _cursor.getLong(_cursorIndexOfTrapId);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item_1.name = null;
                        } else {
                            _item_1.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfComId)) {
                            _item_1.comId = null;
                        } else {
                            _item_1.comId = _cursor.getString(_cursorIndexOfComId);
                        }
                        if (_cursor.isNull(_cursorIndexOfComType)) {
                            _item_1.comType = null;
                        } else {
                            _item_1.comType = __ComType_stringToEnum(_cursor.getString(_cursorIndexOfComType));
                        }
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _item_1.label = null;
                        } else {
                            _item_1.label = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfLastReception)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfLastReception);
                        }
                        _item_1.lastReception = Converters.timestampToInstant(_tmp);
                        if (_cursor.isNull(_cursorIndexOfLastReceptionDataEventType)) {
                            _item_1.lastReceptionDataEventType = null;
                        } else {
                            _item_1.lastReceptionDataEventType = __DataEventType_stringToEnum(_cursor.getString(_cursorIndexOfLastReceptionDataEventType));
                        }
                        if (_cursor.isNull(_cursorIndexOfTrapEventCount)) {
                            _item_1.trapEventCount = null;
                        } else {
                            _item_1.trapEventCount = _cursor.getInt(_cursorIndexOfTrapEventCount);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item_1.description = null;
                        } else {
                            _item_1.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _item_1.ownerId = null;
                        } else {
                            _item_1.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
                        }
                        if (_cursor.isNull(_cursorIndexOfBeaconFrequency)) {
                            _item_1.beaconFrequency = null;
                        } else {
                            _item_1.beaconFrequency = _cursor.getInt(_cursorIndexOfBeaconFrequency);
                        }
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Replaces the null value of each collarId key in _map with a CollarNameAndId loaded from
    // Collar. Keys with no Collar row keep their null value, which callers pass on as a missing
    // collar.
    private void __fetchRelationshipCollarAscomBrasaraInventaDatabaseQueryresultUseraccountCollarNameAndId(
            @NonNull final LongSparseArray<CollarNameAndId> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // false here, where each value is a single object rather than a list. The flag differs
            // from the list-valued helpers above.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
                __fetchRelationshipCollarAscomBrasaraInventaDatabaseQueryresultUseraccountCollarNameAndId(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Looks collars up by id only. Owner columns are loaded but not used to filter.
        _stringBuilder.append("SELECT `collarId`,`name`,`ownerId` FROM `Collar` WHERE `collarId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            long _item;
            _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column is found by name. If it is absent, all values stay null.
            final int _keyIndex = CursorUtil.getColumnIndex(_cursor, "collarId");
            if (_keyIndex == -1) {
                return;
            }
            final int _cursorIndexOfCollarId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfOwnerId = 2;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                // Read without a NULL check. The IN clause only matches non-null ids, so every row
                // returned has a value.
                _tmpKey = _cursor.getLong(_keyIndex);
                // Confirms the id was requested before writing, so the put below never adds keys
                // the caller did not ask for.
                if (_map.containsKey(_tmpKey)) {
                    final CollarNameAndId _item_1;
                    _item_1 = new CollarNameAndId();
                    _item_1.collarId = _cursor.getLong(_cursorIndexOfCollarId);
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _item_1.name = null;
                    } else {
                        _item_1.name = _cursor.getString(_cursorIndexOfName);
                    }
                    if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                        _item_1.ownerId = null;
                    } else {
                        _item_1.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
                    }
                    // Overwrites the caller's null placeholder with the loaded collar. A second
                    // row with the same id would replace the first.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Appends DeploymentWithCollar rows to the list of each animalId key in _map. Each deployment
    // also receives its collar's name and id from a nested batch load.
    private void __fetchRelationshipDeploymentAscomBrasaraInventaDatabaseQueryresultUseraccountDeploymentWithCollar(
            @NonNull final LongSparseArray<ArrayList<DeploymentWithCollar>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipDeploymentAscomBrasaraInventaDatabaseQueryresultUseraccountDeploymentWithCollar(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // collarId is column 0, which the nested collar lookup reads, and animalId is last, which
        // routes rows to their animal.
        _stringBuilder.append("SELECT `collarId`,`startDate`,`endDate`,`ownerId`,`comment`,`animalId` FROM `Deployment` WHERE `animalId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            long _item;
            _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // true because this cursor is walked twice: once for collar ids and once for building
        // deployments.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // Found by name. If it is missing, the method returns before the nested collar query
            // is run.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "animalId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Maps collar id to its CollarNameAndId. It starts with null values that the collar
            // helper fills.
            final LongSparseArray<CollarNameAndId> _collectionCollar = new LongSparseArray<CollarNameAndId>();
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(0)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(0);
                }
                if (_tmpKey != null) {
                    // Only the key matters in this pass. A deployment with no collarId adds
                    // nothing.
                    _collectionCollar.put(_tmpKey, null);
                }
            }
            // Rewinds so the building loop starts from the first row again.
            _cursor.moveToPosition(-1);
            // One nested query, or several if chunked, resolves all distinct collar ids at once
            // instead of one query per deployment.
            __fetchRelationshipCollarAscomBrasaraInventaDatabaseQueryresultUseraccountCollarNameAndId(_collectionCollar);
            final int _cursorIndexOfCollarId = 0;
            final int _cursorIndexOfStartDate = 1;
            final int _cursorIndexOfEndDate = 2;
            final int _cursorIndexOfOwnerId = 3;
            final int _cursorIndexOfComment = 4;
            while (_cursor.moveToNext()) {
                final Long _tmpKey_1;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey_1 != null) {
                    final ArrayList<DeploymentWithCollar> _tmpRelation = _map.get(_tmpKey_1);
                    if (_tmpRelation != null) {
                        final Long _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfCollarId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfCollarId);
                        }
                        final CollarNameAndId _tmpCollarNameAndId;
                        if (_tmpKey_2 != null) {
                            // Null when the collar row does not exist. The deployment is then
                            // built with collarNameAndId null.
                            _tmpCollarNameAndId = _collectionCollar.get(_tmpKey_2);
                        } else {
                            _tmpCollarNameAndId = null;
                        }
                        final DeploymentWithCollar _item_1;
                        _item_1 = new DeploymentWithCollar();
                        if (_cursor.isNull(_cursorIndexOfCollarId)) {
                            _item_1.collarId = null;
                        } else {
                            _item_1.collarId = _cursor.getLong(_cursorIndexOfCollarId);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        _item_1.startDate = Converters.epochDaysToLocalDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _item_1.endDate = Converters.epochDaysToLocalDate(_tmp_1);
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _item_1.ownerId = null;
                        } else {
                            _item_1.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
                        }
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _item_1.comment = null;
                        } else {
                            _item_1.comment = _cursor.getString(_cursorIndexOfComment);
                        }
                        _item_1.collarNameAndId = _tmpCollarNameAndId;
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Inverse of __AnimalSex_enumToString. It matches exactly, is case-sensitive, and throws on
    // any other text, which fails the read it is part of.
    private AnimalSex __AnimalSex_stringToEnum(final String _value) {
        switch (_value) {
            case "MALE": return AnimalSex.MALE;
            case "FEMALE": return AnimalSex.FEMALE;
            case "UNKNOWN": return AnimalSex.UNKNOWN;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // Builds AnimalWithDetails for every animal linked through AnimalGroupAnimalCrossRef to a
    // group id in _map. Each animal's deployments, with their collars, are batch-loaded first from
    // the same cursor.
    private void __fetchRelationshipAnimalAscomBrasaraInventaDatabaseQueryresultUseraccountAnimalWithDetails(
            @NonNull final LongSparseArray<ArrayList<AnimalWithDetails>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipAnimalAscomBrasaraInventaDatabaseQueryresultUseraccountAnimalWithDetails(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Column 7 is the junction's animalGroupId. Columns 0 to 6 are the animal fields in the
        // order the fixed indexes below use.
        _stringBuilder.append("SELECT `Animal`.`animalId` AS `animalId`,`Animal`.`name` AS `name`,`Animal`.`colorRGBCode` AS `colorRGBCode`,`Animal`.`description` AS `description`,`Animal`.`animalSex` AS `animalSex`,`Animal`.`label` AS `label`,`Animal`.`ownerId` AS `ownerId`,_junction.`animalGroupId` FROM `AnimalGroupAnimalCrossRef` AS _junction INNER JOIN `Animal` ON (_junction.`animalId` = `Animal`.`animalId`) WHERE _junction.`animalGroupId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            long _item;
            _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // true because the cursor is read twice around the nested deployment load.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // Keyed by animal id, column 0. It collects the deployment lists for all animals of
            // all requested groups.
            final LongSparseArray<ArrayList<DeploymentWithCollar>> _collectionDeployments = new LongSparseArray<ArrayList<DeploymentWithCollar>>();
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(0)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(0);
                }
                if (_tmpKey != null) {
                    if (!_collectionDeployments.containsKey(_tmpKey)) {
                        _collectionDeployments.put(_tmpKey, new ArrayList<DeploymentWithCollar>());
                    }
                }
            }
            // Rewinds before the nested load so the building loop starts from the first row again.
            _cursor.moveToPosition(-1);
            // Loads deployments for all collected animal ids, which itself loads collars. That
            // gives up to three levels of batched queries inside the caller's transaction.
            __fetchRelationshipDeploymentAscomBrasaraInventaDatabaseQueryresultUseraccountDeploymentWithCollar(_collectionDeployments);
            // Fixed position of the group key. It must match the last column of the SELECT above.
            final int _itemKeyIndex = 7;
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfColorRGBCode = 2;
            final int _cursorIndexOfDescription = 3;
            final int _cursorIndexOfAnimalSex = 4;
            final int _cursorIndexOfLabel = 5;
            final int _cursorIndexOfOwnerId = 6;
            while (_cursor.moveToNext()) {
                final Long _tmpKey_1;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey_1 != null) {
                    // Rows for groups outside this call's keys give null and are skipped.
                    final ArrayList<AnimalWithDetails> _tmpRelation = _map.get(_tmpKey_1);
                    if (_tmpRelation != null) {
                        final Long _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        }
                        final ArrayList<DeploymentWithCollar> _tmpDeploymentsCollection;
                        if (_tmpKey_2 != null) {
                            // An animal in two groups is built twice but receives the same
                            // deployment list instance each time.
                            _tmpDeploymentsCollection = _collectionDeployments.get(_tmpKey_2);
                        } else {
                            _tmpDeploymentsCollection = new ArrayList<DeploymentWithCollar>();
                        }
                        final AnimalWithDetails _item_1;
                        _item_1 = new AnimalWithDetails();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item_1.animalId = null;
                        } else {
                            _item_1.animalId = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item_1.name = null;
                        } else {
                            _item_1.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfColorRGBCode)) {
                            _item_1.colorRGBCode = null;
                        } else {
                            _item_1.colorRGBCode = _cursor.getString(_cursorIndexOfColorRGBCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item_1.description = null;
                        } else {
                            _item_1.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        if (_cursor.isNull(_cursorIndexOfAnimalSex)) {
                            _item_1.animalSex = null;
                        } else {
                            _item_1.animalSex = __AnimalSex_stringToEnum(_cursor.getString(_cursorIndexOfAnimalSex));
                        }
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _item_1.label = null;
                        } else {
                            _item_1.label = _cursor.getString(_cursorIndexOfLabel);
                        }
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _item_1.ownerId = null;
                        } else {
                            _item_1.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
                        }
                        _item_1.deployments = _tmpDeploymentsCollection;
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
