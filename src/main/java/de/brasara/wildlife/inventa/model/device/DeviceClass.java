/*
 * Lookup record for device classes; MongoDB rejects a second document with the same name or the
 * same identifier, because both fields carry unique indexes.
 */
package de.brasara.wildlife.inventa.model.device;

import java.io.Serializable;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "deviceClass")
public class DeviceClass implements Serializable {

    private static final long serialVersionUID = -3312104089769143639L;

    @Id
    private String id;
    @Indexed(unique = true)
    private String name;
    @Indexed(unique = true)
    private Integer identifier;
}
