/*
 * Carries one device record through the HTTP API as a mutable bean holding identity, timestamps,
 * type and version ids, parameters, shipping, warranty, customer, hardware and comment data, with
 * Lombok generating every accessor.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.devicestorageservice.httpapi.model.Comment;
import de.brasara.devicestorageservice.httpapi.model.ParameterData;
import de.brasara.devicestorageservice.httpapi.type.Antenna;
import de.brasara.devicestorageservice.httpapi.type.ShippingOption;

import java.time.Instant;

import java.util.List;

import lombok.Data;

/**
 * On writing, Jackson puts the concrete class name into a "_class" property, and on reading it
 * uses that property to pick the class to build, so incoming JSON must carry it.
 */
@Data
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "_class")
public class DeviceDto {

    private String idDevice;
    private Instant insertTs;
    private Instant updateTs;

    private String deviceTypeId;
    private String firmwareVersionId;
    private String bootloaderVersionId;

    private List<ParameterData> parameterDataList;

    private Instant packingDate;
    private Instant shippingDate;
    private ShippingOption shippingOption;
    private String shippedBy;
    private String trackingId;

    private Instant warranty;
    /**
     * The Boolean wrapper fields can stay null when a value is absent, unlike the primitive
     * elements of userSubsystemVisibility.
     */
    private Boolean testDevice;
    private boolean[] userSubsystemVisibility;

    private String batteryId;

    private String customerRefNo;
    private String customerContact;

    private String pcbTypeId;

    private Boolean gpsPlusDevice;

    private String orderItemConfigurationId;

    private List<Comment> comments;

    private String housingLabel;

    private Integer weight;

    private Antenna antenna;

    private String replacedById;

    private Boolean uhfCommunication;
}
