/*
 * Stamps, persists and inspects the eleven event lists carried by a WildlifeMsgDTO: activities,
 * GPS positions, GSM qualities, mortality implants, mortalities, proximities, separations, trap
 * events, vaginal implants, virtual fences and collar logs. The static
 * setCollectorInfo2WildlifeDto copies the collector message's id, scts and device id, plus the
 * given upload source and origin code, onto every event. The instance method
 * insertWildlifeMsgDtoContentsIntoRepository saves each non-empty list through its matching
 * repository and puts the saved entities back into the DTO. Stamping has to run before the insert
 * for the stamped values to reach the saved rows, because the insert stores whatever the lists
 * hold when it is called. HasWildlifeData and getOriginCode only read the lists, and the
 * repositories are the only state the instance holds.
 */
package de.brasara.wildlife.inventa.handlers;

import de.brasara.wildlife.inventa.dto.WildlifeMsgDTO;
import de.brasara.wildlife.inventa.model.CollectorMessage;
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
import de.brasara.wildlife.inventa.repositories.wildlife.ActivityRepository;
import de.brasara.wildlife.inventa.repositories.wildlife.CollarLogRepository;
import de.brasara.wildlife.inventa.repositories.wildlife.GpsPositionRepository;
import de.brasara.wildlife.inventa.repositories.wildlife.GsmQualityRepository;
import de.brasara.wildlife.inventa.repositories.wildlife.MortalityImplantRepository;
import de.brasara.wildlife.inventa.repositories.wildlife.MortalityRepository;
import de.brasara.wildlife.inventa.repositories.wildlife.ProximityRepository;
import de.brasara.wildlife.inventa.repositories.wildlife.SeparationRepository;
import de.brasara.wildlife.inventa.repositories.wildlife.TrapEventRepository;
import de.brasara.wildlife.inventa.repositories.wildlife.VaginalImplantRepository;
import de.brasara.wildlife.inventa.repositories.wildlife.VirtualFenceRepository;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The static helpers need no instance, so only the persisting step depends on the injected
 * repositories.
 */
public class WildlifeMsgDtoHandler {
    /**
     * Used only to report a device id mismatch between an event and its collector message.
     */
    private static final Logger log = LoggerFactory.getLogger(de.brasara.wildlife.inventa.handlers.WildlifeMsgDtoHandler.class);

    /**
     * One repository per event list; these fields are read only by
     * insertWildlifeMsgDtoContentsIntoRepository, never by the static methods.
     */
    protected final ActivityRepository activityRepository;
    protected final GpsPositionRepository gpsPositionRepository;
    protected final GsmQualityRepository gsmQualityRepository;
    protected final MortalityImplantRepository mortalityImplantRepository;
    protected final MortalityRepository mortalityRepository;
    protected final ProximityRepository proximityRepository;
    protected final SeparationRepository separationRepository;
    protected final TrapEventRepository trapEventRepository;
    protected final VaginalImplantRepository vaginalImplantRepository;
    protected final VirtualFenceRepository virtualFenceRepository;
    protected final CollarLogRepository collarLogRepository;

    /**
     * Stores the eleven repositories as given, without any null check, so a missing repository
     * fails only when its list is first saved.
     */
    public WildlifeMsgDtoHandler(ActivityRepository activityRepository,
                                 GpsPositionRepository gpsPositionRepository,
                                 GsmQualityRepository gsmQualityRepository,
                                 MortalityImplantRepository mortalityImplantRepository,
                                 MortalityRepository mortalityRepository,
                                 ProximityRepository proximityRepository,
                                 SeparationRepository separationRepository,
                                 TrapEventRepository trapEventRepository,
                                 VaginalImplantRepository vaginalImplantRepository,
                                 VirtualFenceRepository virtualFenceRepository,
                                 CollarLogRepository collarLogRepository) {
        this.activityRepository = activityRepository;
        this.gpsPositionRepository = gpsPositionRepository;
        this.gsmQualityRepository = gsmQualityRepository;
        this.mortalityImplantRepository = mortalityImplantRepository;
        this.mortalityRepository = mortalityRepository;
        this.proximityRepository = proximityRepository;
        this.separationRepository = separationRepository;
        this.trapEventRepository = trapEventRepository;
        this.vaginalImplantRepository = vaginalImplantRepository;
        this.virtualFenceRepository = virtualFenceRepository;
        this.collarLogRepository=collarLogRepository;
    }

