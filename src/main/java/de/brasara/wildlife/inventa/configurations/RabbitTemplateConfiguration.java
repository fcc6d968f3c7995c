/*
 * Assembles a RabbitTemplate over a new caching connection factory from the given broker address,
 * credentials and virtual host, and converts message bodies to and from JSON with the supplied
 * ObjectMapper.
 */
package de.brasara.wildlife.inventa.configurations;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;

public class RabbitTemplateConfiguration {

    public static RabbitTemplate rabbitTemplate(
            String host,
            Integer port,
            String username,
            String password,
            String virtualHost,
            ObjectMapper mapper) {

        CachingConnectionFactory factory = new CachingConnectionFactory(host, port);
        factory.setUsername(username);
        factory.setPassword(password);
        factory.setVirtualHost(virtualHost);
        // Correlated confirms let a publisher receive broker acknowledgements matched to the
        // correlation data of each sent message.
        factory.setPublisherConfirmType(CachingConnectionFactory.ConfirmType.CORRELATED);

        // The value is in milliseconds, so a connection attempt gives up after 30 seconds.
        factory.setConnectionTimeout(30000);

        RabbitTemplate rabbitTemplate = new RabbitTemplate(factory);
        rabbitTemplate.setMessageConverter(new Jackson2JsonMessageConverter(mapper));
        return rabbitTemplate;
    }

}
