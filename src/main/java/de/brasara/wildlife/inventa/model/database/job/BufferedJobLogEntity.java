/*
 * Extends the logged base fields with a job_finished instant, so subclass tables carry the id,
 * both timestamps and a job completion time.
 */
package de.brasara.wildlife.inventa.model.database.job;

import de.brasara.wildlife.inventa.model.database.LogEntity;

import java.time.Instant;

import jakarta.persistence.Column;
import jakarta.persistence.MappedSuperclass;

import lombok.Data;

@Data
@MappedSuperclass
public abstract class BufferedJobLogEntity extends LogEntity {
  @Column(name = "job_finished")
  private Instant jobFinished;
}
