/*
 * Abstract mapped superclass that gives every subclass entity a generated Long id and creation and
 * update instants, which Hibernate stamps on insert and update.
 */
package de.brasara.wildlife.inventa.model.database;

import java.time.Instant;

import jakarta.persistence.Column;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import lombok.Data;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Data
@MappedSuperclass
public abstract class LogEntity {
  /**
   * GenerationType.AUTO leaves the id strategy to the persistence provider, so id stays null until
   * the entity is persisted.
   */
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Id
  @Column(name="id")
  private Long id;

  @CreationTimestamp
  private Instant createDateTime;

  @UpdateTimestamp
  private Instant updateDateTime;
}
