/*
 * Concrete entity that maps the inherited MonitoringCount fields onto the monitoring_count table.
 */
package de.brasara.wildlife.inventa.model.monitoring;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

@Entity
@Table(name = "monitoring_count")
public class DefaultMonitoringCount extends MonitoringCount {
}
