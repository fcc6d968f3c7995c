/*
 * Stores a virtual fence event as a DataEvent subtype in the virtual_fence table: whether the
 * fence was entered, plus a latitude and longitude. copy() and equality work as in the sibling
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
@Table(name = "virtual_fence")
public class VirtualFence extends DataEvent {
    @Column(name = "vf_entered")
    @Setter
    private Boolean vfEntered;

    /**
     * Float holds about seven significant digits, so a latitude near 52 keeps only about five
     * decimal places, a step of roughly 4e-6 degrees.
     */
    @Column(name = "latitude")
    @Setter
    private Float latitude;

    @Column(name = "longitude")
    @Setter
    private Float longitude;

    /**
     * Boolean and Float are immutable, so sharing them between the copy and the source is
     * harmless.
     */
    public VirtualFence(VirtualFence fence) {
        super(fence);
        this.vfEntered = fence.vfEntered;
        this.latitude = fence.latitude;
        this.longitude = fence.longitude;
    }

    @Override
    public DataEvent copy() {
        return new VirtualFence(this);
    }

    /**
     * Writes the inherited field directly rather than calling the DataEvent setter.
     */
    @Override
    public void setAcquisitionTime(Instant acquisitionTime) {
        this.acquisitionTime = acquisitionTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) {
            return false;
        }
        VirtualFence that = (VirtualFence) o;
        // An unsaved fence has a null idData and is never equal to another instance.
        return idData != null && Objects.equals(idData, that.idData);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
