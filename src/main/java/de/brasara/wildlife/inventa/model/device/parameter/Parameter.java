/*
 * Parameter definition stored in the MongoDB "parameter" collection and exposed as JSON. The
 * fields without a view, such as id, name and identifier, appear in any view, while length, access
 * flags, type, codings, range, unit, description and value are tied to the detail view. It points
 * to its Subsystem by database reference, and Subsystem lazily lists its parameters in return.
 */
package de.brasara.wildlife.inventa.model.device.parameter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonView;

import de.brasara.wildlife.inventa.types.command.ParameterType;
import de.brasara.wildlife.inventa.util.Views;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@JsonIgnoreProperties ({"target", "source"})
@Document (collection = "parameter")
public class Parameter implements Serializable {

  private static final long serialVersionUID = 6759058219536021599L;

  @Id
  private String id;

  private String name;
  private Integer identifier;

  // Fields marked with this view are written only when serialization uses IncludeParameterDetails
  // or a view extending it.
  @JsonView (Views.IncludeParameterDetails.class)
  private Integer length;

  @JsonView (Views.IncludeParameterDetails.class)
  private Boolean read;

  @JsonView (Views.IncludeParameterDetails.class)
  private Boolean write;

  @JsonView (Views.IncludeParameterDetails.class)
  private ParameterType parameterType;

  @JsonView (Views.IncludeParameterDetails.class)
  private Map<Integer, String> enumCoding;

  @JsonView (Views.IncludeParameterDetails.class)
  private String coding;

  // Read and written polymorphically through the _class property declared on ValidValueRange.
  @JsonView (Views.IncludeParameterDetails.class)
  private ValidValueRange validValueRange;

  @JsonView (Views.IncludeParameterDetails.class)
  private String unit;

  @JsonView (Views.IncludeParameterDetails.class)
  private String description;

  @JsonView (Views.IncludeParameterDetails.class)
  private String value;

  // Stored as a reference to a subsystem document rather than embedded, and resolved eagerly on
  // load.
  @DBRef
  private Subsystem subsystem;
}
