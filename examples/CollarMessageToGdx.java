/*
 * Builds one collector message by hand, turns its hex payload into a wildlife message DTO, adds
 * the collector details and prints the DTO as GDX XML on standard output. The steps depend on each
 * other in this order: payload, DTO, collector info, generator, print.
 */
import de.brasara.wildlife.inventa.collectors.ProviderMessageProcessor;
import de.brasara.wildlife.inventa.configurations.GdxXmlMapperConfiguration;
import de.brasara.wildlife.inventa.dto.WildlifeMsgDTO;
import de.brasara.wildlife.inventa.handlers.WildlifeMsgDtoHandler;
import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;
import de.brasara.wildlife.inventa.util.ProcessorUtil;
import de.brasara.wildlife.inventa.xml.gdx.GdxGenerator;
import java.time.Instant;

/** Parses one 17-byte collar position message (hex) and prints it as GDX XML. */
public class CollarMessageToGdx {
    public static void main(String[] args) throws Exception {
        // The anonymous subclass body is empty; the id, device, time and type set below are fixed
        // example values.
        CollectorMessage message = new CollectorMessage() {};
        message.setId(1L);
        message.setIdDevice(12345);
        message.setScts(Instant.parse("2024-05-01T12:05:00Z"));
        message.setCollectorMessageType(CollectorMessageType.POSITION_MESSAGE_17_BYTE);
        // A first command-line argument, if given, replaces the built-in hex payload.
        message.setPayload(ProcessorUtil.HexStringToByteObjectArray(args.length > 0 ? args[0] : "ADC4EB4039B9590DB7B84CDFB05C6D2680"));

        WildlifeMsgDTO dto = ProviderMessageProcessor.GenerateWildlifeMsgDTO(message);
        // Runs after the DTO exists because it writes the collector details into that DTO.
        WildlifeMsgDtoHandler.setCollectorInfo2WildlifeDto(dto, message, DataUploadSource.PROVIDER, OriginCode.IRIDIUM);
        GdxGenerator gdx = new GdxGenerator(1L, DataUploadSource.PROVIDER, GdxXmlMapperConfiguration.xmlMapper());
        gdx.addWildlifeMessageDto(dto);
        System.out.println(gdx.generateXml());
    }
}
