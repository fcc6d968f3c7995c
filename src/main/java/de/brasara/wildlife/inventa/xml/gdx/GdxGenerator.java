/*
 * Builds and reads a Gdx XML document of collar sensor data, grouping records into one SensorData
 * node per send timestamp (scts). Each addInventa method finds or creates the node whose scts
 * matches the record, checks the record's device id against every node already present, and then
 * appends the transformed element to the matching list of that node. addWildlifeMessageDto feeds
 * every list of a WildlifeMsgDTO through those methods. In the other direction, readFromXml
 * normalises element names and parses text into the shared gdx field, and toWildlifeMsgDto turns
 * each node back into one DTO, keeping only valid elements. rawMsgId and dataUploadSource are
 * stamped onto every DTO produced.
 */
package de.brasara.wildlife.inventa.xml.gdx;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import de.brasara.wildlife.inventa.dto.WildlifeMsgDTO;
import de.brasara.wildlife.inventa.handlers.WildlifeMsgDtoHandler;
import de.brasara.wildlife.inventa.model.wildlife.Activity;
import de.brasara.wildlife.inventa.model.wildlife.GPSPosition;
import de.brasara.wildlife.inventa.model.wildlife.GSMQuality;
import de.brasara.wildlife.inventa.model.wildlife.Mortality;
import de.brasara.wildlife.inventa.model.wildlife.MortalityImplant;
import de.brasara.wildlife.inventa.model.wildlife.Proximity;
import de.brasara.wildlife.inventa.model.wildlife.Separation;
import de.brasara.wildlife.inventa.model.wildlife.TrapEvent;
import de.brasara.wildlife.inventa.model.wildlife.VaginalImplant;
import de.brasara.wildlife.inventa.model.wildlife.VirtualFence;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxActivity;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxFenceEvent;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxGsmQuality;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxMortality;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxMortalityImplant;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxPosition;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxProximityEvent;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxSeparation;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxTrapEvent;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxVaginalImplant;
import de.brasara.wildlife.inventa.xml.gdx.exceptions.MultipleDeviceIdsException;
import de.brasara.wildlife.inventa.xml.gdx.transformer.ActivityGdxTransformer;
import de.brasara.wildlife.inventa.xml.gdx.transformer.GsmQualityGdxTransformer;
import de.brasara.wildlife.inventa.xml.gdx.transformer.MortalityGdxTransformer;
import de.brasara.wildlife.inventa.xml.gdx.transformer.MortalityImplantGdxTransformer;
import de.brasara.wildlife.inventa.xml.gdx.transformer.PositionGdxTransformer;
import de.brasara.wildlife.inventa.xml.gdx.transformer.ProximityGdxTransformer;
import de.brasara.wildlife.inventa.xml.gdx.transformer.SeparationGdxTransformer;
import de.brasara.wildlife.inventa.xml.gdx.transformer.TrapGdxTransformer;
import de.brasara.wildlife.inventa.xml.gdx.transformer.VaginalImplantGdxTransformer;
import de.brasara.wildlife.inventa.xml.gdx.transformer.VirtualFenceGdxTransformer;

