// Stand-in plumbing for the app's https hosts (the update host): https URLs are opened as plain
// http, so that, like every http request, they go through the JVM's proxy to the server
// replacement and nothing leaves the machine.
package server;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

class PlainHttps extends URLStreamHandler {
    static synchronized void install() {
        // the factory is the JVM's, set once for every class loader (a test sandbox) that loads this class
        if (System.getProperty("plainHttps.installed") == null) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new PlainHttps() : null);
            System.setProperty("plainHttps.installed", "true");
        }
    }

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        return new URL("http", u.getHost(), u.getPort(), u.getFile()).openConnection();
    }

    @Override
    protected URLConnection openConnection(URL u, Proxy p) throws IOException {
        return openConnection(u);
    }

    @Override
    protected int getDefaultPort() {
        return 443;
    }
}
