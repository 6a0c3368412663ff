package unnamed;

/**
 * 	Listener to various build action messages.
 * <p>This provides an alternative method of reporting the build actions to the end-user
 * outside of the native logging action messages.</p>
 */
public interface BuildListener {
	/**
	 * 	A build action message has been generated.
	 */
	void onMessage(final String message);
	
	/**
	 * 	A build action error message has been generated.
	 */
	void onError(final Exception e);
}
