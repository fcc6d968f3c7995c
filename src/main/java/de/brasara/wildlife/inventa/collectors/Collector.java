/*
 * Processes one stored collector message through a fixed pipeline and publishes the result to
 * RabbitMQ. handle resets the message's type and error, then runs the subclass hooks in order:
 * metadata, device id, then type identification. It saves the message after each step so progress
 * persists. It then dispatches on the type's output kind to publish a wildlife DTO, one or more
 * command acknowledgements, or to hand off to subclass-specific processing. Failures mark the
 * message INVALID or record a parsing error before being rethrown.
 */
package de.brasara.wildlife.inventa.collectors;

import de.brasara.wildlife.inventa.dto.WildlifeMsgDTO;
import de.brasara.wildlife.inventa.dto.command.RemoteCommandAcknowledgeDto;
import de.brasara.wildlife.inventa.handlers.WildlifeMsgDtoHandler;
import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.rabbitmq.RabbitPublisher;
import de.brasara.wildlife.inventa.repositories.CollectorMessageRepository;
import de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageOutput;
import de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

public abstract class Collector<Message extends CollectorMessage> {

    private static final Logger log = LoggerFactory.getLogger(Collector.class);
    private final CollectorMessageRepository<Message> repository;
    /**
     * Exchange names for wildlife data and for remote-command acknowledgements. sendBlocking picks
     * one per payload.
     */
    protected final String wildlifeMessageExchange;
    protected final String remoteCommandAcknowledgeExchange;
    private final RabbitTemplate rabbitTemplate;
    private final ProviderMessageProcessor providerMessageProcessor;

    public Collector(CollectorMessageRepository<Message> repository,
            String wildlifeMessageExchange,
            String remoteCommandAcknowledgeExchange,
            RabbitTemplate rabbitTemplate,
            ProviderMessageProcessor providerMessageProcessor
    ) {
        this.repository = repository;
        this.wildlifeMessageExchange = wildlifeMessageExchange;
        this.remoteCommandAcknowledgeExchange = remoteCommandAcknowledgeExchange;
        this.rabbitTemplate = rabbitTemplate;
        this.providerMessageProcessor = providerMessageProcessor;
    }

    /**
     * When recollect is true, the metadata step is skipped and the stored values are reused.
     * saveParsingError decides whether a failure is written back to the repository.
     */
    public void handle(Message message, boolean recollect, boolean saveParsingError
    ) throws MetadataProcessingException, SetDeviceIdException, IdentifyAndSetPayloadException, ProcessException {
        try {
            // Clearing the type forces identification to run again later, unless processMetadata
            // sets a known type. Clearing the error stops one from an earlier run from lingering.
            message.setCollectorMessageType(null);
            message.setParsingError(null);
            this.repository.save(message);

            if(!recollect) {
                processMetadata(message);
                this.repository.save(message);
            }

            // Only processMetadata can set INVALID at this point. Such messages are stored but
            // never published.
            if(message.getCollectorMessageType() == CollectorMessageType.INVALID) {
                return;
            }

            // A null flag counts as not found, so the device lookup runs.
            if(!Boolean.TRUE.equals(message.getIdDeviceFound())) {
                setDeviceId(message);
                this.repository.save(message);
            }

            // Identification runs only when no concrete type is known yet. A known type set by
            // metadata processing skips it.
            if(message.getCollectorMessageType() == null
                    || message.getCollectorMessageType() == CollectorMessageType.UNKNOWN
            ) {
                identifyMessageAndSetPayload(message);
                this.repository.save(message);
            }

            if(message.getCollectorMessageType().getCollectorMessageOutput() == CollectorMessageOutput.SHORT_HEADER_MSG_OUTPUT) {
                final WildlifeMsgDTO wildlifeMsgDTO = new WildlifeMsgDTO();
                final List<RemoteCommandAcknowledgeDto> remoteCommandAcknowledgeList = new ArrayList<>();
                this.providerMessageProcessor.processShortHeaderMessage(
                        message,
                        wildlifeMsgDTO,
                        remoteCommandAcknowledgeList);

                // The DTO is published only if the processor put data into it, but
                // acknowledgements are sent even when it is empty.
                if(wildlifeMsgDTO.hasData()) {
                    WildlifeMsgDtoHandler.setCollectorInfo2WildlifeDto(
                            wildlifeMsgDTO,
                            message,
                            getDataUploadSource(),
                            getOriginCode(message));
                    this.sendBlocking(message, wildlifeMsgDTO, this.wildlifeMessageExchange);
                }
                // Each acknowledgement gets the message's origin and upload source, and is then
                // published on its own. A failed send does not stop the rest, because sendBlocking
                // does not throw.
                for(RemoteCommandAcknowledgeDto remoteCommandAcknowledge : remoteCommandAcknowledgeList) {
                    this.providerMessageProcessor.setMessageData2CommandAcknoledgeDto(
                            message,
                            remoteCommandAcknowledge,
                            getOriginCode(message),
                            getDataUploadSource());
                    this.sendBlocking(message, remoteCommandAcknowledge, this.remoteCommandAcknowledgeExchange);
                }
            } else if(message.getCollectorMessageType().getCollectorMessageOutput() == CollectorMessageOutput.WILDLIFE_MSG_DTO) {
                final WildlifeMsgDTO wildlifeMsgDTO = processWildlifeMessage(message);
                WildlifeMsgDtoHandler.setCollectorInfo2WildlifeDto(
                        wildlifeMsgDTO,
                        message,
                        getDataUploadSource(),
                        getOriginCode(message));
                this.sendBlocking(message, wildlifeMsgDTO, this.wildlifeMessageExchange);
            } else if(message.getCollectorMessageType().getCollectorMessageOutput() == CollectorMessageOutput.REMOTE_COMMAND_ACKNOWLEDGE_DTO) {
                final RemoteCommandAcknowledgeDto remoteCommandAcknowledge =  processRemoteCommandAcknowledge(message);
                this.sendBlocking(message, remoteCommandAcknowledge, this.remoteCommandAcknowledgeExchange);
            } else if(message.getCollectorMessageType() != CollectorMessageType.INVALID) {
                alternativeMessageProcessing(message);
            }

        } catch (Exception e) {
            // Because && binds tighter than ||, a metadata failure always marks the message
            // INVALID. A device-id failure marks it INVALID only while the type is still null.
            if(e instanceof MetadataProcessingException
                || e instanceof SetDeviceIdException && message.getCollectorMessageType() == null
            ) {
                message.setCollectorMessageType(CollectorMessageType.INVALID);
                this.repository.save(message);
            }

            if(saveParsingError) {
                // device id errors are not stored as parsing error
                if(!(e instanceof SetDeviceIdException)) {
                    message.setParsingError(e.getMessage());
                }
                this.repository.save(message);
            }
            // Rethrowing the caught Exception compiles because Java's precise rethrow sees that
            // the try block can only throw the four declared checked types or unchecked ones.
            throw e;
        }
    }


