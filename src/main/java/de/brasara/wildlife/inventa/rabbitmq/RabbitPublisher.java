/*
 * Static helpers that send an object to a RabbitMQ exchange through Spring's RabbitTemplate with
 * publisher confirms. The asynchronous form attaches a callback to the confirm future. The
 * blocking forms build on it: they wait on a latch until the confirm arrives or the timeout
 * passes, then turn a nack, a missing confirm or a send error into RabbitPublishException.
 * Overloads without a routing key use the message's simple class name, and those without a timeout
 * wait 60000 ms.
 */
package de.brasara.wildlife.inventa.rabbitmq;

import de.brasara.wildlife.inventa.exceptions.RabbitPublishException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import org.springframework.amqp.rabbit.connection.CorrelationData;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

public class RabbitPublisher {

    public static void publishMessage(
            RabbitTemplate rabbitTemplate,
            String rabbitMqExchange,
            Object message,
            BiConsumer<CorrelationData.Confirm, ? super Throwable> whenComplete
    ) {
        // Defaults the routing key to the simple class name, which is what RabbitMqListener
        // compares against its DTO class. A null message throws NullPointerException here.
        publishMessage(rabbitTemplate,
                rabbitMqExchange,
                message,
                whenComplete,
                message.getClass().getSimpleName());
    }

    public static void publishMessage(
            RabbitTemplate rabbitTemplate,
            String rabbitMqExchange,
            Object message,
            BiConsumer<CorrelationData.Confirm, ? super Throwable> whenComplete,
            String routingKey
    ) {
            // A new CorrelationData per send ties the confirm future to this one message.
            CorrelationData correlationData = new CorrelationData();
            rabbitTemplate.convertAndSend(rabbitMqExchange, routingKey, message, correlationData);
            // The callback is attached after sending. If the future has already completed,
            // whenComplete still runs it, right away on the calling thread.
            correlationData.getFuture().whenComplete(whenComplete);
    }

    public static void publishMessageBlocking(RabbitTemplate rabbitTemplate,
                                              String rabbitMqExchange,
                                              Object message) throws RabbitPublishException {
        publishMessageBlocking(rabbitTemplate, rabbitMqExchange, message, 60000L);
    }

    public static void publishMessageBlocking(RabbitTemplate rabbitTemplate,
                                              String rabbitMqExchange,
                                              Object message,
                                              String routingKey) throws RabbitPublishException {
        publishMessageBlocking(rabbitTemplate, rabbitMqExchange, message, 60000L, routingKey);
    }

    public static void publishMessageBlocking(RabbitTemplate rabbitTemplate,
                                             String rabbitMqExchange,
                                             Object message,
                                             Long timeoutInMilliseconds) throws RabbitPublishException {
        // Same default routing key as the asynchronous overload, so a null message fails here with
        // NullPointerException.
        publishMessageBlocking(rabbitTemplate, rabbitMqExchange, message, timeoutInMilliseconds, message.getClass().getSimpleName());
    }

    public static void publishMessageBlocking(RabbitTemplate rabbitTemplate,
                                              String rabbitMqExchange,
                                              Object message,
                                              Long timeoutInMilliseconds,
                                              String routingKey) throws RabbitPublishException {
        try {
            // A count of one, released by the callback whatever the outcome, so await returns as
            // soon as any confirm or error arrives.
            CountDownLatch latch = new CountDownLatch(1);
            AtomicReference<Throwable> exception = new AtomicReference<>(null);
            publishMessage(rabbitTemplate,
                    rabbitMqExchange,
                    message,
                    (confirm, throwable) -> {
                        // Records one failure: a send error, a completion with no confirm, or a
                        // broker nack with its reason. An ack leaves the reference null, so the
                        // call returns normally.
                        if (throwable != null) {
                            exception.set(throwable);
                        } else if (confirm == null) {
                            exception.set(new Exception("confirm is null"));
                        } else if (!confirm.isAck()) {
                            exception.set(new Exception("confirm is nack. reason: " + confirm.getReason()));
                        }
                        latch.countDown();
                    },
                    routingKey);

            // await returns false when the time runs out. With the 60000 ms default and no confirm
            // within a minute, the call throws here.
            if (!latch.await(timeoutInMilliseconds, TimeUnit.MILLISECONDS)) {
                throw new RabbitPublishException("rabbit publish confirm timed out.");
            }

            if (exception.get() != null) {
                throw new RabbitPublishException("rabbit publish failed because of " + exception.get().toString());
            }
        } catch (RabbitPublishException rabbitPublishException) {
            throw rabbitPublishException;
        } catch (Exception e) {
            throw new RabbitPublishException(e);
        }
    }

}
