/*
 * Named, numbered group of parameters stored in the MongoDB "subsystem" collection.
 */
package de.brasara.wildlife.inventa.model.device.parameter;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document (collection = "subsystem")
public class Subsystem implements Serializable {

  private static final long serialVersionUID = -7748983229997131645L;

  @Id
  private String id;

  // Identifier and name each carry a unique index, so once the indexes exist, a second subsystem
  // with either value is rejected.
  @Indexed(unique=true)
  private int identifier;

  @Indexed(unique=true)
  private String name;

  // Loaded only on first access and left out of JSON output.
  @DBRef (lazy = true)
  @JsonIgnore
  private List<Parameter> parameters;


  // Leaves out parameters, so printing neither loads the lazy list nor recurses through
  // Parameter's toString, which prints its subsystem.
  @Override
  public String toString() {
    return "Subsystem(id=" + this.getId() + ", name=" + this.getName() + ", identifier=" + this.getIdentifier() + ")";
  }
}
