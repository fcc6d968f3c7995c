/*
 * Exposes the JVM's Runtime MBean, registered as java.lang:type=Runtime, as a typed RuntimeMXBean
 * through a Spring JMX proxy. One method sets up the proxy factory bean, and the other casts the
 * proxy that it yields.
 */
package de.brasara.wildlife.inventa.configurations;

import java.lang.management.RuntimeMXBean;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.springframework.jmx.access.MBeanProxyFactoryBean;

public class RuntimeMXBeanConfiguration {

    public static MBeanProxyFactoryBean mBeanProxyFactoryBean() throws MalformedObjectNameException {
        MBeanProxyFactoryBean proxyFactoryBean = new MBeanProxyFactoryBean();
        proxyFactoryBean.setObjectName(new ObjectName("java.lang:type=Runtime"));
        proxyFactoryBean.setProxyInterface(RuntimeMXBean.class);
        return proxyFactoryBean;
    }

    public static RuntimeMXBean runtimeMXBean(MBeanProxyFactoryBean mBeanProxyFactoryBean) {
        // The cast holds because the proxy interface was set to RuntimeMXBean.
        return (RuntimeMXBean) mBeanProxyFactoryBean.getObject();
    }

}
