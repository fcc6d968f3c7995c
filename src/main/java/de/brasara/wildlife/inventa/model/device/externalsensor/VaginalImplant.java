/*
 * Marks one kind of external sensor with no fields of its own; Jackson records its class name
 * under "_class" and falls back to this class when that property is absent.
 */
package de.brasara.wildlife.inventa.model.device.externalsensor;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS, property = "_class", defaultImpl = VaginalImplant.class)
public class VaginalImplant extends ExternalSensor {}
