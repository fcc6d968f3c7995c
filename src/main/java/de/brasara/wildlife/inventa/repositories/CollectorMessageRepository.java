package de.brasara.wildlife.inventa.repositories;

import de.brasara.wildlife.inventa.model.CollectorMessage;

import java.time.Instant;

import java.util.List;
import java.util.Set;

import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.lang.Nullable;

/**
 * Repository for collector messages of type T; the queries use #{#entityName}, so each subtype
 * runs them against its own entity.
 */
public interface CollectorMessageRepository<T extends CollectorMessage> extends CrudRepository<T, Long> {

    /**
     * Counts all entries between two sent to center timestamps.
     *
     * @param fromScts Start sent to center timestamp
     * @param toScts End sent to center timestamp
     * @return Number of entries between the two sent to center timestamps.
     */
    Long countBySctsGreaterThanEqualAndSctsLessThan(Instant fromScts, Instant toScts);

    /**
     * Counts messages that were never typed, only those inserted at or before the given timestamp.
     */
    @Query("SELECT COUNT(entity) FROM #{#entityName} AS entity WHERE entity.collectorMessageType IS NULL AND entity.insertTs <= :beforeInsertTs")
    Long countCollectorMessageTypeNull(@Param("beforeInsertTs")Instant beforeInsertTs);

    /**
     * An error counts while it is unresolved; a NULL errorResolved is treated like FALSE.
     */
    @Query("SELECT COUNT(entity) FROM #{#entityName} AS entity WHERE entity.parsingError IS NOT NULL AND (entity.errorResolved IS NULL OR entity.errorResolved = FALSE)")
    Long countErrors();

    /**
     * Counts each unknown COM ID once, however many messages carry it; messages flagged to ignore
     * the missing device are left out.
     */
    @Query("SELECT COUNT (DISTINCT entity.comId) FROM #{#entityName} as entity WHERE entity.idDeviceFound = FALSE AND (entity.ignoreIdDeviceNotFound IS NULL OR entity.ignoreIdDeviceNotFound = FALSE)")
    Long countUnknownComIds();

    /**
     * Same filter as countUnknownComIds, but counts distinct device IDs instead.
     */
    @Query("SELECT COUNT (DISTINCT entity.idDevice) FROM #{#entityName} as entity WHERE entity.idDeviceFound = FALSE AND (entity.ignoreIdDeviceNotFound IS NULL OR entity.ignoreIdDeviceNotFound = FALSE)")
    Long countUnknownDeviceIds();

    /**
     * Only rows with sentToQueue = FALSE are counted; a NULL sentToQueue is not counted here,
     * unlike in getUnfinishedWork.
     */
    @Query("SELECT COUNT(entity) FROM #{#entityName} AS entity WHERE entity.sentToQueue = FALSE")
    Long countUnsent();

    /**
     * Every filter is optional: a null list or timestamp disables that condition. COALESCE and the
     * cast let a null parameter be tested for NULL. Both timestamp bounds are inclusive, and rows
     * without ScTS are always excluded.
     */
    @Query("SELECT entity FROM #{#entityName} AS entity WHERE " +
            // ID device
            "(COALESCE(:idDeviceList) IS NULL OR entity.idDevice IN (:idDeviceList)) AND " +
            // COM ID
            "(COALESCE(:comIdList) IS NULL OR entity.comId IN (:comIdList)) AND " +
            // After ScTS
            "(cast(:afterScts AS date) IS NULL OR entity.scts >= :afterScts) AND " +
            // Before ScTS
            "(cast(:beforeScts AS date) IS NULL OR entity.scts <= :beforeScts) AND " +
            // Only messages with a workable ScTS
            "entity.scts IS NOT NULL"
    )
    List<T> getData(
            // ID devices
            @Param("idDeviceList") @Nullable List<Integer> idDeviceList,
            // COM IDs
            @Param("comIdList") @Nullable List<String> comIdList,
            // After ScTS
            @Param("afterScts") @Nullable Instant afterScts,
            // Before ScTS
            @Param("beforeScts") @Nullable Instant beforeScts,
            Pageable pageable
    );

    /**
     * Must keep the same WHERE clause as getData, so the count matches the rows that query pages
     * through.
     */
    @Query("SELECT COUNT(entity) FROM #{#entityName} AS entity WHERE " +
            // ID device
            "(COALESCE(:idDeviceList) IS NULL OR entity.idDevice IN (:idDeviceList)) AND " +
            // COM ID
            "(COALESCE(:comIdList) IS NULL OR entity.comId IN (:comIdList)) AND " +
            // After ScTS
            "(cast(:afterScts AS date) IS NULL OR entity.scts >= :afterScts) AND " +
            // Before ScTS
            "(cast(:beforeScts AS date) IS NULL OR entity.scts <= :beforeScts) AND " +
            // Only messages with a workable ScTS
            "entity.scts IS NOT NULL"
    )
    Long getDataCount(
            // ID devices
            @Param("idDeviceList") @Nullable List<Integer> idDeviceList,
            // COM IDs
            @Param("comIdList") @Nullable List<String> comIdList,
            // After ScTS
            @Param("afterScts") @Nullable Instant afterScts,
            // Before ScTS
            @Param("beforeScts") @Nullable Instant beforeScts
    );

