/*
 * Creates an FTP session factory for the given server and login. It uses passive mode and
 * ten-second timeouts, and it is wrapped in a cache so that sessions are reused rather than
 * reopened for every operation.
 */
package de.brasara.wildlife.inventa.configurations;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.springframework.integration.file.remote.session.CachingSessionFactory;
import org.springframework.integration.file.remote.session.SessionFactory;
import org.springframework.integration.ftp.session.DefaultFtpSessionFactory;

public class SessionFactoryConfiguration {

    public static SessionFactory<FTPFile> sessionFactory(
            String ftpHost,
            int ftpPort,
            String ftpUsername,
            String ftpPassword) {

        DefaultFtpSessionFactory defaultFtpSessionFactory = new DefaultFtpSessionFactory();
        defaultFtpSessionFactory.setHost(ftpHost);
        defaultFtpSessionFactory.setPort(ftpPort);
        defaultFtpSessionFactory.setUsername(ftpUsername);
        defaultFtpSessionFactory.setPassword(ftpPassword);
        // In passive mode the client opens each data connection to a port chosen by the server,
        // instead of the server connecting back to the client.
        defaultFtpSessionFactory.setClientMode(FTPClient.PASSIVE_LOCAL_DATA_CONNECTION_MODE);

        // All three timeouts are in milliseconds, so 10000 allows 10 seconds each for socket
        // reads, data transfers and connecting.
        defaultFtpSessionFactory.setDefaultTimeout(10000);
        defaultFtpSessionFactory.setDataTimeout(10000);
        defaultFtpSessionFactory.setConnectTimeout(10000);

        return new CachingSessionFactory<>(defaultFtpSessionFactory);
    }

}