    /**
     * Lists are saved one after another, from activities through to collar logs, and a list that
     * is null or empty makes no repository call and is left as it was. If one saveAll throws, the
     * lists after it are not attempted, while the lists before it have already been replaced in
     * the DTO.
     */
    public void insertWildlifeMsgDtoContentsIntoRepository(WildlifeMsgDTO msgDTO) {
        // saveAll returns an Iterable, so its spliterator is streamed sequentially into a new
        // List. The raw List cast lets that list fit the typed setter. For example, three
        // activities in produce a list of the three saved activity entities, which replaces the
        // original list.
        if(msgDTO.getActivities()!=null && msgDTO.getActivities().size()>0)
            msgDTO.setActivities((List) StreamSupport.stream(activityRepository.saveAll(msgDTO.getActivities()).spliterator(),false).collect(Collectors.toList()));

        if(msgDTO.getGpsPositions()!=null && msgDTO.getGpsPositions().size()>0)
            msgDTO.setGpsPositions((List) StreamSupport.stream(gpsPositionRepository.saveAll(msgDTO.getGpsPositions()).spliterator(),false).collect(Collectors.toList()));

        if(msgDTO.getGsmQualities()!=null && msgDTO.getGsmQualities().size()>0)
            msgDTO.setGsmQualities((List) StreamSupport.stream(gsmQualityRepository.saveAll(msgDTO.getGsmQualities()).spliterator(),false).collect(Collectors.toList()));

        if(msgDTO.getMortalityImplants()!=null && msgDTO.getMortalityImplants().size()>0)
            msgDTO.setMortalityImplants((List) StreamSupport.stream(mortalityImplantRepository.saveAll(msgDTO.getMortalityImplants()).spliterator(),false).collect(Collectors.toList()));

        if(msgDTO.getMortalities()!=null && msgDTO.getMortalities().size()>0)
            msgDTO.setMortalities((List) StreamSupport.stream(mortalityRepository.saveAll(msgDTO.getMortalities()).spliterator(),false).collect(Collectors.toList()));

        if(msgDTO.getProximities()!=null && msgDTO.getProximities().size()>0)
            msgDTO.setProximities((List) StreamSupport.stream(proximityRepository.saveAll(msgDTO.getProximities()).spliterator(),false).collect(Collectors.toList()));

        if(msgDTO.getSeparations()!=null && msgDTO.getSeparations().size()>0)
            msgDTO.setSeparations((List) StreamSupport.stream(separationRepository.saveAll(msgDTO.getSeparations()).spliterator(),false).collect(Collectors.toList()));

        if(msgDTO.getTrapEvents()!=null && msgDTO.getTrapEvents().size()>0)
            msgDTO.setTrapEvents((List) StreamSupport.stream(trapEventRepository.saveAll(msgDTO.getTrapEvents()).spliterator(),false).collect(Collectors.toList()));

        if(msgDTO.getVaginalImplants()!=null && msgDTO.getVaginalImplants().size()>0)
            msgDTO.setVaginalImplants((List) StreamSupport.stream(vaginalImplantRepository.saveAll(msgDTO.getVaginalImplants()).spliterator(),false).collect(Collectors.toList()));

        if(msgDTO.getVirtualFences()!=null && msgDTO.getVirtualFences().size()>0)
            msgDTO.setVirtualFences((List) StreamSupport.stream(virtualFenceRepository.saveAll(msgDTO.getVirtualFences()).spliterator(),false).collect(Collectors.toList()));

        if(msgDTO.getCollarLogs()!=null && msgDTO.getCollarLogs().size()>0)
            msgDTO.setCollarLogs((List) StreamSupport.stream(collarLogRepository.saveAll(msgDTO.getCollarLogs()).spliterator(),false).collect(Collectors.toList()));
    }

