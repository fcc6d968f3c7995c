/*
 * Abstract rule deciding whether a long value is allowed, implemented by interval and list ranges.
 */
package de.brasara.wildlife.inventa.model.device.parameter;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.Data;

@Data
@JsonTypeInfo (
    use = JsonTypeInfo.Id.CLASS,
    include = JsonTypeInfo.As.PROPERTY,
    property = "_class"
)
public abstract class ValidValueRange implements Serializable {

  private static final long serialVersionUID = 721584513290506823L;

  public abstract boolean isValid(long value);

}
