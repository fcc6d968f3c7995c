/*
 * Serves the configured application version as a read-only Spring Boot actuator endpoint with the
 * id version.
 */
package de.brasara.wildlife.inventa.components.version;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.actuate.endpoint.annotation.Endpoint;
import org.springframework.boot.actuate.endpoint.annotation.ReadOperation;
import org.springframework.stereotype.Component;

@Component
@Endpoint(id = "version")
public class VersionEndpoint {

    private final String version;
    
    /**
     * The value comes from the info.app.version property and is resolved once, when the bean is
     * created.
     */
    public VersionEndpoint(@Value("${info.app.version}") String version) {
        this.version = version;
    }

    @ReadOperation
    public String version() {
        return version;
    }
}
