/*
 * Defines the columns shared by data events produced from raw messages: the data id, a reference
 * to the raw message, timestamps, device and sensor ids, and three coded types stored as INT2.
 * Unlike CollectorMessage, idData has no generator, so it must be set before the entity is
 * persisted. Only code in this package or in subclasses can change acquisitionTime, idSensor and
 * extendedMessageType, because their Lombok setters are protected. copy() duplicates an event
 * field by field through the copy constructor, and equality rests on idData.
 */
package de.brasara.wildlife.inventa.model;

import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import java.time.Instant;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.Hibernate;
import org.hibernate.annotations.CreationTimestamp;

@Getter
@Setter
@MappedSuperclass
@ToString
@NoArgsConstructor(access = AccessLevel.PROTECTED)
@AllArgsConstructor(access = AccessLevel.PROTECTED)
public class DataEvent {

    @Column(name = "id_data", nullable = false, updatable = false)
    @Id
    protected Long idData;

    @Column(name = "insert_ts", nullable = false, updatable = false)
    @CreationTimestamp
    protected Instant insertTs;

    @Column(name = "raw_message_id", nullable = false)
    protected Long rawMessageId;

    @Column(name = "scts", nullable = false)
    protected Instant scts;

    @Column(name = "acquisition_time")
    @Setter(AccessLevel.PROTECTED)
    protected Instant acquisitionTime;

    @Column(name = "id_device", nullable = false)
    protected Integer idDevice;

    @Column(name = "id_sensor")
    @Setter(AccessLevel.PROTECTED)
    protected Integer idSensor = null;

    @Column(name = "origin_code", columnDefinition = "INT2", nullable = false)
    protected OriginCode originCode;

    @Column(name = "data_upload_source", columnDefinition = "INT2", nullable = false)
    protected DataUploadSource dataUploadSource;

    @Column(name = "extended_message_type", columnDefinition = "INT2")
    @Setter(AccessLevel.PROTECTED)
    protected ExtendedMessageType extendedMessageType = null;

    /**
     * The copy constructor copies references. Instant values are immutable, so the copy and the
     * source cannot alter each other's timestamps.
     */
    protected DataEvent(DataEvent event) {
        this.idData = event.idData;
        this.insertTs = event.insertTs;
        this.rawMessageId = event.rawMessageId;
        this.scts = event.scts;
        this.acquisitionTime = event.acquisitionTime;
        this.idDevice = event.idDevice;
        this.idSensor = event.idSensor;
        this.originCode = event.originCode;
        this.dataUploadSource = event.dataUploadSource;
        this.extendedMessageType = event.extendedMessageType;
    }

    /**
     * Even when called on a subclass instance, this copy() builds a plain DataEvent holding only
     * the fields declared here.
     */
    public DataEvent copy() {
        return new DataEvent(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) return false;
        DataEvent dataEvent = (DataEvent) o;
        return idData != null && Objects.equals(idData, dataEvent.idData);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the class, so it stays the same whether or not idData has been
        // set.
        return getClass().hashCode();
    }
}