    /**
     * Same optional filters as getData, but rows without ScTS are not excluded here. One row per
     * idDevice/comId pair, with its message count and latest ScTS.
     */
    @Query("SELECT entity.idDevice as idDevice, entity.comId as comId, COUNT(entity.id) as messageCount, MAX(entity.scts) as lastScts FROM #{#entityName} AS entity WHERE " +
            // ID device
            "(COALESCE(:idDeviceList) IS NULL OR entity.idDevice IN (:idDeviceList)) AND " +
            // COM ID
            "(COALESCE(:comIdList) IS NULL OR entity.comId IN (:comIdList)) AND " +
            // After ScTS
            "(cast(:afterScts AS date) IS NULL OR entity.scts >= :afterScts) AND " +
            // Before ScTS
            "(cast(:beforeScts AS date) IS NULL OR entity.scts <= :beforeScts) " +
            // Group by idDevice and comId
            "GROUP BY entity.idDevice, entity.comId"
    )
    List<InformationGroupedByDevice> getInformationGroupedByDevice(
            // ID devices
            @Param("idDeviceList") @Nullable List<Integer> idDeviceList,
            // COM IDs
            @Param("comIdList") @Nullable List<String> comIdList,
            // After ScTS
            @Param("afterScts") @Nullable Instant afterScts,
            // Before ScTS
            @Param("beforeScts") @Nullable Instant beforeScts,
            Pageable pageable
    );

    /*
    Counts the distinct idDevice/comId pairs by concatenating both values as text.
    NULL values are replaced by an empty string, because concatenating NULL would yield NULL.
    The values are joined without a separator, so different pairs can build the same string
    and the count may then be lower than the number of groups.
     */
    @Query("SELECT COUNT(DISTINCT" +
            " (CASE WHEN entity.idDevice IS NULL THEN '' ELSE cast(entity.idDevice AS text) END)" +  // idDevice -> Convert to text
            " ||" +
            " (CASE WHEN entity.comId IS NULL THEN '' ELSE cast(entity.comId AS text) END)" +  // comId -> Convert to text
            ") FROM #{#entityName} AS entity WHERE " +
            // ID device
            "(COALESCE(:idDeviceList) IS NULL OR entity.idDevice IN (:idDeviceList)) AND " +
            // COM ID
            "(COALESCE(:comIdList) IS NULL OR entity.comId IN (:comIdList)) AND " +
            // After ScTS
            "(cast(:afterScts AS date) IS NULL OR entity.scts >= :afterScts) AND " +
            // Before ScTS
            "(cast(:beforeScts AS date) IS NULL OR entity.scts <= :beforeScts)"
    )
    Long getInformationGroupedByDeviceCount(
            // ID devices
            @Param("idDeviceList") @Nullable List<Integer> idDeviceList,
            // COM IDs
            @Param("comIdList") @Nullable List<String> comIdList,
            // After ScTS
            @Param("afterScts") @Nullable Instant afterScts,
            // Before ScTS
            @Param("beforeScts") @Nullable Instant beforeScts
    );

    /**
     * Returns messages marked for reprocessing, one page at a time.
     */
    @Query("SELECT entity FROM #{#entityName} AS entity WHERE entity.scheduleReprocess = TRUE ")
    List<T> getReprocessData(Pageable pageable);

    /**
     * Finds messages still waiting: no parsing error, never queued (sentToQueue IS NULL), inserted
     * strictly before the given timestamp, and not typed MISC_MESSAGE or INVALID.
     */
    @Query("SELECT entity FROM #{#entityName} AS entity WHERE entity.parsingError IS NULL AND entity.insertTs < :beforeInsertTs AND entity.sentToQueue IS NULL AND (entity.collectorMessageType IS NULL OR entity.collectorMessageType NOT IN (de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType.MISC_MESSAGE, de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType.INVALID))")
    Set<T> getUnfinishedWork(@Param("beforeInsertTs")Instant beforeInsertTs);

    /**
     * Same filter as countUnknownDeviceIds, returning the messages themselves.
     */
    @Query("SELECT entity FROM #{#entityName} as entity WHERE entity.idDeviceFound = FALSE AND (entity.ignoreIdDeviceNotFound IS NULL OR entity.ignoreIdDeviceNotFound = FALSE)")
    Iterable<T> getWithIdDeviceNotFound();

    /**
     * Like the overload without arguments, limited to messages inserted at or after the given
     * timestamp.
     */
    @Query("SELECT entity FROM #{#entityName} as entity WHERE entity.idDeviceFound = FALSE AND (entity.ignoreIdDeviceNotFound IS NULL OR entity.ignoreIdDeviceNotFound = FALSE) AND entity.insertTs >= :afterInsertTs")
    Iterable<T> getWithIdDeviceNotFound(@Param("afterInsertTs") Instant afterInsertTs);

    /**
     * Projection for getInformationGroupedByDevice; the getter names match the query aliases
     * messageCount, lastScts, idDevice and comId.
     */
    interface InformationGroupedByDevice {

        Long getMessageCount();

        Instant getLastScts();

        Integer getIdDevice();

        String getComId();

    }

}
