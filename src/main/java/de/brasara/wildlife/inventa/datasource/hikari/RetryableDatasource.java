/*
 * Wraps another DataSource and forwards both connection requests to it. Spring Retry annotations
 * mark each request for retry with exponential backoff, and the delay, multiplier and attempt
 * count come from the datasource.retry properties.
 */
package de.brasara.wildlife.inventa.datasource.hikari;

import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class RetryableDatasource extends HikariDataSource {

    private final static Logger log = LoggerFactory.getLogger(RetryableDatasource.class);

    /**
     * This delegate hands out the connections. The Hikari pool inherited from the superclass is
     * not used by these two methods.
     */
    private final DataSource dataSource;

    public RetryableDatasource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Example: with a delay of 1000 and a multiplier of 2, the waits between attempts are 1 s,
     * then 2 s, then 4 s, until max-attempts tries have been made in total.
     */
    @Override
    @Retryable(backoff = @Backoff(
            delayExpression = "${datasource.retry.delay}",
            multiplierExpression = "${datasource.retry.multiplier}"
    ), maxAttemptsExpression = "${datasource.retry.max-attempts}")
    public Connection getConnection() throws SQLException {
        return this.dataSource.getConnection();
    }

    @Override
    @Retryable(backoff = @Backoff(
            delayExpression = "${datasource.retry.delay}",
            multiplierExpression = "${datasource.retry.multiplier}"
    ), maxAttemptsExpression = "${datasource.retry.max-attempts}")
    public Connection getConnection(String username, String password) throws SQLException {
        return this.dataSource.getConnection(username, password);
    }

}
