package unnamed;

import com.zerog.ia.designer.build.BuildSettings;

/**
 * This thread runs a build task.
 * When a status dialog is given, it registers with it and reports
 * cancelling or aborting through it.
 * 
 * 
 */
public class BuildThread extends Thread
{
	// State variables
	private boolean abortFlag = false;
	private volatile boolean running = false;
	private boolean cancelFlag = false;
	private boolean hasCallback = false;

	private Object callbackTarget = null;
	private BuildTask task = null;
	private BuildSettings settings = null;
	private Object payload = null;

	
	/**
	 * Constructor
	 * The dialog may be null
	 */
	public BuildThread (BuildSettings settings, Object payload, BuildTask task, Object callbackTarget)
	{
		// Save variables
		this.callbackTarget = callbackTarget;
		this.task = task;
		this.settings = settings;
		this.payload = payload;
		// Callback reporting needs both a payload and a target; with either one null the dialog is
		// never registered or updated.
		hasCallback = (payload != null) && (callbackTarget != null);
		
		// Register with the status dialog so it can cancel us
	    if (hasCallback)
	    {
			((BuildStatusDialog) this.callbackTarget).setBuildThread(this);
	    }
	}

	/**
	 * @return true if the thread is aborted or the user requested it stop
	 */
	public boolean isStopRequested()
	{
		// The task is expected to poll this between steps; cancel comes from the user and abort
		// from an error path.
		return cancelFlag || abortFlag;
	}
	
	/**
     * Tell thread to cancel build in progress.
     */
    public void requestCancel()
    {
        cancelFlag = true;
    }
	
	/**
     * Check cancel flag
     */
    public boolean isCancelled()
    {
        return cancelFlag;
    }
    
    /**
     * Retrieve settings object
     * @return settings object associated with this thread
     */
    public BuildSettings getSettings()
    {
    	return settings;
    }
    
	/**
	 * Stops the task: interrupts the thread if it is running, otherwise
	 * sets the abort flag.
	 */
	public void abort()
	{
		if (hasCallback)
		{
    		((BuildStatusDialog) callbackTarget).completeProgress();
    		
    		// The message depends on whether requestCancel was called before abort.
    		if (this.cancelFlag)
    			((BuildStatusDialog) callbackTarget).setStatusText("Cancelling Build. Please wait...");
    		else
    			((BuildStatusDialog) callbackTarget).setStatusText("Aborting build due to an error. Please wait...");
		}
    	
    	// Stop the task
    	if (running)
			this.interrupt();
    	else
    		this.abortFlag = true;
	}
	
	/**
	 * Runs the task, then marks it as no longer active.
	 */
	public void run()
	{
		if (task != null)
		{
			running = true;
			task.execute(payload, getSettings(), callbackTarget, this);
			running = false;
			// setActive(false) is skipped if execute throws.
			task.setActive(false);
		}
	}
}
