/*
 * Plain long-range trap with a generic DeviceType. It adds no fields and shares the "trap"
 * collection with TT4BaseStation, and Jackson falls back to this class when no "_class" is given.
 */
package de.brasara.wildlife.inventa.model.device.longrange;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.wildlife.inventa.model.device.DeviceType;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.data.mongodb.core.mapping.Document;

@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document(collection = "trap")
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS, property = "_class", defaultImpl = Trap.class)
public class Trap extends LongRangeDevice<DeviceType> {}
