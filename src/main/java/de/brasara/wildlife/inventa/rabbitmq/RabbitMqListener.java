/*
 * Base for queue consumers that turn one JSON delivery into a persisted entity. receive filters by
 * routing key, deserialises the payload into the DTO class, converts and persists it through the
 * subclass hooks, logs it, and hands it to the ProcessingWorker together with a callback that
 * acknowledges the delivery. Any delivery not acknowledged by the end of receive is rejected.
 */
package de.brasara.wildlife.inventa.rabbitmq;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.rabbitmq.client.Channel;

import de.brasara.wildlife.inventa.util.ProcessingWorker;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;

public abstract class RabbitMqListener<Entity, DTO> {
    private final Logger log;
    private final Class<DTO> dtoClass;
    private final ObjectMapper objectMapper;
    private final ProcessingWorker<Entity> processingWorker;
    private final List<String> routingKeysToAcceptWithoutProcessing;

    protected RabbitMqListener(
            Logger log,
            Class<DTO> dtoClass,
            ObjectMapper objectMapper,
            ProcessingWorker<Entity> processingWorker,
            List<String> routingKeysToAcceptWithoutProcessing
    ) {
        this.log = log;
        this.dtoClass = dtoClass;
        this.objectMapper = objectMapper;
        this.processingWorker = processingWorker;
        // messages with these routing keys are acknowledged without being processed
        this.routingKeysToAcceptWithoutProcessing = routingKeysToAcceptWithoutProcessing;
    }

    protected abstract Entity convert(DTO dto) throws Exception;

    protected abstract Entity persist(Entity entity) throws Exception;

    protected abstract String convertToShortString(Entity entity) throws Exception;

    protected RabbitMqListener(
            Logger logger,
            Class<DTO> dtoClass,
            ObjectMapper objectMapper,
            ProcessingWorker<Entity> processingWorker
    ) {
        // With an empty list, every routing key goes on to the DTO-name check in receive.
        this(logger, dtoClass, objectMapper, processingWorker, Collections.emptyList());
    }

    public void receive(Channel channel, long deliveryTag, String routingKey, String data) throws IOException {
        if (routingKeysToAcceptWithoutProcessing.contains(routingKey)) {
            channel.basicAck(deliveryTag, false);
            return;
        }
        AtomicBoolean ack = new AtomicBoolean(false);
        // Only a routing key equal to the DTO's simple class name is processed, which matches
        // RabbitPublisher's default key. For a DTO class Foo, only key "Foo" is accepted.
        if (dtoClass.getSimpleName().equals(routingKey)) {
            Entity entity = null;
            try {
                entity = convert(objectMapper.readValue(data, dtoClass));
                // The persisted result replaces the converted one, so logging and processing both
                // see what persist returned.
                entity = persist(entity);
                log.info("received: " + convertToShortString(entity));
                processingWorker.process(entity, () -> {
                    channel.basicAck(deliveryTag, false);
                    ack.set(true);
                }, log);
            } catch (Exception e) {
                // Logs the entity once conversion succeeded, otherwise the raw JSON payload.
                log.error("exception occured. data: " + (entity != null? entity.toString() : data), e);
            }
        }
        // Rejects without requeue when no ack was sent: a wrong routing key, any exception, or a
        // worker that has not run the callback by the time process returns.
        if (!ack.get()) {
            channel.basicReject(deliveryTag, false);
        }
    }


}
