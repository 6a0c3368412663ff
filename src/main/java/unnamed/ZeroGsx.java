package unnamed;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * One network interface, held as the addresses bound to it.
 */
public class ZeroGsx {
    private final List<InetAddress> addresses;

    public ZeroGsx(Enumeration<InetAddress> addresses) {
        // Drains the enumeration once, so the addresses can be read any number of times.
        this.addresses = Collections.list(addresses);
    }

    public List<InetAddress> getAddresses() {
        return addresses;
    }
}
