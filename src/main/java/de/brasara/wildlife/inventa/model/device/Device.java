/*
 * Holds the fields shared by every stored device subtype, writing type information to JSON under
 * "_class" so Jackson can rebuild the concrete subclass. Related records such as type, firmware,
 * bootloader, battery and PCB are kept as Mongo references, and Spring Data asks isNew to choose
 * between insert and update.
 */
package de.brasara.wildlife.inventa.model.device;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.wildlife.inventa.model.device.battery.Battery;
import de.brasara.wildlife.inventa.model.device.parameter.ParameterData;

import java.time.Instant;
import java.util.List;

import lombok.Data;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.Id;
import org.springframework.data.domain.Persistable;
import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.mapping.DBRef;

@Data
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "_class")
@CompoundIndexes({
        // The second index targets the $id part of each stored DBRef, because a referenced
        // parameter is saved as a $ref/$id pair rather than embedded.
        @CompoundIndex(name = "parameterDataList.data", def = "{'parameterDataList.data': 1}"),
        @CompoundIndex(name = "parameterDataList.parameter.id", def = "{'parameterDataList.parameter.$id': 1}")})
public abstract class Device<T extends DeviceType> implements Persistable<String> {

    @Id
    private String idDevice;
    @CreatedDate
    private Instant insertTs;  //null --> new Device otherwise it's a device update
    @DBRef
    private T deviceType;
    @DBRef
    private HardwareVersion firmwareVersion;
    @DBRef
    private HardwareVersion bootloaderVersion;
    private List<ParameterData> parameterDataList;
    private Instant shippingDate;
    private Boolean testDevice;
    private boolean[] userSubsystemVisibility;
    @DBRef
    private Battery battery;
    private String customerRefNo;
    private String customerProject;
    @DBRef
    private PcbType pcbType;
    private Boolean gpsPlusDevice;

    //-------------------------------------------------------------------------------------------
    // other functions
    //-------------------------------------------------------------------------------------------
    @JsonIgnore
    @Override
    public String getId() {
        // Exposes idDevice as the Persistable id, and is hidden from JSON so no extra "id"
        // property appears.
        return this.getIdDevice();
    }

    @JsonIgnore
    @Override
    public boolean isNew() {
        // A device saved with its creation timestamp reads back with insertTs set, so only one
        // whose insertTs was never filled is inserted.
        return insertTs == null;
    }
}
