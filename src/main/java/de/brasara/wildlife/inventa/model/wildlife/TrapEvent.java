/*
 * Stores a trap event as a DataEvent subtype in the trap_event table: a sequence number, a
 * triggered flag and two time spans. The two Duration fields are mapped to PostgreSQL interval
 * columns through PostgreSQLIntervalType. copy() copies every column through the copy constructor,
 * and equality follows idData.
 */
package de.brasara.wildlife.inventa.model.wildlife;

import com.vladmihalcea.hibernate.type.interval.PostgreSQLIntervalType;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.time.Duration;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.Hibernate;
import org.hibernate.annotations.Type;

@Getter
@ToString(callSuper = true)
@NoArgsConstructor
@Entity
@Table(name = "trap_event")
public class TrapEvent extends DataEvent {

    @Column(name = "sequence_number")
    @Setter
    private Integer sequenceNumber;

    @Column(name = "triggered")
    @Setter
    private Boolean triggered;

    /**
     * PostgreSQLIntervalType converts between Duration and the interval column, so
     * Duration.ofMinutes(90) is stored as an interval of 1 hour 30 minutes and read back as 90
     * minutes.
     */
    @Column(name = "time_since_trigger", columnDefinition = "interval")
    @Type(PostgreSQLIntervalType.class)
    @Setter
    private Duration timeSinceTrigger;

    /**
     * Uses the same interval mapping as timeSinceTrigger.
     */
    @Column(name = "remaining_lifetime", columnDefinition = "interval")
    @Type(PostgreSQLIntervalType.class)
    @Setter
    private Duration remainingLifetime;

    /**
     * Duration and Integer are immutable, so the shared references cannot change under either
     * copy.
     */
    public TrapEvent(TrapEvent event) {
        super(event);
        this.sequenceNumber = event.sequenceNumber;
        this.triggered = event.triggered;
        this.timeSinceTrigger = event.timeSinceTrigger;
        this.remainingLifetime = event.remainingLifetime;
    }

    @Override
    public DataEvent copy() {
        return new TrapEvent(this);
    }

    /**
     * Only setIdSensor is overridden here; the other DataEvent setters keep their base behaviour.
     */
    @Override
    public void setIdSensor(Integer idSensor) {
        this.idSensor = idSensor;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) {
            return false;
        }
        TrapEvent that = (TrapEvent) o;
        // Equality needs a non-null idData, so an entity that has not yet been saved is equal only
        // to itself.
        return idData != null && Objects.equals(idData, that.idData);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
