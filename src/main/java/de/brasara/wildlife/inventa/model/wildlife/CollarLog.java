package de.brasara.wildlife.inventa.model.wildlife;

import de.brasara.wildlife.inventa.model.DataEvent;
import de.brasara.wildlife.inventa.types.dataevent.LogType;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * No equals/hashCode is generated here, so identity comes from DataEvent or Object.
 */
@Getter
@Setter
@ToString(callSuper = true)
@Entity
@Table(name = "collar_log")
public class CollarLog extends DataEvent {
  /**
   * Collar logs always come with an integer value and a log type to describe the value further.
   */
  @Column(name = "value", nullable = false)
  protected Integer value;

  /**
   * Many different log types exist. These define the meaning of the value.
   */
  @Column(name = "log_type", nullable = false)
  protected LogType logType;
}
