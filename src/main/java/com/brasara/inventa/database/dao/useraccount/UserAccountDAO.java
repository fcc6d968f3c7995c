/*
 * Stores and reads one user account's collars, traps, animals, their groups, deployments, login
 * record and preferences in the local Room database. The concrete insert methods turn server DTOs
 * into entity rows, drop entries without an id, and chain the writes with RxJava so parent rows
 * are written before their link rows. The LiveData and Single readers take rows from Room relation
 * queries and then trim each nested list to what the given account owns. deleteAll removes
 * everything except deployments, child link tables first.
 */
package com.brasara.inventa.database.dao.useraccount;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.sqlite.db.SupportSQLiteQuery;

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
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.DeviceGroupNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.DeviceNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.DeviceWithLastReception;
import com.brasara.inventa.database.queryresult.useraccount.SmallDeploymentOfAnimal;
import com.brasara.inventa.database.queryresult.useraccount.TrapGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.TrapWithDetails;

import de.brasara.useraccount.httpapi.dto.DeploymentDto;
import de.brasara.useraccount.httpapi.dto.GroupDto;
import de.brasara.useraccount.httpapi.dto.UserAccountDto;
import de.brasara.useraccount.httpapi.dto.UserPreferencesDto;
import de.brasara.useraccount.httpapi.type.UserRole;
import de.brasara.wildlife.inventa.dto.web.AnimalExtendedDto;
import de.brasara.wildlife.inventa.dto.web.CollarExtendedDto;
import de.brasara.wildlife.inventa.dto.web.TrapDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Declared abstract so Room generates the annotated query methods, while the concrete methods here
 * do the DTO conversion and list filtering around them.
 */
@Dao
public abstract class UserAccountDAO {

    // deletes all data of a user account except the deployments
    public Completable deleteAll(long userAccountId) {
        // Each andThen step is subscribed only after the previous delete completes, so link rows
        // go before groups and groups before their members; if any delete fails the rest of the
        // chain does not run. Deployments have their own deleteAllDeployments call.
        return deleteAllCollarGroupCollarCrossRef(userAccountId)
                .andThen(deleteAllCollarGroups(userAccountId))
                .andThen(deleteAllCollars(userAccountId))
                .andThen(deleteAllTrapGroupTrapCrossRef(userAccountId))
                .andThen(deleteAllTrapGroups(userAccountId))
                .andThen(deleteAllTraps(userAccountId))
                .andThen(deleteAllAnimalGroupAnimalCrossRef(userAccountId))
                .andThen(deleteAllAnimalGroups(userAccountId))
                .andThen(deleteAllAnimals(userAccountId));
    }

