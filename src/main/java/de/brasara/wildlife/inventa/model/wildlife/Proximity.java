/*
 * Stores a proximity reading as a DataEvent subtype in the proximity table: an rssi signal value
 * and an alive flag. Equality uses idData, and copy() uses the copy constructor, as in the other
 * event entities.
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
@ToString(callSuper = true)
@NoArgsConstructor
@Entity
@Table(name = "proximity")
public class Proximity extends DataEvent {
    /**
     * Wrapper types allow null, which is persisted as SQL NULL when a reading lacks the value.
     */
    @Column(name = "rssi")
    @Setter
    private Short rssi;

    @Column(name = "alive")
    @Setter
    private Boolean alive;

    /**
     * Short and Boolean are immutable, so sharing the references leaves the copy and the source
     * independent.
     */
    public Proximity(Proximity proximity) {
        super(proximity);
        this.rssi = proximity.rssi;
        this.alive = proximity.alive;
    }

    @Override
    public DataEvent copy() {
        return new Proximity(this);
    }

    @Override
    public void setAcquisitionTime(Instant acquisitionTime) {
        this.acquisitionTime = acquisitionTime;
    }

    @Override
    public void setIdSensor(Integer idSensor) {
        this.idSensor = idSensor;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Two instances of the same entity class, with proxies unwrapped, pass this check.
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) {
            return false;
        }
        Proximity that = (Proximity) o;
        return idData != null && Objects.equals(idData, that.idData);
    }

    /**
     * Hashing on the class alone keeps the value fixed when idData is assigned on save, but it
     * puts all Proximity instances in one hash bucket.
     */
    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
