package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocketFactory;

/**
 * Every server socket created here receives the single config passed at construction.
 */
class ConfiguredSslServerSocketFactory extends SSLServerSocketFactory {

    /**
     * Socket configuration applied to the created server sockets.
     */
    protected final SocketConfig config;

    /**
     * Constructs a factory that creates SSL server sockets configured as
     * specified by the given socket configuration.
     *
     * @param config Base configuration for new server sockets.
     */
    ConfiguredSslServerSocketFactory(
            final SocketConfig config) {
        super();


        this.config = config;
    }

    @Override
    public ServerSocket createServerSocket() throws IOException {

        return new ConfiguredSslServerSocket(this.config);
    }

    @Override
    public ServerSocket createServerSocket(final int port) throws IOException {

        return new ConfiguredSslServerSocket(this.config, port);
    }

    @Override
    public ServerSocket createServerSocket(final int port, final int backlog) throws IOException {

        return new ConfiguredSslServerSocket(this.config, port, backlog);
    }

    @Override
    public ServerSocket createServerSocket(
            final int port, final int backlog, final InetAddress iface) throws IOException {

        return new ConfiguredSslServerSocket(this.config, port, backlog, iface);
    }

    @Override
    public String[] getDefaultCipherSuites() {

        // Default suites come from the config's enabled list, while supported suites come from its
        // full list, so the two arrays can differ.
        return this.config.getCipherSuites().getEnabled(false);
    }

    @Override
    public String[] getSupportedCipherSuites() {

        return this.config.getCipherSuites().getSupported();
    }
}