    /**
     * REPLACE means a collar whose primary key already exists is overwritten, so syncing the same
     * collars again updates them instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertCollars(List<Collar> collars);

    /**
     * Builds the rows eagerly and skips null DTOs and DTOs without an id. For example [collar id
     * 5, null, collar id null] yields one Collar row. An input list with no usable entries still
     * calls insertCollars with an empty list.
     */
    public Completable insertCollarDtos(List<CollarExtendedDto> collarDtos, long userAccountId) {
        List<Collar> collars = new ArrayList<>();
        for (CollarExtendedDto dto : collarDtos) {
            if (dto == null || dto.getId() == null) {
                continue;
            }
            collars.add(Collar.fromDto(dto, userAccountId));
        }
        return insertCollars(collars);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertCollarGroups(List<CollarGroup> collarGroups);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertCollarGroupCollarCrossRef(List<CollarGroupCollarCrossRef> crossRefs);

    /**
     * Each usable group DTO gives one CollarGroup row plus one link row per member id. For example
     * group 7 with members [1, 2] gives CollarGroup 7 and links (7, 1) and (7, 2). A group with a
     * null member list gets a row but no links.
     */
    public Completable insertCollarGroupDtosAndCrossRefs(List<GroupDto> collarGroupDtos, long userAccountId) {
        List<CollarGroup> collarGroups = new ArrayList<>();
        List<CollarGroupCollarCrossRef> crossRefs = new ArrayList<>();
        for (GroupDto dto : collarGroupDtos) {
            if (dto == null || dto.getId() == null) {
                continue;
            }
            collarGroups.add(CollarGroup.fromDto(dto, userAccountId));
            if (dto.getMembersIds() != null) {
                for (Long id : dto.getMembersIds()) {
                    crossRefs.add(new CollarGroupCollarCrossRef(dto.getId(), id));
                }
            }
        }

        // The links are written only after the group insert completes, and are skipped if that
        // insert errors.
        return insertCollarGroups(collarGroups).andThen(insertCollarGroupCollarCrossRef(crossRefs));
    }

    @Transaction
    @Query("SELECT * FROM Collar WHERE ownerId=:userAccountId")
    protected abstract LiveData<List<CollarWithDetails>> _getCollarsWithDetails(long userAccountId);

    /**
     * Accepts only collars whose accessRole is ADMIN or OWNER. Collars with any other role are
     * left out.
     */
    public LiveData<List<CollarNameAndId>> getCollarNameAndIdsWithAtLeastAdminRole(long userAccountId) {
        List<UserRole> acceptedRoles = new ArrayList<>();
        acceptedRoles.add(UserRole.ADMIN);
        acceptedRoles.add(UserRole.OWNER);
        return getCollarNameAndIdsWithListOfAcceptedRoles(userAccountId, acceptedRoles);
    }

    /**
     * Room expands the acceptedRoles list into one bound parameter per element of the IN clause.
     */
    @Query("SELECT id, nickname FROM Collar WHERE ownerId=:userAccountId AND accessRole IN (:acceptedRoles)")
    protected abstract LiveData<List<CollarNameAndId>> getCollarNameAndIdsWithListOfAcceptedRoles(long userAccountId, List<UserRole> acceptedRoles);

    /**
     * Transformations.map reruns the lambda on each new emission of the source LiveData. So the
     * deployment filter is applied again every time the Collar tables change.
     */
    public LiveData<List<CollarWithDetails>> getCollarsWithDetails(long userAccountId) {
        // keep only the deployments owned by this user account
        return Transformations.map(_getCollarsWithDetails(userAccountId),
                (Function1<List<CollarWithDetails>, List<CollarWithDetails>>) input -> {
            // peek replaces each element's deployments list in place, so the returned list holds
            // the same CollarWithDetails objects with trimmed lists. userAccountId is boxed to
            // Long for the equals check. Example: deployments owned by 3 and 4 with userAccountId
            // 3 leave only the owner-3 deployment.
            return input.stream().peek(collarDetailed -> {
                       collarDetailed.deployments =
                               collarDetailed.deployments.stream()
                                .filter(deploymentWithAnimal ->
                                        deploymentWithAnimal.getDeploymentOwnerId().equals(userAccountId))
                                .collect(Collectors.toList());
                    }
            ).collect(Collectors.toList());
        });
    }

    @Transaction
    @Query("SELECT * FROM Collar WHERE ownerId=:userAccountId")
    protected abstract Single<List<CollarWithDetails>> _getCollarsWithDetailsRx(long userAccountId);

    /**
     * One-shot Rx version of getCollarsWithDetails. The same per-collar deployment filter runs
     * once inside map when the Single succeeds. An error from the query passes through unchanged.
     */
    public Single<List<CollarWithDetails>> getCollarsWithDetailsRx(long userAccountId) {
        // keep only the deployments owned by this user account
        return _getCollarsWithDetailsRx(userAccountId).map(collarDetails ->
                collarDetails.stream().peek(c -> {
                            c.deployments =
                                    c.deployments.stream()
                                            .filter(d ->
                                                    d.getDeploymentOwnerId().equals(userAccountId))
                                            .collect(Collectors.toList());
                        }
                ).collect(Collectors.toList()));
    }

    @Transaction
    @Query("SELECT * FROM CollarGroup WHERE ownerId=:userAccountId")
    protected abstract LiveData<List<CollarGroupWithDetails>> _getCollarGroupsWithDetails(long userAccountId);

    /**
     * Keeps only the group members whose ownerId equals the given account. This is a primitive
     * comparison, so no boxing is involved, unlike the deployment filters.
     */
    public LiveData<List<CollarGroupWithDetails>> getCollarGroupsWithDetails(long useraccountId) {
        return Transformations.map(_getCollarGroupsWithDetails(useraccountId),
                (Function1<List<CollarGroupWithDetails>, List<CollarGroupWithDetails>>) input -> {
            return input.stream().peek(collarGroupDetailed -> {
                        collarGroupDetailed.collars =
                                collarGroupDetailed.collars.stream()
                                        .filter(collar -> collar.ownerId == useraccountId)
                                        .collect(Collectors.toList());
                    }
            ).collect(Collectors.toList());
        });
    }

    /**
     * Matches only ids that belong to this deployment owner. An id owned by another account is
     * silently absent from the result.
     */
    @Query("SELECT * FROM Deployment WHERE id IN (:ids) AND deploymentOwnerId=:userAccountId")
    public abstract LiveData<List<DeploymentWithDetails>> getDeploymentsWithDetailsByIds(long userAccountId, List<Long> ids);

    @Query("SELECT * FROM Deployment WHERE deploymentOwnerId=:userAccountId")
    public abstract LiveData<List<DeploymentWithDetails>> getDeploymentsWithDetails(long userAccountId);

    @Query("SELECT * FROM Deployment WHERE deploymentOwnerId=:userAccountId")
    public abstract Single<List<Deployment>> getDeployments(long userAccountId);

    /**
     * REPLACE lets a later sync overwrite deployments with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertDeployments(List<Deployment> deployments);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertDeployment(Deployment deployment);

    /**
     * A null DTO or one without an id completes immediately without writing, so callers can chain
     * it unconditionally.
     */
    public Completable insertDeploymentDto(DeploymentDto deploymentDto, long useraccountId) {
        if (deploymentDto == null || deploymentDto.getId() == null) {
            return Completable.complete();
        }
        return insertDeployment(Deployment.fromDto(deploymentDto, useraccountId));
    }

    /**
     * Stream form of the same skip rule as the other DTO inserters: null DTOs and id-less DTOs are
     * dropped before conversion.
     */
    public Completable insertDeploymentDtos(List<DeploymentDto> deploymentDtos, long userAccountId) {
        List<Deployment> deployments =
                deploymentDtos.stream()
                        .filter(dto -> dto != null && dto.getId() != null)
                        .map(dto -> Deployment.fromDto(dto, userAccountId)
                        ).collect(Collectors.toList());
        return insertDeployments(deployments);
    }

    /**
     * These deletes filter on the userAccountId column, while the readers above select by ownerId.
     */
    @Query("DELETE FROM Collar WHERE userAccountId=:userAccountId")
    public abstract Completable deleteAllCollars(long userAccountId);

    @Query("DELETE FROM Deployment WHERE userAccountId=:userAccountId")
    public abstract Completable deleteAllDeployments(long userAccountId);

    @Query("DELETE FROM CollarGroupCollarCrossRef WHERE userAccountId=:userAccountId")
    protected abstract Completable deleteAllCollarGroupCollarCrossRef(long userAccountId);

    @Query("DELETE FROM CollarGroup WHERE userAccountId=:userAccountId")
    protected abstract Completable deleteAllCollarGroups(long userAccountId);

    /**
     * Raw relation query for trap groups. getTrapGroupsWithDetails filters its member lists.
     */
    @Transaction
    @Query("SELECT * FROM TrapGroup WHERE ownerId=:userAccountId")
    protected abstract LiveData<List<TrapGroupWithDetails>> _getTrapGroupsWithDetails(long userAccountId);

    /**
     * Same shape as getCollarGroupsWithDetails: each group's traps list is replaced by the traps
     * whose ownerId equals the given account.
     */
    public LiveData<List<TrapGroupWithDetails>> getTrapGroupsWithDetails(long useraccountId) {
        return Transformations.map(_getTrapGroupsWithDetails(useraccountId),
                (Function1<List<TrapGroupWithDetails>, List<TrapGroupWithDetails>>) input -> {
            return input.stream().peek(trapGroupDetailed -> {
                        trapGroupDetailed.traps =
                                trapGroupDetailed.traps.stream()
                                        .filter(trap -> trap.ownerId == useraccountId)
                                        .collect(Collectors.toList());
                    }
            ).collect(Collectors.toList());
        });
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertTrapGroups(List<TrapGroup> trapGroups);

    /**
     * Writes TrapGroupTrapCrossRef rows, despite the name, with REPLACE on key conflicts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertTrapGroupCollarCrossRef(List<TrapGroupTrapCrossRef> crossRefs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertTraps(List<Trap> traps);

    /**
     * Skips null and id-less trap DTOs and converts the rest with the account id attached.
     */
    public Completable insertTrapDtos(List<TrapDto> trapDtos, long userAccountId) {
        List<Trap> traps = new ArrayList<>();
        for (TrapDto dto : trapDtos) {
            if (dto == null || dto.getId() == null) {
                continue;
            }
            traps.add(Trap.fromDto(dto, userAccountId));
        }
        return insertTraps(traps);
    }

    /**
     * One TrapGroup row per usable DTO and one (groupId, trapId) link per member id. A null member
     * list means no links for that group.
     */
    public Completable insertTrapGroupDtosAndCrossRefs(List<GroupDto> trapGroupDtos, long userAccountId) {
        List<TrapGroup> trapGroups = new ArrayList<>();
        List<TrapGroupTrapCrossRef> crossRefs = new ArrayList<>();
        for (GroupDto dto : trapGroupDtos) {
            if (dto == null || dto.getId() == null) {
                continue;
            }
            trapGroups.add(TrapGroup.fromDto(dto, userAccountId));
            if (dto.getMembersIds() != null) {
                for (Long trap_id : dto.getMembersIds()) {
                    crossRefs.add(new TrapGroupTrapCrossRef(dto.getId(), trap_id));
                }
            }
        }

        // Groups are written first; the links are written only after the group insert completes.
        return insertTrapGroups(trapGroups).andThen(insertTrapGroupCollarCrossRef(crossRefs));
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertAnimalGroups(List<AnimalGroup> animalGroups);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertAnimalGroupAnimalCrossRef(List<AnimalGroupAnimalCrossRef> crossRefs);

    /**
     * Same pattern for animal groups. Group 2 with members [10, 11] yields AnimalGroup 2 plus
     * links (2, 10) and (2, 11).
     */
    public Completable insertAnimalGroupDtosAndCrossRefs(List<GroupDto> animalGroupDtos, long userAccountId) {
        List<AnimalGroup> animalGroups = new ArrayList<>();
        List<AnimalGroupAnimalCrossRef> crossRefs = new ArrayList<>();
        for (GroupDto dto : animalGroupDtos) {
            if (dto == null || dto.getId() == null) {
                continue;
            }
            animalGroups.add(AnimalGroup.fromDto(dto, userAccountId));
            if (dto.getMembersIds() != null) {
                for (Long animalId : dto.getMembersIds()) {
                    crossRefs.add(new AnimalGroupAnimalCrossRef(dto.getId(), animalId));
                }
            }
        }

        return insertAnimalGroups(animalGroups).andThen(insertAnimalGroupAnimalCrossRef(crossRefs));
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertAnimals(List<Animal> animals);

    @Transaction
    @Query("SELECT * FROM Animal WHERE ownerId=:userAccountId")
    protected abstract LiveData<List<AnimalWithDetails>> _getAnimalsWithDetails(long userAccountId);

    /**
     * Applies the deployment-owner filter to each animal on every emission, keeping only
     * deployments whose owner id equals userAccountId.
     */
    public LiveData<List<AnimalWithDetails>> getAnimalsWithDetails(long userAccountId) {
        // keep only the deployments owned by this user account
        return Transformations.map(_getAnimalsWithDetails(userAccountId),
                (Function1<List<AnimalWithDetails>, List<AnimalWithDetails>>) input -> {
            return input.stream().peek(AnimalDetailed -> {
                        AnimalDetailed.deployments =
                                AnimalDetailed.deployments.stream()
                                        .filter(deploymentWithCollar ->
                                                deploymentWithCollar.getDeploymentOwnerId().equals(userAccountId))
                                        .collect(Collectors.toList());
                    }
            ).collect(Collectors.toList());
        });
    }

    @Transaction
    @Query("SELECT * FROM AnimalGroup WHERE ownerId=:userAccountId")
    protected abstract LiveData<List<AnimalGroupWithDetails>> _getAnimalGroupsWithDetails(long userAccountId);

    /**
     * Keeps only the member animals whose ownerId matches the given account.
     */
    public LiveData<List<AnimalGroupWithDetails>> getAnimalGroupsWithDetails(long useraccountId) {
        return Transformations.map(_getAnimalGroupsWithDetails(useraccountId),
                (Function1<List<AnimalGroupWithDetails>, List<AnimalGroupWithDetails>>) input -> {
            return input.stream().peek(animalGroupDetailed -> {
                        animalGroupDetailed.animals =
                                animalGroupDetailed.animals.stream()
                                        .filter(animal -> animal.ownerId == useraccountId)
                                        .collect(Collectors.toList());
                    }
            ).collect(Collectors.toList());
        });
    }

    @Query("DELETE FROM Trap WHERE userAccountId=:userAccountId")
    public abstract Completable deleteAllTraps(long userAccountId);

    @Query("DELETE FROM TrapGroupTrapCrossRef WHERE userAccountId=:userAccountId")
    protected abstract Completable deleteAllTrapGroupTrapCrossRef(long userAccountId);

    @Query("DELETE FROM TrapGroup WHERE userAccountId=:userAccountId")
    protected abstract Completable deleteAllTrapGroups(long userAccountId);

    @Query("DELETE FROM AnimalGroupAnimalCrossRef WHERE userAccountId=:userAccountId")
    protected abstract Completable deleteAllAnimalGroupAnimalCrossRef(long userAccountId);

    @Query("DELETE FROM AnimalGroup WHERE userAccountId=:userAccountId")
    protected abstract Completable deleteAllAnimalGroups(long userAccountId);

    @Query("DELETE FROM Animal WHERE userAccountId=:userAccountId")
    protected abstract Completable deleteAllAnimals(long userAccountId);

    /**
     * When insertDeployments is false, only Animal rows are built and the deployment list stays
     * empty. When it is true, every nested deployment DTO is converted under the same account id.
     * Example: two animals with 3 and 1 deployments and the flag true give 2 Animal rows and 4
     * Deployment rows.
     */
    public Completable insertAnimalDtos(List<AnimalExtendedDto> animalDtos, long userAccountId, boolean insertDeployments) {
        List<Animal> animals = new ArrayList<>();
        List<Deployment> deployments = new ArrayList<>();
        for (AnimalExtendedDto dto : animalDtos) {
            if (dto == null || dto.getId() == null) {
                continue;
            }
            animals.add(Animal.fromDto(dto, userAccountId));
            if (!insertDeployments) {
                continue;
            }
            if (dto.getDeployments() != null) {
                for (DeploymentDto deploymentDto : dto.getDeployments()) {
                    deployments.add(Deployment.fromDto(deploymentDto, userAccountId));
                }
            }
        }

        // Animals are written before their deployments. The deployment insert runs even when the
        // list is empty.
        return insertAnimals(animals).andThen(insertDeployments(deployments));
    }

    /**
     * Same role rule as the collar variant: only animals with the ADMIN or OWNER role are
     * returned.
     */
    public LiveData<List<AnimalNameAndId>> getAnimalNameAndIdsWithAtLeastAdminRole(long userAccountId) {
        List<UserRole> acceptedRoles = new ArrayList<>();
        acceptedRoles.add(UserRole.ADMIN);
        acceptedRoles.add(UserRole.OWNER);
        return getAnimalNameAndIdsWithListOfAcceptedRoles(userAccountId, acceptedRoles);
    }

    @Query("SELECT id, nickname FROM Animal WHERE ownerId=:userAccountId AND accessRole IN (:acceptedRoles)")
    protected abstract LiveData<List<AnimalNameAndId>> getAnimalNameAndIdsWithListOfAcceptedRoles(long userAccountId, List<UserRole> acceptedRoles);

    /**
     * Implicit join: a trap produces one result row per matching link row. A trap that belongs to
     * two groups of the account therefore appears twice.
     */
    @Query("SELECT * FROM Trap, TrapGroupTrapCrossRef WHERE Trap.id = TrapGroupTrapCrossRef.trapId AND TrapGroupTrapCrossRef.userAccountId=:userAccountId")
    public abstract LiveData<List<TrapWithDetails>> getTrapsWithDetails(long userAccountId);

    /**
     * SQLite names the union's columns after the first SELECT, so collar nicknames come back under
     * the name column. UNION also drops duplicate (id, name) pairs.
     */
    @Query("SELECT id, name FROM Trap WHERE userAccountId=:userAccountId " +
            "UNION " +
            "SELECT id, nickname FROM Collar WHERE userAccountId=:userAccountId")
    public abstract LiveData<List<DeviceNameAndId>> getDeviceNameAndIds(long userAccountId);

    /**
     * Same union for groups: trap group names and collar group nicknames come back under one
     * column.
     */
    @Query("SELECT id, name FROM TrapGroup WHERE userAccountId=:userAccountId " +
            "UNION " +
            "SELECT id, nickname FROM CollarGroup WHERE userAccountId=:userAccountId")
    public abstract LiveData<List<DeviceGroupNameAndId>> getDeviceGroupNameAndIds(Long userAccountId);

    /**
     * The caller supplies the SQL. observedEntities tells Room which tables to watch, so the
     * paging DataSource is invalidated and reloaded when they change.
     */
    @RawQuery(observedEntities = DeviceWithLastReception.class)
    public abstract DataSource.Factory<Integer, DeviceWithLastReception> getDevicesWithLastReception(SupportSQLiteQuery query);

    @Query("SELECT * FROM Collar WHERE userAccountId=:userAccountId")
    public abstract Single<List<Long>> getCollarIds(long userAccountId);

    /**
     * Returns the subset of the given ids that exist as collars of this account. This synchronous
     * method blocks the calling thread until the query finishes.
     */
    @Query("SELECT id FROM Collar WHERE userAccountId=:userAccountId AND id IN (:collarIds)")
    public abstract List<Long> getCollarIdsByCollarGroupIds(List<Long> collarIds, long userAccountId);

    @Query("SELECT * FROM CollarGroup WHERE userAccountId=:userAccountId")
    public abstract Single<List<Long>> getCollarGroupIds(long userAccountId);

    @Query("SELECT * FROM Trap WHERE userAccountId=:userAccountId")
    public abstract Single<List<Long>> getTrapIds(long userAccountId);

    @Query("SELECT * FROM TrapGroup WHERE userAccountId=:userAccountId")
    public abstract Single<List<Long>> getTrapGroupIds(long userAccountId);

    @Query("SELECT * FROM Animal WHERE userAccountId=:userAccountId")
    public abstract Single<List<Long>> getAnimalIds(long userAccountId);

    /**
     * Synchronous lookup of the deviceId values linked to the given animal ids for this account.
     */
    @Query("SELECT deviceId FROM AnimalIdDeviceIdCrossRef WHERE userAccountId=:userAccountId AND animalId IN (:animalIds)")
    public abstract List<Long> getAnimalIdsByAnimalGroupIds(List<Long> animalIds, long userAccountId);

    @Query("SELECT * FROM AnimalGroup WHERE userAccountId=:userAccountId")
    public abstract Single<List<Long>> getAnimalGroupIds(long userAccountId);

    /**
     * Deployments of one animal for this owner, with the largest end value first.
     */
    @Query("SELECT * FROM Deployment WHERE animalId=:animalId AND deploymentOwnerId=:userAccountId ORDER BY end DESC")
    public abstract Single<List<SmallDeploymentOfAnimal>> getDeploymentsOfAnimal(long animalId, long userAccountId);

    /**
     * Matches on both email and password hash. With no matching row the Room Single signals an
     * error instead of emitting null.
     */
    @Query("SELECT * FROM UserAccount WHERE email=:email AND passwordHash=:passwordHash")
    public abstract Single<UserAccount> getUserAccountByLoginData(String email, String passwordHash);

    /**
     * The LiveData emits null while no account with this id exists.
     */
    @Query("SELECT * FROM UserAccount WHERE id=:userAccountId")
    public abstract LiveData<UserAccount> getUserAccountById(Long userAccountId);

    @Query("SELECT * FROM UserPreferences WHERE id=:userAccountId")
    public abstract Single<UserPreferences> getUserPreferences(Long userAccountId);

    /**
     * The DTO carries no password hash, so it is set on the entity before the insert. The Single
     * emits the new row id.
     */
    public Single<Long> insertUserAccountDto(UserAccountDto userAccountDto, String passwordHash) {
        UserAccount userAccount = UserAccount.fromDto(userAccountDto);
        userAccount.passwordHash = passwordHash;
        return insertUserAccount(userAccount);
    }

    /**
     * ABORT makes an insert with an existing primary key fail the Single instead of overwriting
     * the stored account.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    protected abstract Single<Long> insertUserAccount(UserAccount userAccount);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract Completable insertUserPreferences(UserPreferences userPreferences);

    /**
     * Converts the DTO with the account id and delegates to the entity overload, which replaces
     * any existing preferences row with the same key.
     */
    public Completable insertUserPreferences(UserPreferencesDto userPreferencesDto, long userAccountId) {
        return insertUserPreferences(UserPreferences.fromDto(userPreferencesDto, userAccountId));
    }
}