    /**
     * Because && binds tighter than ||, each null check pairs with its own isEmpty test, and
     * evaluation stops at the first non-empty list. The result is false only when all eleven lists
     * are null or empty, and a null msgDTO throws a NullPointerException.
     */
    public static boolean HasWildlifeData(WildlifeMsgDTO msgDTO) {
        return msgDTO.getActivities()!=null && !msgDTO.getActivities().isEmpty() ||
                msgDTO.getGpsPositions()!=null && !msgDTO.getGpsPositions().isEmpty() ||
                msgDTO.getGsmQualities()!=null && !msgDTO.getGsmQualities().isEmpty() ||
                msgDTO.getMortalityImplants()!=null && !msgDTO.getMortalityImplants().isEmpty() ||
                msgDTO.getMortalities()!=null && !msgDTO.getMortalities().isEmpty() ||
                msgDTO.getProximities()!=null && !msgDTO.getProximities().isEmpty() ||
                msgDTO.getSeparations()!=null && !msgDTO.getSeparations().isEmpty() ||
                msgDTO.getTrapEvents()!=null && !msgDTO.getTrapEvents().isEmpty() ||
                msgDTO.getVaginalImplants()!=null && !msgDTO.getVaginalImplants().isEmpty() ||
                msgDTO.getVirtualFences()!=null && !msgDTO.getVirtualFences().isEmpty() ||
                msgDTO.getCollarLogs()!=null && !msgDTO.getCollarLogs().isEmpty();
    }

    /**
     * Sets the raw message id and upload source on the DTO itself, but the origin code goes only
     * onto the individual events. A null list is skipped and an empty list loops zero times, so a
     * DTO with no events still receives the two DTO-level fields.
     */
    public static void setCollectorInfo2WildlifeDto(WildlifeMsgDTO wildlifeMsgDTO, CollectorMessage collectorMessage, DataUploadSource dataUploadSource, OriginCode originCode) {
        // setCollectorInfo2Event reads the id from collectorMessage again for each event, so this
        // local is used only for the DTO-level field.
        Long collectorMessageId = collectorMessage.getId();
        wildlifeMsgDTO.setRawMessageId(collectorMessageId);
        wildlifeMsgDTO.setDataUploadSource(dataUploadSource);

        // copy collector messages data to wildlife data
        if(wildlifeMsgDTO.getGpsPositions()!=null) {
            for (GPSPosition event : wildlifeMsgDTO.getGpsPositions()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
            }
        }

        if(wildlifeMsgDTO.getTrapEvents()!=null) {
            for (TrapEvent event : wildlifeMsgDTO.getTrapEvents()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
            }
        }

        if(wildlifeMsgDTO.getMortalities()!=null) {
            for (Mortality event : wildlifeMsgDTO.getMortalities()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
            }
        }

        if(wildlifeMsgDTO.getActivities()!=null) {
            for (Activity event : wildlifeMsgDTO.getActivities()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
            }
        }

        if(wildlifeMsgDTO.getGsmQualities()!=null) {
            for (GSMQuality event : wildlifeMsgDTO.getGsmQualities()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
            }
        }

        if(wildlifeMsgDTO.getMortalityImplants()!=null) {
            for (MortalityImplant event : wildlifeMsgDTO.getMortalityImplants()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
            }
        }

        if(wildlifeMsgDTO.getProximities()!=null) {
            for (Proximity event : wildlifeMsgDTO.getProximities()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
                // This has to follow setCollectorInfo2Event, because that call has just replaced
                // scts with the collector message's scts. As a result, a proximity's acquisition
                // time always ends up equal to the collector scts, and running this line first
                // would copy the event's earlier scts instead.
                event.setAcquisitionTime(event.getScts());
            }
        }

        if(wildlifeMsgDTO.getSeparations()!=null) {
            for (Separation event : wildlifeMsgDTO.getSeparations()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
            }
        }

        if(wildlifeMsgDTO.getVaginalImplants()!=null) {
            for (VaginalImplant event : wildlifeMsgDTO.getVaginalImplants()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
            }
        }

        if(wildlifeMsgDTO.getVirtualFences()!=null) {
            for (VirtualFence event : wildlifeMsgDTO.getVirtualFences()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
            }
        }

        if(wildlifeMsgDTO.getCollarLogs()!=null) {
            for (CollarLog event : wildlifeMsgDTO.getCollarLogs()) {
                setCollectorInfo2Event(event, collectorMessage, dataUploadSource, originCode);
            }
        }
    }

