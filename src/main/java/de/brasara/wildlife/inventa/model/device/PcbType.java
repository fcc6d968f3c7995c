/*
 * Plain data holder for a PCB type in the "pcbType" collection, with Lombok-generated accessors,
 * equality and hash code over all fields, the id included.
 */
package de.brasara.wildlife.inventa.model.device;

import java.io.Serializable;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * PCB type.
 */
@Document(collection = "pcbType")
@Data
public class PcbType implements Serializable {
	private static final long serialVersionUID = 2879949225809144173L;

	@Id
	private String id;
	private Integer deviceClassIdentifier;
	private Integer deviceTypeIdentifier;
	private Integer major;
	private Integer minor;
	private String rfId;
	private String comment;
}
