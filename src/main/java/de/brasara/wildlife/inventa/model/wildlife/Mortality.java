/*
 * Maps a mortality status event to the mortality table as a DataEvent subclass. It stores a single
 * enum status, and it supports copying and id-based equality like the other event entities.
 */
package de.brasara.wildlife.inventa.model.wildlife;

import de.brasara.wildlife.inventa.model.DataEvent;
import de.brasara.wildlife.inventa.types.dataevent.MortalityStatus;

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
@Table(name = "mortality")
public class Mortality extends DataEvent {
    /**
     * Like the other enum columns, this status is declared INT2, so a generated schema stores it
     * as a two-byte integer.
     */
    @Column(name = "status", columnDefinition = "INT2")
    private MortalityStatus status;

    /**
     * Only status needs copying here. The inherited fields go through super(dataEvent).
     */
    public Mortality(Mortality dataEvent) {
        super(dataEvent);
        this.status = dataEvent.status;
    }

    @Override
    public void setAcquisitionTime(Instant acquisitionTime) {
        super.acquisitionTime = acquisitionTime;
    }

    @Override
    public DataEvent copy() {
        return new Mortality(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) return false;
        Mortality dataEvent = (Mortality) o;
        // An unsaved Mortality with a null idData equals only itself.
        return idData != null && Objects.equals(idData, dataEvent.idData);
    }

    @Override
    public int hashCode() {
        // The hash ignores idData, so it stays fixed across persisting.
        return getClass().hashCode();
    }
}