    /**
     * Overwrites the raw message id, upload source, scts, device id and origin code on one event.
     * Values already on the event are discarded, apart from a device id that differs, which is
     * logged first.
     */
    private static void setCollectorInfo2Event(DataEvent dataEvent, CollectorMessage collectorMessage, DataUploadSource dataUploadSource, OriginCode originCode) {
        dataEvent.setRawMessageId(collectorMessage.getId());
        dataEvent.setDataUploadSource(dataUploadSource);
        // Every event of the message gets the collector message's scts, whatever timestamp it
        // carried before.
        dataEvent.setScts(collectorMessage.getScts());
        // The comparison must come before the device id is overwritten on the line below,
        // otherwise it would always match. For example, an event with device "A" in a collector
        // message for device "B" logs an error and then takes "B". An event whose device id is
        // null is set without logging.
        if(dataEvent.getIdDevice()!=null && !dataEvent.getIdDevice().equals(collectorMessage.getIdDevice()))
            log.error("DeviceId in message ("+dataEvent.getIdDevice()+") is different from deviceId from provider ("+collectorMessage.getIdDevice()+") -> raw message id : "+collectorMessage.getId());
        dataEvent.setIdDevice(collectorMessage.getIdDevice());
        dataEvent.setOriginCode(originCode);
    }

    /**
     * Returns the origin code of the first element of the first non-empty list, checked in the
     * order activities, GPS positions, GSM qualities, mortality implants, mortalities,
     * proximities, separations, trap events, vaginal implants, virtual fences, collar logs. This
     * order differs from the one setCollectorInfo2WildlifeDto walks. For example, with an empty
     * activity list and two GPS positions, it returns the first GPS position's code. No other
     * event's code is compared with it, and a DTO whose lists are all null or empty gets a plain
     * Exception.
     */
    public static OriginCode getOriginCode(WildlifeMsgDTO wildlifeMsgDTO) throws Exception {
        if (wildlifeMsgDTO.getActivities() != null && wildlifeMsgDTO.getActivities().size() > 0)
            return wildlifeMsgDTO.getActivities().get(0).getOriginCode();
        else if (wildlifeMsgDTO.getGpsPositions() != null && wildlifeMsgDTO.getGpsPositions().size() > 0)
            return wildlifeMsgDTO.getGpsPositions().get(0).getOriginCode();
        else if (wildlifeMsgDTO.getGsmQualities() != null && wildlifeMsgDTO.getGsmQualities().size() > 0)
            return wildlifeMsgDTO.getGsmQualities().get(0).getOriginCode();
        else if (wildlifeMsgDTO.getMortalityImplants() != null && wildlifeMsgDTO.getMortalityImplants().size() > 0)
            return wildlifeMsgDTO.getMortalityImplants().get(0).getOriginCode();
        else if (wildlifeMsgDTO.getMortalities() != null && wildlifeMsgDTO.getMortalities().size() > 0)
            return wildlifeMsgDTO.getMortalities().get(0).getOriginCode();
        else if (wildlifeMsgDTO.getProximities() != null && wildlifeMsgDTO.getProximities().size() > 0)
            return wildlifeMsgDTO.getProximities().get(0).getOriginCode();
        else if (wildlifeMsgDTO.getSeparations() != null && wildlifeMsgDTO.getSeparations().size() > 0)
            return wildlifeMsgDTO.getSeparations().get(0).getOriginCode();
        else if (wildlifeMsgDTO.getTrapEvents() != null && wildlifeMsgDTO.getTrapEvents().size() > 0)
            return wildlifeMsgDTO.getTrapEvents().get(0).getOriginCode();
        else if (wildlifeMsgDTO.getVaginalImplants() != null && wildlifeMsgDTO.getVaginalImplants().size() > 0)
            return wildlifeMsgDTO.getVaginalImplants().get(0).getOriginCode();
        else if (wildlifeMsgDTO.getVirtualFences() != null && wildlifeMsgDTO.getVirtualFences().size() > 0)
            return wildlifeMsgDTO.getVirtualFences().get(0).getOriginCode();
        else if (wildlifeMsgDTO.getCollarLogs() != null && wildlifeMsgDTO.getCollarLogs().size() > 0)
            return wildlifeMsgDTO.getCollarLogs().get(0).getOriginCode();
        else
            throw new Exception("no origin code found in wildlifemsgdto");
    }
}
