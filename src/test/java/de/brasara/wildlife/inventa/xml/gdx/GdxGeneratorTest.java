/*
 * Round-trips parsed collar events through GDX XML. One position and one trap alarm are parsed
 * from the raw messages of ProviderMessageProcessorTest and stamped with collector info as Iridium
 * provider uploads. They are written by one GdxGenerator and read back by a second. The checks
 * cover payload values, the server timestamp, the origin code, the device id and the raw message
 * id given to readFromXml.
 */
package de.brasara.wildlife.inventa.xml.gdx;

import static de.brasara.wildlife.inventa.collectors.ProviderMessageProcessorTest.POSITION_17_BYTE;
import static de.brasara.wildlife.inventa.collectors.ProviderMessageProcessorTest.message;
import static de.brasara.wildlife.inventa.collectors.ProviderMessageProcessorTest.trapAlarm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.brasara.wildlife.inventa.collectors.ProviderMessageProcessor;
import de.brasara.wildlife.inventa.configurations.GdxXmlMapperConfiguration;
import de.brasara.wildlife.inventa.dto.WildlifeMsgDTO;
import de.brasara.wildlife.inventa.handlers.WildlifeMsgDtoHandler;
import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.model.wildlife.GPSPosition;
import de.brasara.wildlife.inventa.model.wildlife.TrapEvent;
import de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.List;

import org.junit.Test;

public class GdxGeneratorTest {

    /**
     * The scts set here is asserted again on the position after the round trip.
     */
    private static WildlifeMsgDTO parse(CollectorMessage message, String scts) throws Exception {
        message.setId(7L);
        message.setScts(Instant.parse(scts));
        WildlifeMsgDTO dto = ProviderMessageProcessor.GenerateWildlifeMsgDTO(message);
        // Marks the events as PROVIDER uploads from IRIDIUM, which the written XML must show as
        // comType "Iridium".
        WildlifeMsgDtoHandler.setCollectorInfo2WildlifeDto(dto, message, DataUploadSource.PROVIDER, OriginCode.IRIDIUM);
        return dto;
    }

    @Test
    public void parsedEventsGoToGdxXmlAndBack() throws Exception {
        GdxGenerator generator = new GdxGenerator(7L, DataUploadSource.PROVIDER, GdxXmlMapperConfiguration.xmlMapper());
        generator.addWildlifeMessageDto(parse(
                message(CollectorMessageType.POSITION_MESSAGE_17_BYTE, POSITION_17_BYTE), "2024-05-01T12:05:00Z"));
        generator.addWildlifeMessageDto(parse(message(CollectorMessageType.TRAP_ALARM_64_BYTE,
                trapAlarm('1').getBytes(StandardCharsets.US_ASCII)), "2024-05-01T12:10:00Z"));

        String xml = generator.generateXml();
        // The full XML serves as the failure message.
        assertTrue(xml, xml.contains("comType=\"Iridium\"") && xml.contains("collarID=\"12345\""));

        GdxGenerator reader = new GdxGenerator(null, DataUploadSource.GDX, GdxXmlMapperConfiguration.xmlMapper());
        // 8 must become the raw message id of the events read back, as checked on the position,
        // rather than the 7 set in parse.
        reader.readFromXml(xml, 8L);
        List<WildlifeMsgDTO> dtos = reader.toWildlifeMsgDto();

        // There is one DTO per added message, in the order added, so index 0 is the position and
        // index 1 the trap.
        assertEquals(2, dtos.size());
        GPSPosition position = dtos.get(0).getGpsPositions().get(0);
        // The acquisition time comes from the payload and differs from the scts passed to parse,
        // so these two assertions tell the fields apart.
        assertEquals(Instant.parse("2024-05-01T12:00:00Z"), position.getAcquisitionTime());
        assertEquals(Instant.parse("2024-05-01T12:05:00Z"), position.getScts());
        assertEquals(Integer.valueOf(3783000), position.getEcefX());
        assertEquals(Integer.valueOf(5038000), position.getEcefZ());
        assertEquals(3.6f, position.getMainVoltage(), 0.0001f);
        assertEquals(OriginCode.IRIDIUM, position.getOriginCode());
        assertEquals(Integer.valueOf(12345), position.getIdDevice());
        assertEquals(Long.valueOf(8L), position.getRawMessageId());

        TrapEvent trap = dtos.get(1).getTrapEvents().get(0);
        assertEquals(Duration.ofDays(120), trap.getRemainingLifetime());
        assertEquals(Duration.ofMinutes(90), trap.getTimeSinceTrigger());
        assertEquals(Integer.valueOf(7), trap.getSequenceNumber());
        assertEquals(Boolean.TRUE, trap.getTriggered());
    }
}
