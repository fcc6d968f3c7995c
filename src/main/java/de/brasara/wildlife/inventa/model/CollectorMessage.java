/*
 * Defines the columns shared by collector message entities: @MappedSuperclass puts these fields
 * into each concrete subclass's table, and Lombok generates the getters, setters and toString. A
 * message carries its raw content (user data, payload, scts), parsing-error state, and the device
 * lookup result that DeviceStorageContainer writes into idDevice, idDeviceFound and
 * ignoreIdDeviceNotFound. Identity rests on the generated id, so two distinct instances count as
 * equal only after both have been persisted with the same id.
 */
package de.brasara.wildlife.inventa.model;

import de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType;

import java.time.Instant;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.Hibernate;
import org.hibernate.annotations.CreationTimestamp;

@Getter
@Setter
@MappedSuperclass
@ToString
public abstract class CollectorMessage {

    /**
     * With the AUTO strategy the persistence provider assigns the id, so it stays null until the
     * entity is persisted, and equals depends on that.
     */
    @Column(name = "id", nullable = false, updatable = false)
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    protected Long id;

    /**
     * Hibernate fills insertTs when the row is inserted. Because the column is not updatable,
     * later changes to this field are never written.
     */
    @Column(name = "insert_ts", nullable = false, updatable = false)
    @CreationTimestamp
    protected Instant insertTs;

    @Column(columnDefinition = "TEXT", name = "parsing_error")
    protected String parsingError;

    @Column(name = "error_resolved")
    protected Boolean errorResolved;

    @Column(columnDefinition = "TEXT", name = "user_data")
    protected String userData;

    @Column(name = "user_data_length")
    protected Integer userDataLength;

    @Column(name = "payload")
    protected Byte[] payload;

    @Column(name = "scts")
    protected Instant scts;

    @Column(name = "id_device")
    protected Integer idDevice;

    @Column(name = "id_device_found")
    protected Boolean idDeviceFound;

    @Column(name = "ignore_id_device_not_found")
    protected Boolean ignoreIdDeviceNotFound;

    /**
     * sentToQueue starts as null while scheduleReprocess starts as false, so code that reads
     * sentToQueue must expect null on a new message.
     */
    @Column(name = "sent_to_queue")
    protected Boolean sentToQueue = null;

    @Column(name = "schedule_reprocess")
    private Boolean scheduleReprocess = false;

    @Column(columnDefinition = "TEXT",name = "com_id")
    protected String comId;

    @Column(name = "collector_message_type")
    private CollectorMessageType collectorMessageType;

    @Column(name="relative_position_range")
    private Byte relativePositionRange;

    @Column(name = "message_count")
    private Byte messageCount;

    @Column(name = "gps_error_count")
    private Byte gpsErrorCount;

    protected CollectorMessage() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Hibernate.getClass resolves a lazy proxy to its entity class, so a proxy and a loaded
        // instance of the same entity can compare equal.
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) return false;
        CollectorMessage that = (CollectorMessage) o;
        // With a null id, equals is true only for the same object, because the identity check
        // above is the only way to get true.
        return id != null && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the class, so it stays the same when the id is assigned on
        // persist, and an entity held in a HashSet can still be found after saving.
        return getClass().hashCode();
    }
}
