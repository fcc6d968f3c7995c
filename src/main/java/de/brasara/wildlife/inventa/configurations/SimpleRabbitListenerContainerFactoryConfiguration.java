/*
 * Builds a listener container factory with Spring Boot's standard settings for the given
 * connection factory. It can then add a shutdown timeout for each container and a fixed consumer
 * tag.
 */
package de.brasara.wildlife.inventa.configurations;

import org.springframework.amqp.rabbit.config.SimpleRabbitListenerContainerFactory;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.boot.autoconfigure.amqp.SimpleRabbitListenerContainerFactoryConfigurer;

public class SimpleRabbitListenerContainerFactoryConfiguration {

    public static SimpleRabbitListenerContainerFactory rabbitListenerContainerFactory(
            ConnectionFactory factory,
            SimpleRabbitListenerContainerFactoryConfigurer configurer,
            Long shutdownTimeout,
            String consumerTag) {

        SimpleRabbitListenerContainerFactory result = new SimpleRabbitListenerContainerFactory();
        // Boot's settings are applied first. Each optional customization below is skipped when its
        // argument is null.
        configurer.configure(result, factory);
        if (shutdownTimeout != null) {
            result.setContainerCustomizer(container ->
                    container.setShutdownTimeout(shutdownTimeout));
        }
        if (consumerTag != null) {
            // Every queue gets the same consumer tag, whatever the queue's name.
            result.setConsumerTagStrategy(queueName ->
                    consumerTag);
        }
        return result;
    }

}
