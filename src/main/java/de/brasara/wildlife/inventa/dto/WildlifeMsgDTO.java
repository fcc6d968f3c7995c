/*
 * Holds one decoded wildlife telemetry message: eleven lists of event records and the metadata
 * they came with (raw message id, upload source, SQL statement). hasData and dataSummary report
 * whether there are events and how many of each kind, and getDeviceId checks that every event
 * names the same device. splitIntoSctsPackages regroups the events into new DTOs keyed by each
 * event's scts instant, and each new DTO carries this DTO's metadata. getDataEvents flattens all
 * lists into one. Any list may be null, and each method below treats a null list as empty.
 */
package de.brasara.wildlife.inventa.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.brasara.wildlife.inventa.exceptions.WildlifeMsgDtoMultipleDeviceIdsException;
import de.brasara.wildlife.inventa.model.DataEvent;
import de.brasara.wildlife.inventa.model.wildlife.Activity;
import de.brasara.wildlife.inventa.model.wildlife.CollarLog;
import de.brasara.wildlife.inventa.model.wildlife.GPSPosition;
import de.brasara.wildlife.inventa.model.wildlife.GSMQuality;
import de.brasara.wildlife.inventa.model.wildlife.Mortality;
import de.brasara.wildlife.inventa.model.wildlife.MortalityImplant;
import de.brasara.wildlife.inventa.model.wildlife.Proximity;
import de.brasara.wildlife.inventa.model.wildlife.Separation;
import de.brasara.wildlife.inventa.model.wildlife.TrapEvent;
import de.brasara.wildlife.inventa.model.wildlife.VaginalImplant;
import de.brasara.wildlife.inventa.model.wildlife.VirtualFence;
import de.brasara.wildlife.inventa.types.SqlStatement;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;

import java.time.Instant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

/**
 * Lombok generates a getter for every field, a no-arg constructor, and toString, equals and
 * hashCode over all fields, including the event lists. Setters are declared per field below.
 */
