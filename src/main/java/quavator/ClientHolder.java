package quavator;

import network.NetworkManager;

/**
 * Gives access to the network manager used by a service.
 */
public interface ClientHolder {
	/**
	 * @return Network manager instance.
	 */
	NetworkManager getClient ();
}