    /**
     * Sets sentToQueue and saves it before publishing. If publishing fails, the flag is set back
     * to false and saved again, and the error is logged, not thrown. The caller therefore carries
     * on regardless.
     */
    protected void sendBlocking(Message message, Object data, String exchange) {
        try{
            message.setSentToQueue(true);
            this.repository.save(message);
            RabbitPublisher.publishMessageBlocking(this.rabbitTemplate, exchange, data);
            log.info("Send to queue Id: " + message.getId());
        }catch(Exception e) {
            message.setSentToQueue(false);
            this.repository.save(message);
            log.error("failed to send to queue Id: " + message.getId(), e);
        }
    }

    protected abstract void setDeviceId(Message message) throws SetDeviceIdException;
    protected abstract void identifyMessageAndSetPayload(Message message) throws IdentifyAndSetPayloadException;
    protected abstract WildlifeMsgDTO processWildlifeMessage(
            Message message
    ) throws ProcessException;
    protected abstract void alternativeMessageProcessing(Message message) throws ProcessException;
    protected abstract RemoteCommandAcknowledgeDto processRemoteCommandAcknowledge(
            Message message
    ) throws ProcessException;
    /**
     * Runs only when recollect is false. Throwing here makes handle mark the message INVALID.
     */
    protected abstract void processMetadata(
        Message message
    ) throws MetadataProcessingException;

    protected abstract OriginCode getOriginCode(Message message);
    protected abstract DataUploadSource getDataUploadSource();

    /**
     * Each pipeline step has its own exception type, so handle's catch block can decide whether to
     * set INVALID and whether to record the message as a parsing error.
     */
    public static class MetadataProcessingException extends Exception {
        public MetadataProcessingException(String message) {
            super(message);
        }
        public MetadataProcessingException(Throwable cause) {
            super(cause);
        }
    }

    public static class SetDeviceIdException extends Exception {
        public SetDeviceIdException(String message) {
            super(message);
        }
        public SetDeviceIdException(Throwable cause) {
            super(cause);
        }
    }

    public static class ProcessException extends Exception {
        public ProcessException(String message) {
            super(message);
        }
        public ProcessException(Throwable cause) {
            super(cause);
        }
    }

    public static class IdentifyAndSetPayloadException extends Exception {
        public IdentifyAndSetPayloadException(String message) {
            super(message);
        }
        public IdentifyAndSetPayloadException(Throwable cause) {
            super(cause);
        }
    }
}
