/*
 * A Spring bean post-processor that replaces every DataSource bean with a RetryableDatasource
 * wrapping it, before that bean's initialization callbacks run. Beans of other types pass through
 * unchanged.
 */
package de.brasara.wildlife.inventa.datasource.hikari;

import javax.sql.DataSource;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Order(Ordered.HIGHEST_PRECEDENCE)
@Component
public class RetryableDatasourcePostProcessor implements BeanPostProcessor {

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
        if (bean instanceof DataSource) {
            // Later steps and injection points receive this wrapper in place of the original bean.
            return new RetryableDatasource((DataSource) bean);
        }
        return bean;
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        return bean;
    }

}
