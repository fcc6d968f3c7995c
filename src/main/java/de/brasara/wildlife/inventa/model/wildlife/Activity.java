/*
 * Stores one activity reading per row of the activity table, adding a mode code, a mode duration,
 * three activity values and a temperature to DataEvent. copy() duplicates an instance through the
 * copy constructor, and equality compares idData after unwrapping Hibernate proxies.
 */
package de.brasara.wildlife.inventa.model.wildlife;

import de.brasara.wildlife.inventa.model.DataEvent;
import de.brasara.wildlife.inventa.types.dataevent.ActivityMode;

import java.time.Instant;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.hibernate.Hibernate;

/**
 Represents the activity data of an animal as sent by the devices.
 The data might be different for different devices.
 */
@Data
@NoArgsConstructor
@Entity
@Table(name = "activity")
@EqualsAndHashCode(callSuper = false)
public class Activity extends DataEvent {
  @Column(name = "activity_mode_code")
  private ActivityMode activityModeCode;

  @Column(name = "activity_mode_dt")
  private Short activityModeDt;

  @Column(name = "activity_1")
  private Short activity1;

  @Column(name = "activity_2")
  private Short activity2;

  @Column(name = "temperature")
  private Short temperature;

  @Column(name = "activity_3")
  private Short activity3;

  /**
   * Copies the DataEvent part through super(external), then each of the six own fields by
   * reference.
   */
  public Activity(Activity external) {
    super(external);
    this.activityModeCode = external.activityModeCode;
    this.activityModeDt = external.activityModeDt;
    this.activity1 = external.activity1;
    this.activity2 = external.activity2;
    this.temperature = external.temperature;
    this.activity3 = external.activity3;
  }

  @Override
  public void setAcquisitionTime(Instant acquisitionTime) {
    this.acquisitionTime = acquisitionTime;
  }

  @Override
  public DataEvent copy() {
    return new Activity(this);
  }

  @Override
  public String toString() {
    return "Activity(super=" + super.toString() + ", activityModeCode=" + getActivityModeCode()
        + ", activityModeDt=" + getActivityModeDt() + ", activity1=" + getActivity1()
        + ", activity2=" + getActivity2() + ", activity3=" + getActivity3()
        + ", temperature=" + getTemperature() + ")";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Hibernate.getClass resolves proxies to their entity class, so a lazy proxy and a loaded
    // Activity can still be equal.
    if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) return false;
    Activity activity = (Activity) o;
    // While idData is null, an instance equals only itself, so unsaved entities stay distinct.
    return idData != null && Objects.equals(idData, activity.idData);
  }

  @Override
  public int hashCode() {
    // The hash depends only on the class, so it stays the same when idData is assigned on save,
    // and the entity is still found in hash sets.
    return getClass().hashCode();
  }
}