@Getter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class WildlifeMsgDTO {

    /**
     * Each shortcode names one event list. They serve as the keys of the dataSummary map and as
     * the selector in the switch of extractToPackage, so they must stay compile-time constants. A
     * new event list needs its own code here and a matching branch in every method below.
     */
    public static final String DATA_SHORTCODE_ACT = "ACT";
    public static final String DATA_SHORTCODE_CSQ = "CSQ";
    public static final String DATA_SHORTCODE_POS = "POS";
    public static final String DATA_SHORTCODE_SEP = "SEP";
    public static final String DATA_SHORTCODE_MOR = "MOR";
    public static final String DATA_SHORTCODE_MIT = "MIT";
    public static final String DATA_SHORTCODE_VIT = "VIT";
    public static final String DATA_SHORTCODE_PRX = "PRX";
    public static final String DATA_SHORTCODE_VF = "VF";
    public static final String DATA_SHORTCODE_TRAP = "TRAP";
    public static final String DATA_SHORTCODE_CLG = "CLG";

    /**
     * This field, dataUploadSource and sqlStatement are the metadata that
     * generateWildlifeDtoCopyWithoutEvents hands on to every package made by
     * splitIntoSctsPackages.
     */
    @Setter
    private Long rawMessageId;
    @Setter
    private DataUploadSource dataUploadSource;
    @Getter
    @Setter
    private SqlStatement sqlStatement;
    /**
     * From here on each list holds one kind of DataEvent; null and empty both mean that no events
     * of that kind are present.
     */
    @Setter
    private List<Activity> activities;
    @Setter
    private List<GSMQuality> gsmQualities;
    @Setter
    private List<GPSPosition> gpsPositions;
    @Setter
    private List<Separation> separations;
    @Setter
    private List<Mortality> mortalities;
    @Setter
    private List<MortalityImplant> mortalityImplants;
    @Setter
    private List<VaginalImplant> vaginalImplants;
    @Setter
    private List<Proximity> proximities;
    @Setter
    private List<VirtualFence> virtualFences;
    @Setter
    private List<TrapEvent> trapEvents;
    @Setter
    private List<CollarLog> collarLogs;

    /**
     * Returns true as soon as any one of the eleven lists is non-null and non-empty. A DTO whose
     * lists are all null or all empty gives false. The result is boxed but never null.
     */
    public Boolean hasData() {
        if ((this.activities != null && this.activities.size() > 0)
                || (this.gsmQualities != null && this.gsmQualities.size() > 0)
                || (this.gpsPositions != null && this.gpsPositions.size() > 0)
                || (this.separations != null && this.separations.size() > 0)
                || (this.mortalities != null && this.mortalities.size() > 0)
                || (this.mortalityImplants != null && this.mortalityImplants.size() > 0)
                || (this.vaginalImplants != null && this.vaginalImplants.size() > 0)
                || (this.proximities != null && this.proximities.size() > 0)
                || (this.virtualFences != null && this.virtualFences.size() > 0)
                || (this.trapEvents != null && this.trapEvents.size() > 0)
                || (this.collarLogs != null && this.collarLogs.size() > 0)) {

            return true;
        } else {
            return false;
        }
    }

    @JsonIgnore
    public Integer getDeviceId() throws WildlifeMsgDtoMultipleDeviceIdsException {
        // Adopts the device id of the first event and compares every later event against it with
        // equals, list by list in the fixed order below. For example, activities with ids 7 and 7
        // plus one GPS position with id 7 return 7, while a position with id 8 throws. With no
        // events the result is null. An event whose id is null is skipped while deviceId is still
        // null, but once an id has been adopted, a null id fails equals and throws, so the outcome
        // can depend on where such an event sits.
        Integer deviceId = null;

        if (activities != null) {
            for (Activity activity : activities) {
                if (deviceId != null && !(deviceId.equals(activity.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = activity.getIdDevice();
                }
            }
        }

        if (gsmQualities != null) {
            for (GSMQuality gsmQuality : gsmQualities) {
                if (deviceId != null && !(deviceId.equals(gsmQuality.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = gsmQuality.getIdDevice();
                }
            }
        }

        if (gpsPositions != null) {
            for (GPSPosition gpsPosition : gpsPositions) {
                if (deviceId != null && !(deviceId.equals(gpsPosition.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = gpsPosition.getIdDevice();
                }
            }
        }

        if (separations != null) {
            for (Separation separation : separations) {
                if (deviceId != null && !(deviceId.equals(separation.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = separation.getIdDevice();
                }
            }
        }

        if (mortalities != null) {
            for (Mortality mortality : mortalities) {
                if (deviceId != null && !(deviceId.equals(mortality.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = mortality.getIdDevice();
                }
            }
        }

        if (mortalityImplants != null) {
            for (MortalityImplant mortalityImplant : mortalityImplants) {
                if (deviceId != null && !(deviceId.equals(mortalityImplant.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = mortalityImplant.getIdDevice();
                }
            }
        }

        if (vaginalImplants != null) {
            for (VaginalImplant vaginalImplant : vaginalImplants) {
                if (deviceId != null && !(deviceId.equals(vaginalImplant.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = vaginalImplant.getIdDevice();
                }
            }
        }

        if (proximities != null) {
            for (Proximity proximity : proximities) {
                if (deviceId != null && !(deviceId.equals(proximity.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = proximity.getIdDevice();
                }
            }
        }

        if (virtualFences != null) {
            for (VirtualFence virtualFence : virtualFences) {
                if (deviceId != null && !(deviceId.equals(virtualFence.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = virtualFence.getIdDevice();
                }
            }
        }

        if (trapEvents != null) {
            for (TrapEvent trapEvent : trapEvents) {
                if (deviceId != null && !(deviceId.equals(trapEvent.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = trapEvent.getIdDevice();
                }
            }
        }

        if (collarLogs != null) {
            for (CollarLog collarLog : collarLogs) {
                if (deviceId != null && !(deviceId.equals(collarLog.getIdDevice()))) {
                    throw new WildlifeMsgDtoMultipleDeviceIdsException();
                }
                if (deviceId == null) {
                    deviceId = collarLog.getIdDevice();
                }
            }
        }

        return deviceId;
    }

    /**
     * Always holds all eleven shortcodes, with 0 for a null list, so callers can read any key
     * without a null check. Being a HashMap, its iteration order is unspecified.
     */
    public HashMap<String, Integer> dataSummary() {
        HashMap<String, Integer> summary = new HashMap<>();
        summary.put(DATA_SHORTCODE_ACT, this.activities == null ? 0 : this.activities.size());
        summary.put(DATA_SHORTCODE_CSQ, this.gsmQualities == null ? 0 : this.gsmQualities.size());
        summary.put(DATA_SHORTCODE_POS, this.gpsPositions == null ? 0 : this.gpsPositions.size());
        summary.put(DATA_SHORTCODE_SEP, this.separations == null ? 0 : this.separations.size());
        summary.put(DATA_SHORTCODE_MOR, this.mortalities == null ? 0 : this.mortalities.size());
        summary.put(DATA_SHORTCODE_MIT, this.mortalityImplants == null ? 0 : this.mortalityImplants.size());
        summary.put(DATA_SHORTCODE_VIT, this.vaginalImplants == null ? 0 : this.vaginalImplants.size());
        summary.put(DATA_SHORTCODE_PRX, this.proximities == null ? 0 : this.proximities.size());
        summary.put(DATA_SHORTCODE_VF, this.virtualFences == null ? 0 : this.virtualFences.size());
        summary.put(DATA_SHORTCODE_TRAP, this.trapEvents == null ? 0 : this.trapEvents.size());
        summary.put(DATA_SHORTCODE_CLG, this.collarLogs == null ? 0 : this.collarLogs.size());

        return summary;
    }

    /**
     * StringUtils.join receives the map as its only element, so the result is the map's own text
     * form, such as {ACT=2, POS=1, ...}, in HashMap order.
     */
    public String dataSummaryLog() {
        return StringUtils.join(this.dataSummary());
    }

    /**
     * Makes one DTO per distinct scts instant found across all lists and drops events whose scts
     * is null. Example: activities at t1 and t2 plus a GPS position at t1 give two packages, one
     * with that activity and the position, and one with only the t2 activity. The list follows
     * HashMap order, not time order. The packages hold the same event objects, and this DTO's
     * lists are left as they were. With no scts values at all the result is empty.
     */
    public List<WildlifeMsgDTO> splitIntoSctsPackages() {
        HashMap<Instant, WildlifeMsgDTO> packages = new HashMap<>();

        // Within each package, the events of one kind keep the order of the source list, because
        // each source list is walked in turn.
        extractToPackage(packages, this.getActivities(), DATA_SHORTCODE_ACT);
        extractToPackage(packages, this.getGsmQualities(), DATA_SHORTCODE_CSQ);
        extractToPackage(packages, this.getGpsPositions(), DATA_SHORTCODE_POS);
        extractToPackage(packages, this.getSeparations(), DATA_SHORTCODE_SEP);
        extractToPackage(packages, this.getMortalities(), DATA_SHORTCODE_MOR);
        extractToPackage(packages, this.getMortalityImplants(), DATA_SHORTCODE_MIT);
        extractToPackage(packages, this.getVaginalImplants(), DATA_SHORTCODE_VIT);
        extractToPackage(packages, this.getProximities(), DATA_SHORTCODE_PRX);
        extractToPackage(packages, this.getVirtualFences(), DATA_SHORTCODE_VF);
        extractToPackage(packages, this.getTrapEvents(), DATA_SHORTCODE_TRAP);
        extractToPackage(packages, this.getCollarLogs(), DATA_SHORTCODE_CLG);

        return new ArrayList<>(packages.values());
    }

    /**
     * eventDesc must be the shortcode that matches the element type of messageList. The switch
     * casts each event to the type of the list it picks, so a mismatched pair throws
     * ClassCastException.
     */
    private <T extends DataEvent> void extractToPackage(HashMap<Instant, WildlifeMsgDTO> packages, List<T> messageList, String eventDesc) {
        if (messageList == null) {
            return;
        }

        for (T curMsg : messageList) {
            // An event without scts cannot be assigned to a package, so it appears in no output
            // DTO.
            if (curMsg.getScts() == null) {
                continue;
            }

            // Packages are created lazily, one per key. Instant equality is exact to the
            // nanosecond, so two timestamps that differ by one nanosecond form separate packages.
            if (!packages.containsKey(curMsg.getScts())) {
                packages.put(curMsg.getScts(), generateWildlifeDtoCopyWithoutEvents());
            }

            // From here on dto is the package for this instant, whether it was just created or
            // filled by an earlier event or an earlier list.
            WildlifeMsgDTO dto = packages.get(curMsg.getScts());

            switch (eventDesc) {
                case DATA_SHORTCODE_ACT:
                    // Each target list is created only when the first event of its kind arrives,
                    // so a package keeps null for the kinds it never received. hasData,
                    // dataSummary and getDeviceId read such nulls as empty.
                    if (dto.getActivities() == null) {
                        dto.setActivities(new ArrayList<>());
                    }
                    dto.getActivities().add((Activity) curMsg);
                    break;
                case DATA_SHORTCODE_CSQ:
                    if (dto.getGsmQualities() == null) {
                        dto.setGsmQualities(new ArrayList<>());
                    }
                    dto.getGsmQualities().add((GSMQuality) curMsg);
                    break;
                case DATA_SHORTCODE_POS:
                    if (dto.getGpsPositions() == null) {
                        dto.setGpsPositions(new ArrayList<>());
                    }
                    dto.getGpsPositions().add((GPSPosition) curMsg);
                    break;
                case DATA_SHORTCODE_SEP:
                    if (dto.getSeparations() == null) {
                        dto.setSeparations(new ArrayList<>());
                    }
                    dto.getSeparations().add((Separation) curMsg);
                    break;
                case DATA_SHORTCODE_MOR:
                    if (dto.getMortalities() == null) {
                        dto.setMortalities(new ArrayList<>());
                    }
                    dto.getMortalities().add((Mortality) curMsg);
                    break;
                case DATA_SHORTCODE_MIT:
                    if (dto.getMortalityImplants() == null) {
                        dto.setMortalityImplants(new ArrayList<>());
                    }
                    dto.getMortalityImplants().add((MortalityImplant) curMsg);
                    break;
                case DATA_SHORTCODE_VIT:
                    if (dto.getVaginalImplants() == null) {
                        dto.setVaginalImplants(new ArrayList<>());
                    }
                    dto.getVaginalImplants().add((VaginalImplant) curMsg);
                    break;
                case DATA_SHORTCODE_PRX:
                    if (dto.getProximities() == null) {
                        dto.setProximities(new ArrayList<>());
                    }
                    dto.getProximities().add((Proximity) curMsg);
                    break;
                case DATA_SHORTCODE_VF:
                    if (dto.getVirtualFences() == null) {
                        dto.setVirtualFences(new ArrayList<>());
                    }
                    dto.getVirtualFences().add((VirtualFence) curMsg);
                    break;
                case DATA_SHORTCODE_TRAP:
                    if (dto.getTrapEvents() == null) {
                        dto.setTrapEvents(new ArrayList<>());
                    }
                    dto.getTrapEvents().add((TrapEvent) curMsg);
                    break;
                case DATA_SHORTCODE_CLG:
                    if (dto.getCollarLogs() == null) {
                        dto.setCollarLogs(new ArrayList<>());
                    }
                    dto.getCollarLogs().add((CollarLog) curMsg);
                    break;
            }
        }
    }

    /**
     * The copy shares this DTO's metadata by reference, so all packages point at the same
     * SqlStatement object. The event lists stay null until extractToPackage fills them.
     */
    private WildlifeMsgDTO generateWildlifeDtoCopyWithoutEvents() {
        WildlifeMsgDTO dto = new WildlifeMsgDTO();
        dto.setRawMessageId(this.rawMessageId);
        dto.setDataUploadSource(this.dataUploadSource);
        dto.setSqlStatement(this.sqlStatement);
        return dto;
    }

    @JsonIgnore
    public List<DataEvent> getDataEvents() {
        List<DataEvent> allEvents = new ArrayList<>();

        if (this.getActivities() != null) {
            allEvents.addAll(this.getActivities());
        }

        if (this.getGpsPositions() != null) {
            allEvents.addAll(this.getGpsPositions());
        }

        if (this.getMortalities() != null) {
            allEvents.addAll(this.getMortalities());
        }

        if (this.getMortalityImplants() != null) {
            allEvents.addAll(this.getMortalityImplants());
        }

        if (this.getSeparations() != null) {
            allEvents.addAll(this.getSeparations());
        }

        if (this.getProximities() != null) {
            allEvents.addAll(this.getProximities());
        }

        if (this.getVaginalImplants() != null) {
            allEvents.addAll(this.getVaginalImplants());
        }

        if (this.getTrapEvents() != null) {
            allEvents.addAll(this.getTrapEvents());
        }

        if (this.getGsmQualities() != null) {
            allEvents.addAll(this.getGsmQualities());
        }

        if (this.getVirtualFences() != null) {
            allEvents.addAll(this.getVirtualFences());
        }

        if (this.getCollarLogs() != null) {
            allEvents.addAll(this.getCollarLogs());
        }

        // When every list is null, the result is an empty list, never null.
        return allEvents;
    }
}
