/*
 * JPA entity for the dataforwarding_rule table that pairs one device with one destination email
 * address and a rule type; Lombok generates accessors, equals and hashCode.
 */
package de.brasara.wildlife.inventa.dto.dataforwarding;

import de.brasara.wildlife.inventa.types.DataForwardingRuleType;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

import lombok.Data;

/**
 * Represents a rule that determines when to forward a device's data to an
 * external email address.
 *
 */
@Entity
@Table(name = "dataforwarding_rule", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"device_id", "destination_email_address"})
})
@Data
public class DataForwardingRuleDto {

  // The persistence provider picks the key generator (AUTO), so id stays null until the entity is
  // saved.
  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.AUTO)
  private Integer id;

  @Column(name = "device_id")
  private Integer deviceId;

  // Stored as TEXT and unique together with device_id, so one device can have only one rule per
  // address.
  @Column(name = "destination_email_address", columnDefinition = "TEXT")
  private String destinationEmailAddress;

  @Column(name = "rule_type")
  private DataForwardingRuleType dataForwardingRuleType;
}
