/*
 * Maps one GSM signal reading, an rssi value and a ber value, to the gsm_quality table as a
 * DataEvent subclass. It copies and compares the same way as the other event entities: a
 * field-by-field copy constructor, and equality on a non-null idData.
 */
package de.brasara.wildlife.inventa.model.wildlife;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.time.Instant;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.Hibernate;

@Getter
@Setter

@ToString(callSuper = true)

@NoArgsConstructor

@Entity
@Table(name="gsm_quality")
public class GSMQuality extends DataEvent {
    @Column(name="rssi")
    private Short rssi;

    @Column(name="ber")
    private Float ber;

    /**
     * Both fields are immutable wrappers, so the copy shares no mutable state with the source.
     */
    public GSMQuality(GSMQuality dataEvent) {
        super(dataEvent);
        this.rssi = dataEvent.rssi;
        this.ber = dataEvent.ber;
    }

    @Override
    public void setAcquisitionTime(Instant acquisitionTime) {
        super.acquisitionTime = acquisitionTime;
    }

    @Override
    public DataEvent copy() {
        return new GSMQuality(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Resolving proxies through Hibernate.getClass keeps a lazily loaded GSMQuality equal to
        // its loaded instance when the ids match.
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) return false;
        GSMQuality dataEvent = (GSMQuality) o;
        return idData != null && Objects.equals(idData, dataEvent.idData);
    }

    @Override
    public int hashCode() {
        // A class-constant hash does not change when idData is set on save.
        return getClass().hashCode();
    }
}
