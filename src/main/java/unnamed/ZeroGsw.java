package unnamed;

import java.net.SocketException;

/**
 * Runtime plug-in point that lists the machine's network interfaces.
 */
public interface ZeroGsw {
    /**
     * Throws SocketException when the interfaces cannot be listed.
     */
    ZeroGsx[] getNetInterfaces() throws SocketException;
}