import java.time.Instant;
import java.util.Date;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class GdxGenerator {

    /**
     * Root of the document. It starts empty, the add methods append nodes into its sensor-data
     * list, and readFromXml replaces it entirely, discarding anything added before.
     */
    @Getter
    @Setter
    private Gdx gdx = new Gdx();

    /**
     * Copied onto every DTO built by toWildlifeMsgDto, both on the message itself and as an
     * argument to each element transformer.
     */
    @Getter
    @Setter
    private Long rawMsgId;

    /**
     * Like rawMsgId, this is stamped onto each DTO and passed to every transformer in
     * toWildlifeMsgDto.
     */
    @Getter
    @Setter
    private DataUploadSource dataUploadSource;

    /**
     * Used both for writing gdx in generateXml and for parsing in readFromXml, so its
     * configuration decides the XML shape in both directions.
     */
    @Getter
    private final XmlMapper xmlMapper;

    /**
     * The gdx field is already initialised to an empty Gdx, so the add methods can be called
     * straight after construction.
     */
    public GdxGenerator(Long rawMsgId, DataUploadSource dataUploadSource, XmlMapper xmlMapper) {
        this.rawMsgId = rawMsgId;
        this.dataUploadSource = dataUploadSource;
        this.xmlMapper = xmlMapper;
    }

    /**
     * Linear scan that returns the first node whose scts equals the given instant, or null.
     * Date.from truncates to milliseconds, so two instants that differ only below a millisecond
     * share a node. The device id is not part of the match.
     */
    private SensorData findSensorDataNodeByScts(Instant scts) {
        for (SensorData sensorData : gdx.getSensorData()) {
            if (sensorData.getScts().compareTo(Date.from(scts)) == 0) {
                return sensorData;
            }
        }
        return null;
    }

    /**
     * Compares with intValue so that two distinct Integer objects holding the same number count as
     * equal. It throws on the first node whose collar ID differs, passing the node's id and then
     * the new one: with a node for 101 and a record for 102 it throws (101, 102). Otherwise it
     * returns true, so the callers' if-branches run whenever no exception is raised.
     */
    private boolean hasUniqueDeviceId(Integer idDevice) throws MultipleDeviceIdsException {
        for (SensorData sensorData : gdx.getSensorData()) {
            if (sensorData.getCollarID().intValue() != idDevice.intValue()) {
                throw new MultipleDeviceIdsException(sensorData.getCollarID(), idDevice);
            }
        }
        return true;
    }

    /**
     * The new node is appended to gdx before it is returned, so from here on it belongs to the
     * document. Its comType comes from the enum overload of convertToGdxOrigin.
     */
    private SensorData createSensorDataNode(Integer idDevice, Instant scts, OriginCode originCode) {
        SensorData sensorData = new SensorData();
        sensorData.setCollarID(idDevice);
        sensorData.setScts(Date.from(scts));
        sensorData.setComType(convertToGdxOrigin(originCode));
        gdx.getSensorData().add(sensorData);
        return sensorData;
    }

    /**
     * When a node already exists, idDevice and originCode are ignored, so the node keeps the
     * collar ID and comType it was first created with.
     */
    private SensorData getSensorDataNode(Integer idDevice, Instant scts, OriginCode originCode) {
        SensorData sensorDataNode = findSensorDataNodeByScts(scts);
        if (sensorDataNode == null) {
            sensorDataNode = createSensorDataNode(idDevice, scts, originCode);
        }
        return sensorDataNode;
    }

    /**
     * The node is fetched or created before the device check runs. A rejected record with a new
     * timestamp therefore still leaves an empty node in gdx. Records with the same scts share one
     * node: an Activity and a GPSPosition at the same instant become two children of one
     * SensorData.
     */
    public void addInventaActivity(Activity activity) throws MultipleDeviceIdsException {
        SensorData sensorDataNode = getSensorDataNode(
            activity.getIdDevice(),
            activity.getScts(),
            activity.getOriginCode()
        );
        if (hasUniqueDeviceId(activity.getIdDevice())) {
            sensorDataNode.getGdxActivities().add(ActivityGdxTransformer.transformInventaActivity(activity));
        }
    }

    public void addInventaGsmQuality(GSMQuality ele) throws MultipleDeviceIdsException {
        SensorData sensorDataNode = getSensorDataNode(ele.getIdDevice(), ele.getScts(), ele.getOriginCode());
        if (hasUniqueDeviceId(ele.getIdDevice())) {
            sensorDataNode.getGdxGsmQualities().add(GsmQualityGdxTransformer.transformInventaGsqmQuality(ele));
        }
    }

    public void addInventaMortality(Mortality ele) throws MultipleDeviceIdsException {
        SensorData sensorDataNode = getSensorDataNode(ele.getIdDevice(), ele.getScts(), ele.getOriginCode());
        if (hasUniqueDeviceId(ele.getIdDevice())) {
            sensorDataNode.getGdxMortality().add(MortalityGdxTransformer.transformInventaMortality(ele));
        }
    }

    public void addInventaMortalityImplant(MortalityImplant ele) throws MultipleDeviceIdsException {
        SensorData sensorDataNode = getSensorDataNode(ele.getIdDevice(), ele.getScts(), ele.getOriginCode());
        if (hasUniqueDeviceId(ele.getIdDevice())) {
            sensorDataNode.getGdxMortalityImplant().add(MortalityImplantGdxTransformer.transformInventaMortalityImplant(ele));
        }
    }

    /**
     * Same find-or-create-then-check order as the other add methods; only the target list and the
     * transformer differ.
     */
    public void addInventaPosition(GPSPosition ele) throws MultipleDeviceIdsException {
        SensorData sensorDataNode = getSensorDataNode(ele.getIdDevice(), ele.getScts(), ele.getOriginCode());
        if (hasUniqueDeviceId(ele.getIdDevice())) {
            sensorDataNode.getGdxPosition().add(PositionGdxTransformer.transformInventaPosition(ele));
        }
    }

    public void addInventaProximtiy(Proximity ele) throws MultipleDeviceIdsException {
        SensorData sensorDataNode = getSensorDataNode(ele.getIdDevice(), ele.getScts(), ele.getOriginCode());
        if (hasUniqueDeviceId(ele.getIdDevice())) {
            sensorDataNode.getGdxProximityEvent().add(ProximityGdxTransformer.transformInventaProxmityEvent(ele));
        }
    }

    public void addInventaSeparation(Separation ele) throws MultipleDeviceIdsException {
        SensorData sensorDataNode = getSensorDataNode(ele.getIdDevice(), ele.getScts(), ele.getOriginCode());
        if (hasUniqueDeviceId(ele.getIdDevice())) {
            sensorDataNode.getGdxSeparation().add(SeparationGdxTransformer.transformInventaSeparation(ele));
        }
    }

    public void addInventaTrapEvent(TrapEvent ele) throws MultipleDeviceIdsException {
        SensorData sensorDataNode = getSensorDataNode(ele.getIdDevice(), ele.getScts(), ele.getOriginCode());
        if (hasUniqueDeviceId(ele.getIdDevice())) {
            sensorDataNode.getGdxTrapEvent().add(TrapGdxTransformer.transformInventaTrap(ele));
        }
    }

    public void addInventaVirtualFenceEvent(VirtualFence ele) throws MultipleDeviceIdsException {
        SensorData sensorDataNode = getSensorDataNode(ele.getIdDevice(), ele.getScts(), ele.getOriginCode());
        if (hasUniqueDeviceId(ele.getIdDevice())) {
            sensorDataNode.getGdxFenceEvent().add(VirtualFenceGdxTransformer.transformInventaVirtualFence(ele));
        }
    }

    public void addInventaVaginalImplant(VaginalImplant ele) throws MultipleDeviceIdsException {
        SensorData sensorDataNode = getSensorDataNode(ele.getIdDevice(), ele.getScts(), ele.getOriginCode());
        if (hasUniqueDeviceId(ele.getIdDevice())) {
            sensorDataNode.getGdxVaginalImplant().add(VaginalImplantGdxTransformer.transformInventaVaginalImplant(ele));
        }
    }

    /**
     * Lists are processed in a fixed order (activities, GSM qualities, positions, separations,
     * mortalities, mortality implants, vaginal implants, proximities, fences, traps), and null
     * lists are skipped. Because nodes are created on the first record seen for each timestamp,
     * this order also decides the order of the nodes. An exception stops the loop, and records
     * added before it stay in gdx.
     */
    public void addWildlifeMessageDto(WildlifeMsgDTO dto) throws MultipleDeviceIdsException {
        if (dto.getActivities() != null) {
            for (Activity activity : dto.getActivities()) {
                addInventaActivity(activity);
            }
        }
        if (dto.getGsmQualities() != null) {
            for (GSMQuality gsmQuality : dto.getGsmQualities()) {
                addInventaGsmQuality(gsmQuality);
            }
        }
        if (dto.getGpsPositions() != null) {
            for (GPSPosition gpsPosition : dto.getGpsPositions()) {
                addInventaPosition(gpsPosition);
            }
        }
        if (dto.getSeparations() != null) {
            for (Separation separation : dto.getSeparations()) {
                addInventaSeparation(separation);
            }
        }
        if (dto.getMortalities() != null) {
            for (Mortality mortality : dto.getMortalities()) {
                addInventaMortality(mortality);
            }
        }
        if (dto.getMortalityImplants() != null) {
            for (MortalityImplant mortalityImplant : dto.getMortalityImplants()) {
                addInventaMortalityImplant(mortalityImplant);
            }
        }
        if (dto.getVaginalImplants() != null) {
            for (VaginalImplant vaginalImplant : dto.getVaginalImplants()) {
                addInventaVaginalImplant(vaginalImplant);
            }
        }
        if (dto.getProximities() != null) {
            for (Proximity proximity : dto.getProximities()) {
                addInventaProximtiy(proximity);
            }
        }
        if (dto.getVirtualFences() != null) {
            for (VirtualFence virtualFence : dto.getVirtualFences()) {
                addInventaVirtualFenceEvent(virtualFence);
            }
        }
        if (dto.getTrapEvents() != null) {
            for (TrapEvent trapEvent : dto.getTrapEvents()) {
                addInventaTrapEvent(trapEvent);
            }
        }
    }

    /**
     * Produces one DTO per SensorData node, in node order. Each element inherits comType, collar
     * ID and scts from its node; only the element's own fields come from elem. Elements whose
     * isValid is false are dropped without notice.
     */
    public List<WildlifeMsgDTO> toWildlifeMsgDto() {
        List<WildlifeMsgDTO> ret = new ArrayList<>();

        for (SensorData sensorData : getGdx().getSensorData()) {
            WildlifeMsgDTO msgDto = new WildlifeMsgDTO();
            msgDto.setRawMessageId(rawMsgId);
            msgDto.setDataUploadSource(dataUploadSource);
            for (GdxActivity elem : sensorData.getGdxActivities()) {
                if (elem.isValid()) {
                    // A list is created only when its first valid element arrives, so kinds with
                    // no valid elements stay null on the DTO rather than empty.
                    if (msgDto.getActivities() == null) {
                        msgDto.setActivities(new ArrayList<>());
                    }
                    msgDto
                        .getActivities()
                        .add(
                            ActivityGdxTransformer.transformActivity(
                                elem,
                                sensorData.getComType(),
                                sensorData.getCollarID(),
                                sensorData.getScts(),
                                getRawMsgId(),
                                dataUploadSource
                            )
                        );
                }
            }
            for (GdxFenceEvent elem : sensorData.getGdxFenceEvent()) {
                if (elem.isValid()) {
                    if (msgDto.getVirtualFences() == null) {
                        msgDto.setVirtualFences(new ArrayList<>());
                    }
                    msgDto
                        .getVirtualFences()
                        .add(
                            VirtualFenceGdxTransformer.transformVirtualFenceEvent(
                                elem,
                                sensorData.getComType(),
                                sensorData.getCollarID(),
                                sensorData.getScts(),
                                getRawMsgId(),
                                dataUploadSource
                            )
                        );
                }
            }
            for (GdxGsmQuality elem : sensorData.getGdxGsmQualities()) {
                if (elem.isValid()) {
                    if (msgDto.getGsmQualities() == null) {
                        msgDto.setGsmQualities(new ArrayList<>());
                    }
                    msgDto
                        .getGsmQualities()
                        .add(
                            GsmQualityGdxTransformer.transform(
                                elem,
                                sensorData.getComType(),
                                sensorData.getCollarID(),
                                sensorData.getScts(),
                                getRawMsgId(),
                                dataUploadSource
                            )
                        );
                }
            }
            for (GdxMortality elem : sensorData.getGdxMortality()) {
                if (elem.isValid()) {
                    if (msgDto.getMortalities() == null) {
                        msgDto.setMortalities(new ArrayList<>());
                    }
                    msgDto
                        .getMortalities()
                        .add(
                            MortalityGdxTransformer.transformMortality(
                                elem,
                                sensorData.getComType(),
                                sensorData.getCollarID(),
                                sensorData.getScts(),
                                getRawMsgId(),
                                dataUploadSource
                            )
                        );
                }
            }
            for (GdxMortalityImplant elem : sensorData.getGdxMortalityImplant()) {
                if (elem.isValid()) {
                    if (msgDto.getMortalityImplants() == null) {
                        msgDto.setMortalityImplants(new ArrayList<>());
                    }
                    msgDto
                        .getMortalityImplants()
                        .add(
                            MortalityImplantGdxTransformer.transformMortalityImplant(
                                elem,
                                sensorData.getComType(),
                                sensorData.getCollarID(),
                                sensorData.getScts(),
                                getRawMsgId(),
                                dataUploadSource
                            )
                        );
                }
            }
            for (GdxPosition elem : sensorData.getGdxPosition()) {
                if (elem.isValid()) {
                    if (msgDto.getGpsPositions() == null) {
                        msgDto.setGpsPositions(new ArrayList<>());
                    }
                    msgDto
                        .getGpsPositions()
                        .add(
                            PositionGdxTransformer.transformPosition(
                                elem,
                                sensorData.getComType(),
                                sensorData.getCollarID(),
                                sensorData.getScts(),
                                getRawMsgId(),
                                dataUploadSource
                            )
                        );
                }
            }
            for (GdxProximityEvent elem : sensorData.getGdxProximityEvent()) {
                if (elem.isValid()) {
                    if (msgDto.getProximities() == null) {
                        msgDto.setProximities(new ArrayList<>());
                    }
                    msgDto
                        .getProximities()
                        .add(
                            ProximityGdxTransformer.transformProxmity(
                                elem,
                                sensorData.getComType(),
                                sensorData.getCollarID(),
                                sensorData.getScts(),
                                getRawMsgId(),
                                dataUploadSource
                            )
                        );
                }
            }
            for (GdxSeparation elem : sensorData.getGdxSeparation()) {
                if (elem.isValid()) {
                    if (msgDto.getSeparations() == null) {
                        msgDto.setSeparations(new ArrayList<>());
                    }
                    msgDto
                        .getSeparations()
                        .add(
                            SeparationGdxTransformer.transformSeparation(
                                elem,
                                sensorData.getComType(),
                                sensorData.getCollarID(),
                                sensorData.getScts(),
                                getRawMsgId(),
                                dataUploadSource
                            )
                        );
                }
            }
            for (GdxVaginalImplant elem : sensorData.getGdxVaginalImplant()) {
                if (elem.isValid()) {
                    if (msgDto.getVaginalImplants() == null) {
                        msgDto.setVaginalImplants(new ArrayList<>());
                    }
                    msgDto
                        .getVaginalImplants()
                        .add(
                            VaginalImplantGdxTransformer.transformVaginalImplant(
                                elem,
                                sensorData.getComType(),
                                sensorData.getCollarID(),
                                sensorData.getScts(),
                                getRawMsgId(),
                                dataUploadSource
                            )
                        );
                }
            }
            for (GdxTrapEvent elem : sensorData.getGdxTrapEvent()) {
                if (elem.isValid()) {
                    if (msgDto.getTrapEvents() == null) {
                        msgDto.setTrapEvents(new ArrayList<>());
                    }
                    msgDto
                        .getTrapEvents()
                        .add(
                            TrapGdxTransformer.transformTrapEvent(
                                elem,
                                sensorData.getComType(),
                                sensorData.getCollarID(),
                                sensorData.getScts(),
                                getRawMsgId(),
                                dataUploadSource
                            )
                        );
                }
            }
            // Skips nodes that end up with nothing the handler counts as wildlife data, such as a
            // node holding only invalid elements. The result can therefore be shorter than the
            // node list, or empty.
            if (WildlifeMsgDtoHandler.HasWildlifeData(msgDto)) {
                ret.add(msgDto);
            }
        }

        return ret;
    }

    /**
     * A null or empty list both give false; the boxed result itself is never null.
     */
    public Boolean hasAcknowledges() {
        return (getGdx().getGdxAcknowledge() != null && getGdx().getGdxAcknowledge().size() > 0);
    }

    /**
     * A null or empty sensor-data list gives false.
     */
    public Boolean hasSensorData() {
        return (getGdx().getSensorData() != null && getGdx().getSensorData().size() > 0);
    }

    /**
     * IRIDIUM and IRIDIUM_EMAIL both map to "Iridium", so the two cannot be told apart in the
     * written XML. Constants without a case fall to "N/A". A null argument makes the enum switch
     * throw NullPointerException.
     */
    public static String convertToGdxOrigin(OriginCode originCode) {
        String ret = "N/A";
        switch (originCode) {
            case COLLAR:
                ret = "Collar";
                break;
            case GSM_FTP:
                ret = "GSM-FTP";
                break;
            case GSM_SMS:
                ret = "GSM-8bit";
                break;
            case IRIDIUM:
            case IRIDIUM_EMAIL:
                ret = "Iridium";
                break;
            case GLOBALSTAR:
                ret = "Globalstar";
                break;
            case NB_IOT:
                ret = "IOT";
                break;
            case TERMINAL:
                ret = "Terminal";
                break;
            default:
                ret = "N/A";
        }
        return ret;
    }

    /**
     * Matches single letters case-sensitively, so "c" gives "N/A", as does any unlisted letter.
     * There is no letter that yields "IOT". A null argument makes the String switch throw
     * NullPointerException.
     */
    public static String convertToGdxOrigin(String originCode) {
        String ret = "N/A";
        switch (originCode) {
            case "C":
                ret = "Collar";
                break;
            case "F":
                ret = "GSM-FTP";
                break;
            case "S":
                ret = "GSM-8bit";
                break;
            case "I":
                ret = "Iridium";
                break;
            case "G":
                ret = "Globalstar";
                break;
            case "T":
                ret = "Terminal";
                break;
        }
        return ret;
    }

    /**
     * Writes the current gdx, which reflects every add call and any earlier readFromXml.
     */
    public String generateXml() throws JsonProcessingException {
        return xmlMapper.writeValueAsString(gdx);
    }

    /**
     * Parsing runs first, so if it throws, rawMsgId keeps its old value.
     */
    public void readFromXml(String xmlString, Long rawMsgId) throws JsonProcessingException {
        readFromXml(xmlString);
        setRawMsgId(rawMsgId);
    }

    // rewrite lower-case element names to the camel-case names the model expects
    public void readFromXml(String xmlString) throws JsonProcessingException {
        // replaceAll treats each first argument as a regex applied to the whole text, so text
        // content and attribute values containing these words are rewritten too. The matching is
        // case-sensitive, so a name already in another casing passes through unchanged. The last
        // two replacements strip a CDATA-wrapped stuMessage start and end so that its contents
        // parse as ordinary elements.
        String inputXml = xmlString
            .replaceAll("comtype", "comType")
            .replaceAll("collarid", "collarID")
            .replaceAll("comid", "comID")
            .replaceAll("utctime", "utcTime")
            .replaceAll("fixtype", "fixType")
            .replaceAll("rawdata", "rawData")
            .replaceAll("smsdata", "smsData")
            .replaceAll("gsmftp", "gsmFtp")
            .replaceAll("sensordata", "sensorData")
            .replaceAll("activitylevel", "activityLevel")
            .replaceAll("unixtime", "unixTime")
            .replaceAll("mortalitystatus", "mortalityStatus")
            .replaceAll("transmitterid", "transmitterID")
            .replaceAll("hexdata", "hexData")
            .replaceAll("mortalityimplant", "mortalityImplant")
            .replaceAll("proximityevent", "proximityEvent")
            .replaceAll("fenceevent", "fenceEvent")
            .replaceAll("vaginalimplant", "vaginalImplant")
            .replaceAll("trapevent", "trapEvent")
            .replaceAll("gsmquality", "gsmQuality")
            .replaceAll("<!\\[CDATA\\[<stuMessage>", "")
            .replaceAll("</stuMessage>]]>", "");

        // The Iridium marker is checked case-insensitively. The removal pattern only finds
        // <rawData> because rawdata was already renamed above. (?s) lets the match span line
        // breaks, and the lazy .*? removes each rawData block separately instead of everything
        // from the first opening tag to the last closing one.
        if (inputXml.toLowerCase().contains("<sbd.iridium>")) {
            // drop the raw data section of Iridium messages
            inputXml = inputXml.replaceAll("(?s)<rawData>.*?</rawData>", "");
        }

        // If parsing throws, the assignment is not reached and gdx keeps its previous content.
        gdx = xmlMapper.readValue(inputXml, Gdx.class);
    }
}
